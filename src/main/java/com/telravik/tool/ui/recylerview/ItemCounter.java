/*
 * Declares a single method through which an object reports its item count.
 */
package com.telravik.tool.ui.recylerview;

public interface ItemCounter {
    int getItemCount();
}
