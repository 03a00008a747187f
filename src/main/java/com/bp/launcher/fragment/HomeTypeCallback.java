/*
 * Loads the wallpaper categories for the home screen. It parses the JSON envelope and decodes
 * result into WallpaperType items. On a 200 reply with at least one item, it replaces the static
 * category list and reveals the category row. Empty replies, other codes and failures change
 * nothing, so previously loaded categories stay on screen.
 */
package com.bp.launcher.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.bp.launcher.model.ResponseModel;
import com.bp.model.WallpaperType;
import com.bp.network.client.callback.RequestCallback;
import com.bp.util.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallpaper category callback for HomeFragment.
 */
class HomeTypeCallback extends RequestCallback {
    final HomeFragment fragment;

    HomeTypeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onSuccess(String response) {
        Log.i("HomeFragment", response);
        ResponseModel responseModel = new ResponseModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            responseModel.code = jsonObject.getInt("code");
            responseModel.msg = jsonObject.getString("message");
            responseModel.result = jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseModel.code == 200) {
            List<WallpaperType> list = new Gson().fromJson(responseModel.result, new WallpaperTypeListToken(this).getType());
            if (list != null && list.size() > 0) {
                LogUtils.log("HomeFragment: type size = " + list.size());
                // wallpaperTypes is static, so the replaced list is shared by every HomeFragment
                // instance. typeAdapter is notified afterwards so it sees the new contents.
                HomeFragment.wallpaperTypes.clear();
                HomeFragment.wallpaperTypes.addAll(list);
                if (this.fragment.typeLayout != null) {
                    this.fragment.typeLayout.setVisibility(View.VISIBLE);
                }
                if (this.fragment.typeAdapter != null) {
                    this.fragment.typeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Left empty, so a failed request leaves the category row as it was.
     */
    @Override
    public void onFailure() {
    }
}
