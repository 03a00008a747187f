/*
 * Shows a screen whose only content is a text view holding the billing title string; it starts no
 * purchase and reads no billing state.
 */
package com.bp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import live.wallpaper.cool.dragon.phoenix.R;

public class BillingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.billing_title);
        setContentView(text);
    }
}
