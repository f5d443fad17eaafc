// Stand-in for MixPush's receiver (the push service itself is not part of this project): the app
// overrides these callbacks.
package com.mixpush.core;

import android.content.Context;

public abstract class MixPushReceiver {
    public void onRegisterSucceed(Context context, MixPushPlatform platform) {
    }

    public abstract void onNotificationMessageClicked(Context context, MixPushMessage message);
}
