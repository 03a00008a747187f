package com.bp.model;

/** An app recommended on exit: its package, title and the two images the exit dialog shows. */
public class RecommdModel {
    public String pkgName;
    public String title;
    public String icon;
    public String banner;
}
