package com.bp.network.client.ads;

/**
 * Native ads of the store lists; the lists tell it whether they scroll, so ads are refreshed only while they rest.
 */
public class BpAdNativeJsManager {
    private static final BpAdNativeJsManager INSTANCE = new BpAdNativeJsManager();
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
