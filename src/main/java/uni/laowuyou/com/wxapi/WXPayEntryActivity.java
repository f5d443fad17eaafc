package uni.laowuyou.com.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * WeChat Pay result activity; all of its handling comes from the DCloud base class.
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
