/*
 * Fetches the theme list on an IO thread and delivers it on the main thread to a
 * ThemeListSubscriber. load returns at once while the loading flag is set.
 */
package com.bp.module.themestore.previewer;

import com.bp.model.ThemeBean;
import com.bp.net.StoreRequest;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.core.view.MvpView;

/**
 * Loads the theme list from the server for a ThemeListView; a load does not start while one runs.
 */
public class ThemeListLoader implements Callable<List<ThemeBean>> {
    boolean loading;
    final MvpView view;

    public ThemeListLoader(ThemeListView view) {
        this.view = view;
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        // call() performs the request, so it runs on Schedulers.io(); observeOn moves the result
        // to the main thread before the subscriber touches the view.
        Observable.fromCallable(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThemeListSubscriber(this, view));
    }

    @Override
    public List<ThemeBean> call() throws Exception {
        // Gson returns null for a null or empty result, and Arrays.asList then throws. The
        // returned list is fixed-size.
        return Arrays.asList(new Gson().fromJson(new StoreRequest("store/themes").fetchResult(), ThemeBean[].class));
    }
}
