/*
 * Hosts the theme centre's three tabs on one screen. The wallpaper and icon tabs swap a fragment
 * into the container view. The theme tab hides the container and fills a plain list from the
 * loader. The loader is given this activity as its ThemeListView, and showThemes builds the titles
 * in the beans' order, so a tapped row maps straight back to its theme. Choosing an icon or a
 * theme starts IconsActivity or ThemeDetailActivity, with the chosen model as an extra.
 */
package com.bp.launcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bp.launcher.fragment.HomeFragment;
import com.bp.launcher.fragment.IconFragment;
import com.bp.launcher.fragment.RefreshBaseFragment;
import com.bp.model.IconModel;
import com.bp.model.ThemeBean;
import com.bp.module.themestore.ThemeDetailActivity;
import com.bp.module.themestore.previewer.ThemeListLoader;
import com.bp.module.themestore.previewer.ThemeListView;

import java.util.ArrayList;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * The theme centre: tabs for the wallpaper store (HomeFragment), the icon packs (IconFragment) and the theme list.
 */
public class ThemeListActivity extends AppCompatActivity implements ThemeListView, RefreshBaseFragment.OnLoadListener,
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Built with this activity as its view; the theme tab calls load on it at every tap.
     */
    private final ThemeListLoader loader = new ThemeListLoader(this);
    /**
     * Indexed by list position in onItemClick, and replaced as a whole by each showThemes call.
     */
    private List<ThemeBean> themes = new ArrayList<>();
    private View container;
    private ListView themeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_list);
        container = findViewById(R.id.container);
        themeList = findViewById(R.id.theme_list);
        themeList.setOnItemClickListener(this);
        findViewById(R.id.tab_wallpaper).setOnClickListener(this);
        findViewById(R.id.tab_icon).setOnClickListener(this);
        findViewById(R.id.tab_theme).setOnClickListener(this);
        // On recreation the fragment manager restores the previous fragment itself, so a new
        // HomeFragment is added only on first creation.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap on the theme tab reloads the list. The other two tabs build a new fragment
        // every time.
        if (view.getId() == R.id.tab_theme) {
            container.setVisibility(View.GONE);
            themeList.setVisibility(View.VISIBLE);
            loader.load();
        } else {
            show(view.getId() == R.id.tab_icon ? new IconFragment() : new HomeFragment());
        }
    }

    /**
     * Undoes the theme tab's visibility swap, then replaces whatever fragment the container holds.
     */
    private void show(Fragment fragment) {
        themeList.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void showThemes(List<ThemeBean> themeBeans) {
        // Titles are added in the beans' order, so row n of the list is themes.get(n).
        themes = themeBeans;
        List<String> titles = new ArrayList<>();
        for (ThemeBean theme : themeBeans) {
            titles.add(theme.title);
        }
        themeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(this, R.string.error_server, Toast.LENGTH_SHORT).show();
    }

    /**
     * Part of the listener that a RefreshBaseFragment picks up when it is attached to this
     * activity; it hides the progress view.
     */
    @Override
    public void onLoadFinished() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's bean is sent as "theme_info", with a "theme_type" of 2.
        startActivity(new Intent(this, ThemeDetailActivity.class).putExtra("theme_info", themes.get(position)).putExtra("theme_type", 2));
    }

    public void onIconSelected(IconModel iconModel) {
        // IconsActivity reads this model back under the same "iconModel" key.
        startActivity(new Intent(this, IconsActivity.class).putExtra("iconModel", iconModel));
    }
}
