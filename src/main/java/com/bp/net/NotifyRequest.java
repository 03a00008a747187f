/*
 * Requests the notify route with one query parameter: the country code of the default locale, read
 * once in the constructor.
 */
package com.bp.net;

import java.util.HashMap;
import java.util.Locale;

public class NotifyRequest extends ApiRequest {
    public NotifyRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("country", Locale.getDefault().getCountry());
        setParams(params);
    }

    @Override
    protected String getPath() {
        return "notify";
    }
}
