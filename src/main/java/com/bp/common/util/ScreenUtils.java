/*
 * Opens an app's launcher entry by component, as a new task so any context can start it, with
 * optional launch options.
 */
package com.bp.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ScreenUtils {
    public static void launchApp(Context context, ComponentName app, Bundle options) {
        context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(app)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options);
    }
}
