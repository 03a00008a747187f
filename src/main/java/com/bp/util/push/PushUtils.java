package com.bp.util.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PushUtils {
    private PushUtils() {
    }

    /** 0 when the intent carries no push. */
    public static int getType(Intent intent) {
        return intent.getIntExtra("push_type", 0);
    }

    public static String getPayload(Intent intent) {
        return intent.getStringExtra("push_payload");
    }

    /** Other push types carry a link, which is opened. */
    public static void handle(Activity activity, Intent intent) {
        String payload = getPayload(intent);
        // A push without a payload opens nothing. A payload no activity can view makes
        // startActivity throw ActivityNotFoundException.
        if (payload != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payload)));
        }
    }
}
