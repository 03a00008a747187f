package com.bp.launcher.fragment;

import com.bp.model.ResMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<ResMode> used by HomeDataCallback.
 */
class ResModeListToken extends TypeToken<List<ResMode>> {
    /**
     * Kept as a subclass so Gson can read the generic List<ResMode> type at runtime.
     */
    final HomeDataCallback callback;

    ResModeListToken(HomeDataCallback callback) {
        this.callback = callback;
    }
}
