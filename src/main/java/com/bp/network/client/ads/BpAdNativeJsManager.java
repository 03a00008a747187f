package com.bp.network.client.ads;

/**
 * Native-ad manager of the store lists, told whether they scroll. No ad service is reached here (ads never fill), so
 * it only keeps that state.
 */
public class BpAdNativeJsManager {
    /**
     * One shared instance, so all lists update the same scrolling flag.
     */
    private static final BpAdNativeJsManager INSTANCE = new BpAdNativeJsManager();
    /**
     * Package-private: only written here.
     */
    boolean scrolling;

    public static BpAdNativeJsManager getInstance() {
        return INSTANCE;
    }

    public void onScrollIdle() {
        scrolling = false;
    }

    public void onScrolling() {
        scrolling = true;
    }
}
