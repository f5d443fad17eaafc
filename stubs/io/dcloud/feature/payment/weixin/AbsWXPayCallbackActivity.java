// Stand-in for the uni-app runtime's WeChat Pay result activity; no payment is made, nothing
// reports paid.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;

public class AbsWXPayCallbackActivity extends Activity {
}
