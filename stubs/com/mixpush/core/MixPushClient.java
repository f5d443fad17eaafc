// Stand-in for MixPush's client: register picks the vendor channel from Build.MANUFACTURER and
// makes a register id; a channel's notification tap reaches the app through getPushReceiver.
package com.mixpush.core;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

public class MixPushClient {
    private static final MixPushClient INSTANCE = new MixPushClient();
    private MixPushReceiver receiver;
    private MixPushPlatform platform;

    public static MixPushClient getInstance() {
        return INSTANCE;
    }

    public void setPushReceiver(MixPushReceiver receiver) {
        this.receiver = receiver;
    }

    public MixPushReceiver getPushReceiver() {
        return receiver;
    }

    public void register(Context context) {
        platform = new MixPushPlatform(Build.MANUFACTURER.toLowerCase(Locale.ROOT), UUID.randomUUID().toString());
        if (receiver != null) {
            receiver.onRegisterSucceed(context, platform);
        }
    }

    public void getRegisterId(Context context, GetRegisterIdCallback callback) {
        callback.callback(platform);
    }
}
