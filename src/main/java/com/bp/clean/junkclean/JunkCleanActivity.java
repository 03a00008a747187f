/*
 * Runs entirely in onCreate. It empties the internal and external cache directories and returns
 * their summed freed byte count before finishing.
 */
package com.bp.clean.junkclean;

import android.content.Intent;
import android.os.Bundle;

import com.bp.base.BaseActivity;

import java.io.File;

/** Deletes the app's cache files; returns the bytes freed (extra "size"). */
public class JunkCleanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("size", clean(getCacheDir()) + clean(getExternalCacheDir())));
        finish();
    }

    /**
     * Deletes a directory's contents recursively and returns the bytes counted. A null directory,
     * such as a missing external cache, or an unreadable listing gives 0.
     */
    private static long clean(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A directory's size comes from the recursive call rather than from its own
                // length.
                long freed = file.isDirectory() ? clean(file) : file.length();
                // A file counts only if its delete succeeds. A subdirectory counts even if it
                // can't be removed, because its children's bytes were already freed.
                if (file.delete() || file.isDirectory()) {
                    size += freed;
                }
            }
        }
        return size;
    }
}
