/*
 * Subclasses supply load, which calls request with their path and parameters, and request adds a
 * "size" of pages times PAGE_SIZE. onRefresh resets pages to 1, and onLoadMore adds one page
 * before loading. The adapter reads resList directly.
 */
package com.bp.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bp.launcher.adapter.RVAdapter;
import com.bp.model.ResMode;
import com.bp.net.StoreRequest;
import com.bp.network.client.callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * Base of the store's two-column lists with pull to refresh and load more; the first view loads at once. Each load
 * asks for all pages shown so far, so an answer replaces the list.
 */
public abstract class RefreshBaseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    /** Told when a load has finished; the host activity, if it is one. */
    public interface OnLoadListener {
        void onLoadFinished();
    }

    static final int PAGE_SIZE = 12;
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays
     * null.
     */
    OnLoadListener loadListener;
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Handed to the adapter itself, not copied, so edits to this list show once the adapter is
     * notified.
     */
    final List<ResMode> resList = new ArrayList<>();
    RVAdapter adapter;
    TextView errorView;
    boolean errorShown;
    boolean noData;
    /**
     * Starts true; while it is true, onViewCreated starts a refresh.
     */
    boolean firstLoad = true;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    /**
     * Number of pages requested so far; nothing in this class sets it below 1.
     */
    int pages = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLoadListener) {
            loadListener = (OnLoadListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_list, container, false);
        swipeToLoadLayout = view.findViewById(R.id.swipe_layout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        errorView = view.findViewById(R.id.tv_error);
        recyclerView = view.findViewById(R.id.swipe_target);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RVAdapter(resList);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclasses call this after their own setup, as HomeFragment does, so the first load
        // finds them ready.
        if (firstLoad) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onLoadMore() {
        // After two load-mores, pages is 3, and the next request asks for 36 items counted from
        // the start.
        pages++;
        load();
    }

    void reload() {
        pages = 1;
        load();
    }

    abstract void load();

    void request(String path, HashMap<String, String> params, RequestCallback callback) {
        // Writes into the caller's map, so the map passed in carries the size afterwards.
        params.put("size", String.valueOf(pages * PAGE_SIZE));
        StoreRequest request = new StoreRequest(path);
        request.setParams(params);
        request.execute(callback);
    }
}
