// Stand-in for the Honor push SDK's client: supported on Honor devices, it makes this install's
// token on init and holds no unread messages.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private String token;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context context, boolean autoInitToken) {
        SharedPreferences prefs = context.getSharedPreferences("HonorPushStandIn", Context.MODE_PRIVATE);
        token = prefs.getString("token", null);
        if (token == null) {
            // The token here is a random UUID kept in this stub's own preferences, while a real
            // Honor token is issued by the Honor push service.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (token == null) {
            callback.onFailure(-1, "not initialized");
        } else {
            callback.onSuccess(token);
        }
    }

    public void getUnReadMessageBox(HonorPushCallback<List<HonorPushDataMsg>> callback) {
        // No message is ever held here, so the box is always empty.
        callback.onSuccess(new ArrayList<>());
    }
}
