package com.bp.model;

/** A wallpaper category of the "more" panel: its name and the type code the list request takes. */
public class ClassifyModel {
    public String name;
    public String type;
}
