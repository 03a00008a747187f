/*
 * Shows the wallpapers of the type passed as the "type" argument in a grid. newInstance stores
 * that type, and onViewCreated attaches span-size, scroll, item-tap and error-view tap handlers to
 * the base class's views. load then asks the "store/category" route for that type and hands the
 * answer to a WallpaperCategoryCallback.
 */
package com.bp.launcher.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

/**
 * The wallpapers of one type (argument "type") in the store's grid; a tap opens the wallpaper.
 */
public class WallpaperCategoryFragment extends RefreshBaseFragment {
    public static WallpaperCategoryFragment newInstance(String type) {
        WallpaperCategoryFragment fragment = new WallpaperCategoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this));
        recyclerView.addOnScrollListener(new WallpaperScrollListener(this));
        adapter.setOnItemClickListener(new WallpaperItemClickListener(this));
        errorView.setOnClickListener(new CategoryToggleClickListener(this));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void load() {
        HashMap<String, String> params = new HashMap<>();
        // getArguments() is null unless the fragment was built through newInstance, so load would
        // throw here.
        params.put("type", getArguments().getString("type"));
        request("store/category", params, new WallpaperCategoryCallback(this));
    }
}
