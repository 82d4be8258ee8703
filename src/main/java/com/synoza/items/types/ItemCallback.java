/*
 * A callback with one long; ToggleButton passes 1 or 0, the others 0.
 */
package com.synoza.items.types;

public interface ItemCallback {
    void Event(long param);
}
