package com.bp.launcher.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bp.base.BaseActivity;
import com.bp.model.IconModel;
import com.bp.util.ImageUtil;

public class IconsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IconModel model = getIntent().getParcelableExtra("iconModel");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(model.getTitle());
        layout.addView(title);
        ImageView image = new ImageView(this);
        layout.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, 600);
        ImageUtil.loadImage(image, model.icon);
        setContentView(layout);
    }
}
