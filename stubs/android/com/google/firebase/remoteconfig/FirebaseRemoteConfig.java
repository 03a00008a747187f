/* Stand-in for Firebase Remote Config: no backend, so fetchAndActivate brings nothing new and the defaults hold. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.putAll(defaults);
        return new Task<>();
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>();
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value != null && Boolean.parseBoolean(value.toString());
    }
}
