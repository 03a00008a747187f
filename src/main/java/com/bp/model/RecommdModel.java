/*
 * A plain holder of a package name, title, icon and banner.
 */
package com.bp.model;

public class RecommdModel {
    public String pkgName;
    public String title;
    public String icon;
    public String banner;
}
