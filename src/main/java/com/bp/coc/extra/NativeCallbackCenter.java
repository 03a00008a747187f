/*
 * Holds one static ActMainActivity reference and forwards each engine call to it, dropping the
 * call when none is registered. Every method synchronizes on the class, so registering, releasing
 * and forwarding never interleave. release clears the slot only if the same activity still holds
 * it, so a newer registration survives an older activity's release.
 */
package com.bp.coc.extra;

import com.bp.activity.ActMainActivity;
import com.bp.listener.ShareListener;

/** Routes the engine's calls to the registered activity. */
public final class NativeCallbackCenter {
    private static ActMainActivity listener;

    private NativeCallbackCenter() {
    }

    public static synchronized void setListener(ActMainActivity activity) {
        listener = activity;
    }

    public static synchronized void release(ActMainActivity activity) {
        if (listener == activity) {
            listener = null;
        }
    }

    public static synchronized void onReplaceStart() {
        if (listener != null) {
            listener.onReplaceStart();
        }
    }

    public static synchronized void onReplaceEnd(String path) {
        if (listener != null) {
            listener.onReplaceEnd(path);
        }
    }

    public static synchronized void showToast(String text) {
        if (listener != null) {
            listener.showToast(text);
        }
    }

    /**
     * With no activity registered, shareListener is never called.
     */
    public static synchronized void saveAndShareImage(String src, ShareListener shareListener) {
        if (listener != null) {
            listener.saveAndShareImage(src, shareListener);
        }
    }
}
