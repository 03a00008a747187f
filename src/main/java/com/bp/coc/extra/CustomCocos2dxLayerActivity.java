/*
 * Splits onCreate into fixed steps for subclasses. onStartCreateView sets the subclass layout and
 * finds the GL surface view by id. onFinishedCreateView is an empty hook. onEngineInitialized runs
 * last. A subclass that overrides onStartCreateView without calling super leaves
 * getCocos2dxGlSurfaceView returning null.
 */
package com.bp.coc.extra;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Hosts the Cocos2d-x surface in its own layout, with hooks around view creation. */
public abstract class CustomCocos2dxLayerActivity extends AppCompatActivity {
    private View glSurfaceView;

    protected abstract int getCocos2dxEditTextId();

    protected abstract int getCocos2dxGLSurfaceViewId();

    protected abstract int getLayoutId();

    public abstract void onEngineInitialized();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStartCreateView(savedInstanceState);
        onFinishedCreateView(savedInstanceState);
        onEngineInitialized();
    }

    protected void onStartCreateView(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        glSurfaceView = findViewById(getCocos2dxGLSurfaceViewId());
    }

    protected void onFinishedCreateView(Bundle savedInstanceState) {
    }

    public View getCocos2dxGlSurfaceView() {
        return glSurfaceView;
    }
}
