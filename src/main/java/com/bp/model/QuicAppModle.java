/*
 * An app entry ordered by index, ascending; for example, index 2 sorts before index 5.
 */
package com.bp.model;

import android.content.ComponentName;

public class QuicAppModle implements Comparable<QuicAppModle> {
    public int index;
    public String pkgName;
    public ComponentName app;

    @Override
    public int compareTo(QuicAppModle other) {
        return index - other.index;
    }
}
