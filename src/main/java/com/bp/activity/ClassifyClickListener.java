/*
 * Runs a type request for the chosen category, sending the category type and this app's package
 * name, and hands the reply to a ListCallback with its network-cache flag turned off.
 */
package com.bp.activity;

import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.model.ClassifyModel;
import com.bp.net.ApiRequest;
import com.bp.net.TypeRequest;

import java.util.HashMap;

/** Picking a category closes the panel and appends that category's wallpapers to the list (a local list). */
class ClassifyClickListener implements ClassifyAdapter.OnItemClickListener {
    final ActMainActivity activity;

    ClassifyClickListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ClassifyModel model) {
        activity.hideMorePanel();
        ApiRequest request = new TypeRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", model.type);
        params.put("pkgName", activity.getPackageName());
        request.setParams(params);
        ListCallback callback = new ListCallback(activity);
        // The false flag goes with the list into dispatchLoadWallpapers.
        callback.isNetworkCahce = false;
        request.execute(callback);
    }
}
