// Stand-in for the uni-app runtime's callback into the page; the page hands it in.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /** Sends data to the page and keeps the callback open for later calls. */
    void invokeAndKeepAlive(Object data);
}
