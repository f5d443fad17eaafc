// Stand-in for MixPush's notification message.
package com.mixpush.core;

public class MixPushMessage {
    private final String payload;

    public MixPushMessage(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
