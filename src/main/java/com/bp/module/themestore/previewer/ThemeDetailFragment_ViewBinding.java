/*
 * Fills ThemeDetailFragment's view fields with views found by id in the given layout, and wires
 * the apply and download views to click listeners. Each findRequired lookup throws when its id is
 * missing from the layout. unbind nulls every bound field and removes both click listeners, and it
 * can run only once.
 */
package com.bp.module.themestore.previewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bp.module.themestore.widget.ScrollViewForStoreDetail;

import live.wallpaper.cool.dragon.phoenix.R;

public class ThemeDetailFragment_ViewBinding implements Unbinder {
    private ThemeDetailFragment target;
    private View applyView;
    private View downloadView;

    @UiThread
    public ThemeDetailFragment_ViewBinding(ThemeDetailFragment target, View source) {
        this.target = target;
        target.containerPreviewer = Utils.findRequiredViewAsType(source, R.id.container_previewer, "field 'containerPreviewer'", LinearLayout.class);
        target.recommendThemeBar = Utils.findRequiredView(source, R.id.recommend_theme_bar, "field 'recommendThemeBar'");
        target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, org.cocos2dx.lib.R.id.container, "field 'container'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewForStoreDetail.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.bt_wallpaper_apply, "field 'bt_wallpaper_apply' and method 'onViewClicked'");
        target.bt_wallpaper_apply = Utils.castView(view, R.id.bt_wallpaper_apply, "field 'bt_wallpaper_apply'", Button.class);
        // Kept so unbind can remove its listener.
        applyView = view;
        applyView.setOnClickListener(new ApplyClickListener(this, target));
        target.buffer = Utils.findRequiredView(source, R.id.buffer, "field 'buffer'");
        target.actionbar_background = Utils.findRequiredView(source, R.id.actionbar_background, "field 'actionbar_background'");
        target.actionbar_title = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", ViewGroup.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onViewClicked'");
        target.ll_download = Utils.castView(view1, R.id.ll_download, "field 'll_download'", LinearLayout.class);
        // ViewClickListener forwards taps on this view to onViewClicked.
        downloadView = view1;
        downloadView.setOnClickListener(new ViewClickListener(this, target));
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeDetailFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind is caught here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.containerPreviewer = null;
        target.recommendThemeBar = null;
        target.rl_more = null;
        target.container = null;
        target.scrollView = null;
        target.tvRecommend = null;
        target.bt_wallpaper_apply = null;
        target.buffer = null;
        target.actionbar_background = null;
        target.actionbar_title = null;
        target.root_view = null;
        target.ll_download = null;
        target.ll_bottom = null;
        applyView.setOnClickListener(null);
        applyView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
