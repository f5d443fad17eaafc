// Stand-in for the Honor push SDK's pass-through message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;

    public String getData() {
        return data;
    }
}
