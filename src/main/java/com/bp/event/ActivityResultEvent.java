package com.bp.event;

/**
 * An activity result handed on through EventBus to the fragment that waits for it.
 */
public class ActivityResultEvent {
    public final int requestCode;
    /**
     * Only the two codes travel; the result Intent is not passed on.
     */
    public final int resultCode;

    public ActivityResultEvent(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }
}
