/*
 * Process-wide map from widget key to holder, reached through the single Instance; entries stay
 * until removed.
 */
package com.zenlerex.widget.widgets;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WidgetHolderCache {

    public final static WidgetHolderCache Instance = new WidgetHolderCache();
    private WidgetHolderCache(){}

    private static Map<String,WidgetViewHolder> holders = new LinkedHashMap<>();

    public void putHolder(String key, WidgetViewHolder holder) {
        // Null holders are ignored; putting an existing key replaces its holder.
        if(holder == null) return;
        holders.put(key,holder);
    }
    
    public void removeHolder(String key) {
        holders.remove(key);
    }

    public WidgetViewHolder getHolder(String key) {
        return holders.get(key);
    }

}
