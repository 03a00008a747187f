/*
 * Loads icon packs into a three-column grid under a swipe-to-refresh layout. Each refresh runs
 * IconLoadRunnable on the shared IconDataSource executor and also asks the data source for icons,
 * whose answers go to IconDataCallback. finishLoading shows the error view only when a load ends
 * with an empty grid. For the mobile-data prompt, showConfirmDialog keeps the caller's listener,
 * and the dialog's answer is stored before that listener hears it.
 */
package com.bp.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bp.data.IconDataSource;
import com.bp.launcher.adapter.IconListAdapter;
import com.bp.util.PrefUtils;
import com.bp.widget.DialogHelper;

import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * The icon packs of the theme centre: the kept list at once, then the server's. The answer to the mobile-data
 * question is remembered with its time.
 */
public class IconFragment extends Fragment implements OnRefreshListener, DialogHelper.OnAlertDialogClickListener {
    /**
     * Set only while attached and null after onDetach, so the dialog and the preference writes
     * need the fragment attached.
     */
    Context context;
    IconListAdapter iconAdapter;
    RecyclerView listView;
    IconDataSource dataSource;
    SwipeToLoadLayout swipeToLoadLayout;
    View errorView;
    /**
     * True when the last finished load left the grid empty.
     */
    boolean errorShown;
    private DialogHelper.OnAlertDialogClickListener confirmListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_list, container, false);
        swipeToLoadLayout = view.findViewById(R.id.swipe_layout);
        swipeToLoadLayout.setOnRefreshListener(this);
        errorView = view.findViewById(R.id.tv_error);
        errorView.setOnClickListener(new IconToggleClickListener(this));
        listView = view.findViewById(R.id.swipe_target);
        listView.setLayoutManager(new GridLayoutManager(context, 3));
        iconAdapter = new IconListAdapter();
        iconAdapter.setOnItemClickListener(new IconItemClickListener(this));
        listView.setAdapter(iconAdapter);
        listView.addOnScrollListener(new IconScrollListener(this));
        // Posted, so it runs later on the UI thread, after this method has returned the view.
        listView.post(new IconLayoutRunnable(this));
        dataSource = new IconDataSource(new IconDataCallback(this));
        // The first load starts through the layout's refreshing state, not by calling onRefresh
        // directly.
        reload();
        return view;
    }

    void reload() {
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Both steps run on each refresh: the runnable goes to the shared executor, and the data
        // source is asked for icons.
        IconDataSource.EXECUTOR.execute(new IconLoadRunnable(this));
        dataSource.requestIcons();
    }

    void showIcons(List list) {
        iconAdapter.setData(list);
    }

    void finishLoading() {
        swipeToLoadLayout.setRefreshing(false);
        // Read after the data is shown, so a load that ends with no icons shows the error view.
        errorShown = iconAdapter.getItemCount() == 0;
        errorView.setVisibility(errorShown ? View.VISIBLE : View.GONE);
    }

    void showConfirmDialog(DialogHelper.OnAlertDialogClickListener listener) {
        // Kept so the answer can be forwarded after it is recorded; it must be set before either
        // button is pressed.
        confirmListener = listener;
        new DialogHelper(this).showConfirmDialog(context, R.string.mobile_data_prompt);
    }

    @Override
    public void onConfirmClick() {
        remember(true);
        confirmListener.onConfirmClick();
    }

    @Override
    public void onForbidClick() {
        remember(false);
        confirmListener.onForbidClick();
    }

    private void remember(boolean canLoadMobile) {
        // Stores when the question was answered and the answer, under "net_last_check_time" and
        // "can_load_mobie".
        PrefUtils.putLong(context, "net_last_check_time", System.currentTimeMillis());
        PrefUtils.putBoolean(context, "can_load_mobie", canLoadMobile);
    }
}
