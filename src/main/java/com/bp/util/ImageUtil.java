package com.bp.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.net.URL;

import live.wallpaper.cool.dragon.phoenix.R;

/** Loads images into views; an address relative to the API's base URL is resolved against it. */
public class ImageUtil {
    public static void loadImage(ImageView view, String url) {
        try {
            URL base = new URL(view.getContext().getString(R.string.api_base_url));
            // A relative url resolves against the base; an absolute one is kept. A malformed url
            // is logged and the view is left unchanged.
            Glide.with(view).load(new URL(base, url).toString()).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
