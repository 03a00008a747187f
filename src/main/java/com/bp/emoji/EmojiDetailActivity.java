/*
 * Reads the sticker pack passed under "param_name" and shows its name above its sticker images
 * through showImages.
 */
package com.bp.emoji;

import android.os.Bundle;

import com.bp.base.BaseActivity;
import com.bp.model.StickerPack;

public class EmojiDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StickerPack pack = getIntent().getParcelableExtra("param_name");
        showImages(pack.name, pack.stickers);
    }
}
