/*
 * Handles the home wallpaper list response. It reads the code, message and result fields from the
 * JSON envelope, turns result into ResMode items with Gson, and writes them into the fragment's
 * shared list, flags and views. Both success and failure end by notifying the load listener and
 * stopping the refresh spinner. The error text appears only while the fragment has no items.
 */
package com.bp.launcher.fragment;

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
 * Home data callback for HomeFragment.
 */
class HomeDataCallback extends RequestCallback {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Parses the response envelope; a parse failure leaves code at its default, which is not 200,
     * so it is handled as a failure.
     */
    @Override
    public void onSuccess(String response) {
        Log.i("HomeFragment", response);
        ResponseModel responseModel = new ResponseModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt and getString throw JSONException on a missing key, and the fields after it
            // keep whatever they held. For example, a body with code 200 but no message key leaves
            // result unset.
            responseModel.code = jsonObject.getInt("code");
            responseModel.msg = jsonObject.getString("message");
            responseModel.result = jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only code 200 carries data; other codes are handled as a failure.
        if (responseModel.code == 200) {
            List<ResMode> list = new Gson().fromJson(responseModel.result, new ResModeListToken(this).getType());
            // An empty reply keeps any items already shown. noData and the error are set only when
            // nothing was loaded before.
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
                // A non-empty reply replaces the list rather than appending to it, so a refresh
                // that returns 20 items leaves exactly 20.
                this.fragment.resList.clear();
                this.fragment.resList.addAll(list);
                this.fragment.firstLoad = false;
                Log.i("HomeFragment", "" + this.fragment.resList.size());
            }
            // Runs for both the empty and the filled case, so the listener and the spinner are
            // released either way.
            RefreshBaseFragment.OnLoadListener loadStatusCallback = this.fragment.loadListener;
            if (loadStatusCallback != null) {
                loadStatusCallback.onLoadFinished();
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
            SwipeToLoadLayout swipeToLoadLayout = this.fragment.swipeToLoadLayout;
            // setRefreshing(false) is called only while the layout is refreshing, unlike
            // onFailure, which calls it unconditionally.
            if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
                this.fragment.swipeToLoadLayout.setRefreshing(false);
            }
        } else {
            onFailure();
        }
    }

    /**
     * Failure keeps existing items, stops refreshing and shows the error only when the list is empty.
     */
    @Override
    public void onFailure() {
        RefreshBaseFragment.OnLoadListener loadStatusCallback = this.fragment.loadListener;
        if (loadStatusCallback != null) {
            loadStatusCallback.onLoadFinished();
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
