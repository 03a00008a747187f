/* Stand-in for the Cocos2d-x GL surface (a plain view) and its scene loading, which reports through NativeCallbackCenter. */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bp.coc.extra.NativeCallbackCenter;

import java.io.File;

public class Cocos2dxGLSurfaceView extends View {
    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the scene folder at path (its files are the scene); a missing or empty folder is reported as a toast. */
    public static void replaceScene(String path) {
        String[] files = new File(path).list();
        if (files == null || files.length == 0) {
            NativeCallbackCenter.showToast("scene not found: " + path);
            return;
        }
        NativeCallbackCenter.onReplaceStart();
        NativeCallbackCenter.onReplaceEnd(path);
    }
}
