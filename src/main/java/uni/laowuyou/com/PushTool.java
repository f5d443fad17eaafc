/*
 * uni-app module whose registerPush method, called from JavaScript, connects push notifications to
 * a single long-lived callback. It first delivers any click payload that MyPandoraEntry cached
 * before the callback existed. It then registers with Honor push if the device supports it, and
 * otherwise with MixPush. Each result goes to the callback as a map whose type is pushId for a
 * registration token or clickPushMessage for a tapped notification; invokeAndKeepAlive lets the
 * same callback fire many times.
 */
package uni.laowuyou.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.mixpush.core.GetRegisterIdCallback;
import com.mixpush.core.MixPushClient;
import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushPlatform;
import com.mixpush.core.MixPushReceiver;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTool extends UniModule {
    /**
     * Static so that MyPandoraEntry can reach it. It stays null until registerPush runs, and each
     * call replaces it.
     */
    public static UniJSCallback backUniappCallback;
    @UniJSMethod(uiThread = false)
    public void registerPush(UniJSCallback callback) {
        // Stored before the cache is read, so a click that arrives after this point goes straight
        // to the callback instead of into preferences.
        backUniappCallback = callback;





        Context mainContext = this.mWXSDKInstance.getContext();
        SharedPreferences sharedPreferences = mainContext.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String payload = sharedPreferences.getString("notInitCallbackCachePushDatKey", "");
        // The empty default means nothing was cached.
        if(payload.length()>0){
            // 读取到数据之后清除数据
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removed so that the same click is not delivered again on the next registerPush call.
            editor.remove("notInitCallbackCachePushDatKey");
            editor.apply();

            Map<String, String> data = new HashMap<>();
            data.put("type","clickPushMessage");
            data.put("payload", payload);
            callback.invokeAndKeepAlive(data);
        }





        // Honor devices use the Honor SDK; every other device goes through MixPush.
        boolean isSupport = HonorPushClient.getInstance().checkSupportHonorPush(this.mWXSDKInstance.getContext());
        if(isSupport){
            HonorPushClient.getInstance().init(this.mWXSDKInstance.getContext(), true);

            // 获取未读消息
            HonorPushClient.getInstance().getUnReadMessageBox(new HonorPushCallback<List<HonorPushDataMsg>>() {
                @Override
                public void onSuccess(List<HonorPushDataMsg> honorPushDataMsgs) {
                    //获取数据：
                    if (!honorPushDataMsgs.isEmpty()) {
                        //获取透传消息
                        honorPushDataMsgs.get(0).getData();
                    }
                }
                @Override
                public void onFailure(int errCode, String errString) {
                }
            });

            // 异步调用
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    //token不为空
                    if(token.length()>0){
                        Log.e("GetRegisterIdCallback", token);
                        Map<String, String> data = new HashMap<>();
                        data.put("type", "pushId");
                        data.put("pushRegisterId", token);
                        data.put("pushRegisterType", "honor");
                        callback.invokeAndKeepAlive(data);
                    }else{
                        Toast.makeText(PushTool.this.mWXSDKInstance.getContext(),"获取推送id失败", Toast.LENGTH_LONG).show();
                    }
                }
                @Override
                public void onFailure(int errorCode, String errorString) {
                    Toast.makeText(PushTool.this.mWXSDKInstance.getContext(),"获取推送id失败", Toast.LENGTH_LONG).show();
                }
            });

        }else{
            // Replaces the receiver set in Application, so taps are forwarded to the JavaScript
            // callback instead of being handled by MyMixPushReceiver. The forwarded payload may be
            // null.
            MixPushClient.getInstance().setPushReceiver(new MixPushReceiver(){
                @Override public void onRegisterSucceed(Context context, MixPushPlatform platform) {
                    //注册成功
                    Log.d("onRegisterSucceed", platform.toString());
                }


    //通知栏消息点击时候
                @Override public void onNotificationMessageClicked(Context context, MixPushMessage message) {
                    Map<String, String> data = new HashMap<>();
                    data.put("type","clickPushMessage");
                    data.put("payload", message.getPayload());
                    callback.invokeAndKeepAlive(data);
                }



            });
            // register is called before getRegisterId, which reports the platform through its
            // callback.
            MixPushClient.getInstance().register(this.mWXSDKInstance.getContext());


            MixPushClient.getInstance().getRegisterId(this.mWXSDKInstance.getContext(), new GetRegisterIdCallback() {
                        @Override
                        public void callback(MixPushPlatform platform) {
                            //如果callback中的platform不为null，说明获取成功,其他情况请注意log
                            if(platform!=null){
                                Log.e("GetRegisterIdCallback", platform.getRegId());
                                Map<String, String> data = new HashMap<>();
                                data.put("type", "pushId");
                                data.put("pushRegisterId", platform.getRegId());
                                data.put("pushRegisterType", platform.getPlatformName());
                                callback.invokeAndKeepAlive(data);
                            }else{
                                Toast.makeText(PushTool.this.mWXSDKInstance.getContext(),"获取推送id失败", Toast.LENGTH_LONG).show();
                            }



                        }
                    });



        }






    }
}
