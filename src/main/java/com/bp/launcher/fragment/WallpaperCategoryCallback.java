/*
 * Handles the wallpaper list response for a category screen. It reads code, message and result
 * from the JSON envelope, decodes result into ResMode items with Gson, and writes them into the
 * fragment's list, flags and views. A 200 reply with items replaces the list, while an empty reply
 * or any other code leaves existing items in place. Every path ends by notifying the load listener
 * and ending the refresh, and the error text appears only while the list is empty.
 */
package com.bp.launcher.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bp.launcher.model.ResponseModel;
import com.bp.model.ResMode;
import com.bp.network.client.callback.RequestCallback;
import com.google.gson.Gson;

import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallpaper list callback for WallpaperCategoryFragment.
 */
class WallpaperCategoryCallback extends RequestCallback {
    final WallpaperCategoryFragment fragment;

    WallpaperCategoryCallback(WallpaperCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onSuccess(String response) {
        ResponseModel responseModel = new ResponseModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or mistyped key throws and skips the remaining assignments. For example, a
            // body with no message key leaves result unset even though code may already be 200.
            responseModel.code = jsonObject.getInt("code");
            responseModel.msg = jsonObject.getString("message");
            responseModel.result = jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseModel.code == 200) {
            List<ResMode> list = new Gson().fromJson(responseModel.result, new WallpaperModelListToken(this).getType());
            // An empty reply never clears items already shown. noData and the error flag are set
            // only when nothing was loaded before.
            if (list == null || list.size() == 0) {
                if (this.fragment.resList.size() == 0) {
                    this.fragment.noData = true;
                    this.fragment.errorShown = true;
                    if (this.fragment.errorView != null) {
                        this.fragment.errorView.setVisibility(View.VISIBLE);
                        this.fragment.errorView.setText(R.string.error_server);
                    }
                }
            } else {
                // clear followed by addAll replaces the list instead of appending, so a reply of
                // 30 items leaves exactly 30 in the list.
                this.fragment.resList.clear();
                this.fragment.resList.addAll(list);
                this.fragment.firstLoad = false;
                Log.i("WallpaperCategoryFragment", "" + this.fragment.resList.size());
            }
            // Runs in both the empty and the filled case.
            RefreshBaseFragment.OnLoadListener loadDataListener = this.fragment.loadListener;
            if (loadDataListener != null) {
                loadDataListener.onLoadFinished();
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
            SwipeToLoadLayout swipeToLoadLayout = this.fragment.swipeToLoadLayout;
            // Unlike onFailure, the refresh is stopped only if the layout reports that it is
            // refreshing.
            if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
                this.fragment.swipeToLoadLayout.setRefreshing(false);
            }
        } else {
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        // The listener always finishes and refreshing stops; the error shows only when there is no data.
        RefreshBaseFragment.OnLoadListener loadDataListener = this.fragment.loadListener;
        if (loadDataListener != null) {
            loadDataListener.onLoadFinished();
        }
        if (this.fragment.swipeToLoadLayout != null) {
            this.fragment.swipeToLoadLayout.setRefreshing(false);
        }
        if (this.fragment.resList.size() == 0) {
            this.fragment.errorShown = true;
            if (this.fragment.errorView != null) {
                this.fragment.errorView.setVisibility(View.VISIBLE);
                this.fragment.errorView.setText(R.string.error_server);
            }
        }
    }
}
