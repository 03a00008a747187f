package com.bp.activity;

import com.bp.util.PrefUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Takes the remote config's switches: ads on the apply path, and the "more" button (from the next start). */
class RemoteConfigListener implements OnCompleteListener<Boolean> {
    final ActMainActivity activity;
    final FirebaseRemoteConfig remoteConfig;

    RemoteConfigListener(ActMainActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Read whether or not the fetch succeeded. Without fetched values, getBoolean returns the
        // defaults from getRemoteConfig.
        activity.adsEnabled = remoteConfig.getBoolean("ads_enabled");
        // Only stored here; the button reads it at the next start, so a change has no effect now.
        PrefUtils.putBoolean(activity, "sp_key_hide_more_button", remoteConfig.getBoolean("hide_more_button"));
    }
}
