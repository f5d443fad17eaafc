// Stand-in for MixPush's register id callback.
package com.mixpush.core;

public interface GetRegisterIdCallback {
    void callback(MixPushPlatform platform);
}
