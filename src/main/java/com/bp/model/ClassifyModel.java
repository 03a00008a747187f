/*
 * A plain holder of a display name and a type string.
 */
package com.bp.model;

public class ClassifyModel {
    public String name;
    public String type;
}
