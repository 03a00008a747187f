/*
 * Stores one flattened ComponentName per slot in the quick_apps preferences file, keyed by the
 * slot number as a decimal string. getQuickApps rebuilds a model from every stored entry.
 */
package com.bp.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.bp.model.QuicAppModle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The apps the user put in the quick-app slots, kept as slot index -> launcher activity. */
public class QuickAppStore {
    private final SharedPreferences prefs;

    public QuickAppStore(Context context) {
        prefs = context.getSharedPreferences("quick_apps", Context.MODE_PRIVATE);
    }

    public List<QuicAppModle> getQuickApps() {
        List<QuicAppModle> apps = new ArrayList<>();
        // getAll's map has no set order, so the list is not sorted by slot; each model carries its
        // own index.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            QuicAppModle model = new QuicAppModle();
            model.index = Integer.parseInt(entry.getKey());
            model.app = ComponentName.unflattenFromString((String) entry.getValue());
            // The package name is copied from the component, so a model needs no second lookup.
            model.pkgName = model.app.getPackageName();
            apps.add(model);
        }
        return apps;
    }

    public void setQuickApp(int index, ComponentName app) {
        // Setting a slot that is already used overwrites its previous app. flattenToString gives
        // the package/class form that unflattenFromString reads back.
        prefs.edit().putString(String.valueOf(index), app.flattenToString()).apply();
    }
}
