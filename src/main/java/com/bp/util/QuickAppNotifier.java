package com.bp.util;

import java.util.ArrayList;
import java.util.List;

public class QuickAppNotifier {
    private static final QuickAppNotifier INSTANCE = new QuickAppNotifier();
    private final List<NotifyHelper.Callback> listeners = new ArrayList<>();

    public static QuickAppNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(NotifyHelper.Callback listener) {
        listeners.add(listener);
    }

    public void notifyChanged() {
        for (NotifyHelper.Callback listener : listeners) {
            listener.onChanged();
        }
    }
}
