/*
 * Each key under the reply's "config" object is stored as a string pref named "config_" plus that
 * key. A failed request only logs.
 */
package com.bp.activity;

import com.bp.network.client.callback.RequestCallback;
import com.bp.util.LogUtils;
import com.bp.util.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/** Saves the server config's values, which ThemeUtils.getConfig reads. */
class ConfigCallback extends RequestCallback {
    final ActMainActivity activity;

    ConfigCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Example: {"config":{"a":1}} stores "1" under config_a. A value that is a nested object
        // throws from getAsString and ends the loop, but keys saved before it stay.
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("config").entrySet()) {
            PrefUtils.putString(activity, "config_" + e.getKey(), e.getValue().getAsString());
        }
    }

    @Override
    public void onFailure() {
        LogUtils.log("config request failed");
    }
}
