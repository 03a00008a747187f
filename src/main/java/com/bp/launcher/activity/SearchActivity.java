/*
 * Shows a single search field as the whole screen, and sends the typed text as a web search
 * intent.
 */
package com.bp.launcher.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bp.base.BaseActivity;

import live.wallpaper.cool.dragon.phoenix.R;

public class SearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint(R.string.search_hint);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action starts the search, not only the search key, and an empty field is sent
        // as an empty query. Returning true marks the action handled.
        input.setOnEditorActionListener((v, actionId, event) -> {
            startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, v.getText().toString()));
            return true;
        });
        setContentView(input);
    }
}
