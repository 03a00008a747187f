/*
 * Keeps listeners by int key; registering a repeated key replaces the old listener, and release
 * clears them all.
 */
package com.bp.loader;

import android.util.SparseArray;

public class ResLoader<T> {
    private final SparseArray<ResListener<T>> listeners = new SparseArray<>();

    public void register(int key, ResListener<T> listener) {
        listeners.put(key, listener);
    }

    public void release() {
        listeners.clear();
    }
}
