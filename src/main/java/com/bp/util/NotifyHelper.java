/*
 * Declares an empty callback interface, the listener type that QuickAppNotifier.addListener takes.
 */
package com.bp.util;

public class NotifyHelper {
    public interface Callback {
    }
}
