/*
 * Opens the detail page for a tapped recommendation, skipping ad entries and positions outside the
 * adapter's data.
 */
package com.bp.module.themestore.previewer;

import android.view.View;

import androidx.annotation.NonNull;

import com.bp.model.ThemeBean;
import com.bp.util.ThemeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class ThemeItemClickListener implements OnItemClickListener {
    final ThemeDetailFragment fragment;


    ThemeItemClickListener(ThemeDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
            int position) {
        // The range check guards the get against positions that no longer match the data.
        if(ThemeUtils.isIndexInRange(position,adapter.getData())){
            ThemeBean itemTheme = (ThemeBean) adapter.getData().get(position);
            // Items flagged as ads never open a detail page.
            if (itemTheme.isGoogleAd) {//广告处理
                return;
            }else {
                fragment.openThemeDetail(itemTheme);
            }
        }
    }

}
