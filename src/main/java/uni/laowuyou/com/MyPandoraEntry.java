/*
 * Checks every launch and every new intent of the DCloud entry activity for push-notification data
 * and sends it to the JavaScript side. handleIntent takes the payload from a Xiaomi message, from
 * member and group extras, or from an ident extra. cacheNotificationOrJustCallbackUni merges the
 * payload. If PushTool already holds a callback, it calls that callback; if registerPush has not
 * run yet, it saves the payload to shared preferences for registerPush to deliver later.
 */
package uni.laowuyou.com;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.MiPushMessage;

import io.dcloud.PandoraEntry;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPandoraEntry extends PandoraEntry {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    //点击通知栏跳转到app时候，webview里面传值过去
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because handleIntent reads getIntent, which would otherwise still
        // return the intent the activity was first created with.
        setIntent(intent);
        handleIntent();
    }

    void handleIntent(){


        if (getIntent() != null){
            Intent intent = getIntent();
            Serializable serializable = getIntent().getSerializableExtra("key_message");
            if(serializable instanceof MiPushMessage){
                MiPushMessage message = (MiPushMessage) serializable;
                String jsonStr = message.getContent();
                String description = message.getDescription();

                // Xiaomi messages whose description is either of these two call-request texts are
                // not forwarded.
                if(!description.equals("请求与您语音通话")&&!description.equals("请求与您视频通知")){
                    cacheNotificationOrJustCallbackUni(jsonStr,null);
                }




            }else{
                String member = getIntent().getStringExtra("member");
                String type = getIntent().getStringExtra("type");
                String group = getIntent().getStringExtra("group");
                // Intents whose type extra is 1 or 2 are ignored here.
                if("1".equals(type)||"2".equals(type)){

                }else {
                    if (member != null){
                        cacheNotificationOrJustCallbackUni(member,group);

                    }else {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            try {
                                // Fallback that wraps the ident extra as {"ident": value}. A
                                // missing key gives a null value, which org.json's put treats as
                                // removing the key, so the payload becomes {}.
                                JSONObject identJson = new JSONObject();
                                identJson.put("ident", extras.getString("ident"));
                                cacheNotificationOrJustCallbackUni(identJson.toString(),null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


            }

        }
    }

    void cacheNotificationOrJustCallbackUni(String member,String group){
        String resultPayload = member;
        if(group!=null){

            //把member和group合并到同一个对象里面
            try {
                // Both strings must be JSON objects. If either fails to parse, the exception is
                // printed and the raw member string is sent unchanged.
                JSONObject memberJson = new JSONObject(member);
                JSONObject groupJson = new JSONObject(group);
                JSONObject combinedJson = new JSONObject();
                combinedJson.put("member", memberJson);
                combinedJson.put("group", groupJson);
                resultPayload = combinedJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if(PushTool.backUniappCallback!=null){
            Map<String, String> data = new HashMap<>();
            data.put("type", "clickPushMessage");
            data.put("payload", resultPayload);
            PushTool.backUniappCallback.invokeAndKeepAlive(data);

        }else {
            // putString overwrites, so only the latest unclaimed click is kept until
            // PushTool.registerPush reads and removes it.
            SharedPreferences sharedPreferences = this.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("notInitCallbackCachePushDatKey", resultPayload);
            editor.apply();

        }


    }



}
