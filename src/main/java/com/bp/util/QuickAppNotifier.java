package com.bp.util;

public class QuickAppNotifier {
    /**
     * One shared instance; it holds no state.
     */
    private static final QuickAppNotifier INSTANCE = new QuickAppNotifier();

    public static QuickAppNotifier getInstance() {
        return INSTANCE;
    }

    /** NotifyHelper.Callback declares nothing to be told, so no listener is kept. */
    public void addListener(NotifyHelper.Callback listener) {
    }
}
