/*
 * Inflates the quick entry card, finds its three text views, and posts one runnable each to fill
 * the title, subtitle and info text.
 */
package com.bp.launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * The quick entry card of the launcher home: a title, a subtitle and the entry text of the settings.
 */
public class QuickEntryFragment extends Fragment {
    TextView titleView;
    TextView subtitleView;
    TextView infoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_entry, container, false);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        infoView = view.findViewById(R.id.tv_info);
        // The strings are read now but set later: posted work runs on the UI thread only after
        // this method has returned the view.
        view.post(new QuickEntryTitleRunnable(this, getString(R.string.quick_entry_title)));
        view.post(new QuickEntrySubtitleRunnable(this, getString(R.string.quick_entry_subtitle)));
        view.post(new QuickEntryTextRunnable(this));
        return view;
    }
}
