/*
 * Shows the one icon of the IconModel passed under "iconModel", with the model's title, through
 * the base activity's showImages.
 */
package com.bp.launcher.activity;

import android.os.Bundle;

import com.bp.base.BaseActivity;
import com.bp.model.IconModel;

import java.util.Collections;

public class IconsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IconModel model = getIntent().getParcelableExtra("iconModel");
        showImages(model.getTitle(), Collections.singletonList(model.icon));
    }
}
