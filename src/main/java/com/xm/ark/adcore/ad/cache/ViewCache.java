/*
 * Keeps named views through weak references, so caching a view does not keep it alive and get may
 * return null once the view is collected. Clearing a non-empty cache is terminal: the map is
 * emptied and dropped, after which put does nothing and get always returns null.
 */
package com.xm.ark.adcore.ad.cache;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    private Map<String, WeakReference<? extends View>> viewMap = new HashMap<>();

    public void clear() {
        // An empty cache is left as it is and stays usable; only a non-empty one is torn down.
        if (viewMap != null && !viewMap.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : viewMap.entrySet()) {
                if (null != entry.getValue()) {
                    entry.getValue().clear();
                }
            }
            viewMap.clear();
            viewMap = null;
        }
    }

    public <T extends View> void put(String name, T view) {
        if (viewMap == null) {
            return;
        }
        final WeakReference<? extends View> existingRef = viewMap.get(name);
        // A new reference is stored unless the name already maps to this same live view, so
        // putting the same view again changes nothing and a collected entry is replaced.
        if (existingRef == null || existingRef.get() == null || existingRef.get() != view) {
            final WeakReference<T> weakRef = new WeakReference<>(view);
            viewMap.put(name, weakRef);
        }
    }

    public View get(String name) {
        if (viewMap == null) {
            return null;
        }
        final WeakReference<? extends View> ref = viewMap.get(name);
        // Returns null both for unknown names and for views that have already been
        // garbage-collected.
        return ref != null ? ref.get() : null;
    }


}
