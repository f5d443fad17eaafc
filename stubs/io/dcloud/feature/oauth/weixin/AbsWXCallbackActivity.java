// Stand-in for the uni-app runtime's WeChat login/share result activity; the real one hands the
// result to the page.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class AbsWXCallbackActivity extends Activity {
    public void onResp(BaseResp resp) {
        finish();
    }
}
