/*
 * A single shared instance looks up one theme by package name on the "theme/detail" route. It
 * reports through a Callback: onThemeFound with the parsed ThemeBean, or onError when the request
 * fails or the answer has no theme data.
 */
package com.bp.module.themestore.manager;

import com.bp.model.ThemeBean;
import com.bp.net.ApiRequest;
import com.bp.network.client.callback.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lwp.mvp.exception.ApiException;

import java.util.HashMap;

public final class ThemeStoreManager {
    public interface Callback {
        void onThemeFound(ThemeBean theme);

        void onError(ApiException e);
    }

    private static final ThemeStoreManager INSTANCE = new ThemeStoreManager();

    public static ThemeStoreManager getInstance() {
        return INSTANCE;
    }

    public void checkPackage(final String pkgName, final Callback callback) {
        ApiRequest request = new ApiRequest() {
            @Override
            protected String getPath() {
                return "theme/detail";
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", pkgName);
        request.setParams(params);
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                // The answer is parsed twice, first into a JsonObject to pick "data", then that
                // element into a ThemeBean; a missing or JSON-null "data" yields null.
                ThemeBean theme = new Gson().fromJson(new Gson().fromJson(response, JsonObject.class).get("data"), ThemeBean.class);
                if (theme == null) {
                    // A null theme goes through the same onFailure path, so the caller gets one
                    // onError for both cases.
                    onFailure();
                } else {
                    callback.onThemeFound(theme);
                }
            }

            @Override
            public void onFailure() {
                callback.onError(new ApiException("no theme for " + pkgName));
            }
        });
    }
}
