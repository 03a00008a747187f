/*
 * An empty generic marker interface; ResLoader keeps its implementations by int key.
 */
package com.bp.loader;

public interface ResListener<T> {
}
