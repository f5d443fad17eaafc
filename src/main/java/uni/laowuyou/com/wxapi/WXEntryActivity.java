package uni.laowuyou.com.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * Receives WeChat open SDK responses and passes each one unchanged to the DCloud base callback
 * activity.
 */
public class WXEntryActivity extends AbsWXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }
}
