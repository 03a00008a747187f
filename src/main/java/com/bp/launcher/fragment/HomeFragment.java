/*
 * Adds a grid of wallpaper types to the base refresh list, filled by a separate "store/types"
 * request. load asks "store/home" for the base's paged size. The types live in a static list
 * shared by every instance, so a new HomeFragment shows earlier types before its own request
 * returns.
 */
package com.bp.launcher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bp.model.WallpaperType;
import com.bp.net.StoreRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * The wallpaper store's home: a bar of wallpaper types, each opening its category, above the grid of all wallpapers.
 */
public class HomeFragment extends RefreshBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Backs typeAdapter directly, so onItemClick's position indexes this list.
     */
    static final List<WallpaperType> wallpaperTypes = new ArrayList<>();
    View typeLayout;
    ArrayAdapter<WallpaperType> typeAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GridView typeGrid = view.findViewById(R.id.type_layout);
        typeAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, wallpaperTypes);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(this);
        typeLayout = typeGrid;
        // Hidden while no types are known.
        typeLayout.setVisibility(wallpaperTypes.isEmpty() ? View.GONE : View.VISIBLE);
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        recyclerView.addOnScrollListener(new HomeScrollListener(this));
        new StoreRequest("store/types").execute(new HomeTypeCallback(this));
        // Called last, after the listeners and the types request are in place, because the base
        // class starts the first refresh here.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void load() {
        request("store/home", new HashMap<String, String>(), new HomeDataCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Added to the back stack, so Back returns to this home view.
        getParentFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.container, WallpaperCategoryFragment.newInstance(wallpaperTypes.get(position).code)).commit();
    }
}
