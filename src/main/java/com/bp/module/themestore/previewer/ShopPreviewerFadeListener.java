/*
 * A Glide request listener that plays a fade-in animation on the previewer's preview image once
 * the image is ready. Both callbacks return false, so Glide still hands the resource or the
 * failure to the target as usual.
 */
package com.bp.module.themestore.previewer;

import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ShopPreviewerFadeListener implements RequestListener<Drawable> {

    final ShopPageDetailPreviewerTheme previewer;

    public ShopPreviewerFadeListener(ShopPageDetailPreviewerTheme previewer) {
        this.previewer = previewer;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target,
            boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // The animation is skipped when the previewer has no preview image view, and the load is
        // still reported as not handled.
        if (previewer.previewImage != null) {
            previewer.previewImage.startAnimation(AnimationUtils.loadAnimation(previewer.getContext(),
                    live.wallpaper.cool.dragon.phoenix.R.anim.alpha_fade_in_for_shop_previewer));
        }
        return false;
    }
}
