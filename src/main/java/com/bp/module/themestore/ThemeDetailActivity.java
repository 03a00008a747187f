/*
 * Puts a ThemeDetailFragment built from the intent's extras into the content view. Back and the
 * toolbar's up arrow go through the fragment first, and activity results are posted to the default
 * EventBus.
 */
package com.bp.module.themestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bp.event.ActivityResultEvent;
import com.bp.module.themestore.previewer.ThemeDetailFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the theme detail page for the extras "theme_info" (ThemeBean) and "theme_type" (int); hands activity
 * results on to it as ActivityResultEvents.
 */
public class ThemeDetailActivity extends AppCompatActivity {
    private ThemeDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "theme_type" extra defaults to 0, and a missing "theme_info" extra gives null.
        fragment = ThemeDetailFragment.newInstance(getIntent().getParcelableExtra("theme_info"),
                getIntent().getIntExtra("theme_type", 0));
        // commitNow adds the fragment synchronously, before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        // Back first lets the fragment collapse its full-screen preview; the activity closes only
        // when the fragment reports there was nothing to collapse.
        if (!fragment.tryCollapseToPreview()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts exactly like Back, including the collapse step.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new ActivityResultEvent(requestCode, resultCode));
    }
}
