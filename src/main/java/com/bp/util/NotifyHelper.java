package com.bp.util;

public class NotifyHelper {
    /** Told when the stored quick apps change. */
    public interface Callback {
        void onChanged();
    }
}
