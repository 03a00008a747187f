package com.bp.emoji;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bp.base.BaseActivity;
import com.bp.model.StickerPack;
import com.bp.util.ImageUtil;

public class EmojiDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StickerPack pack = getIntent().getParcelableExtra("param_name");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(pack.name);
        layout.addView(title);
        for (String sticker : pack.stickers) {
            ImageView image = new ImageView(this);
            layout.addView(image, 200, 200);
            ImageUtil.loadImage(image, sticker);
        }
        setContentView(layout);
    }
}
