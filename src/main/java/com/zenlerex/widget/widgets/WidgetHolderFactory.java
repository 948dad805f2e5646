/*
 * Builds a widget holder from a context and a composed holder key.
 */
package com.zenlerex.widget.widgets;

import android.content.Context;

public interface WidgetHolderFactory<C,S,V> {
    WidgetViewHolder invoke(Context context, String key);
}
