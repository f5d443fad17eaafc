/*
 * Registers the custom MixPush receiver when the app starts, after DCloud's own application setup
 * has run.
 */
package uni.laowuyou.com;

import com.mixpush.core.MixPushClient;

import io.dcloud.application.DCloudApplication;

public class Application extends DCloudApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        //此处插入uniapp应用之前应该运行的代码
        MixPushClient.getInstance().setPushReceiver(new MyMixPushReceiver());
    }
}
