/*
 * Handles MixPush callbacks. Registration success is only logged. A tapped notification either
 * launches the app when it has no payload, or parses the payload as JSON and shows a toast.
 */
package uni.laowuyou.com;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushPlatform;
import com.mixpush.core.MixPushReceiver;

public class MyMixPushReceiver extends MixPushReceiver {

    @Override
    public void onRegisterSucceed(Context context, MixPushPlatform platform) {

        Log.e("onRegisterSucceed","$platform");

    }

    // 点击通知栏时调用
    @Override
    public void onNotificationMessageClicked(Context context, MixPushMessage message) {
        Log.d("MyMixPushReceiver2", "0");
        if(message.getPayload() == null){
            // With no payload, the package's launch intent is started so that the tap still opens
            // the app.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(launch);
            Log.d("MyMixPushReceiver2", "open app");
            Toast.makeText(context, "点击了推送进入0", Toast.LENGTH_LONG).show();

        }else {
            // The parsed payload is only logged and shown as a toast here; nothing is forwarded to
            // the page.
            JSONObject payloadJson = JSONObject.parseObject(message.getPayload());
            Log.d("MyMixPushReceiver2", payloadJson.toString());

            Toast.makeText(context, "点击了推送进入", Toast.LENGTH_LONG).show();
        }

    }
}
