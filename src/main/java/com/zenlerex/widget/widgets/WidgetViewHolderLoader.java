/*
 * Builds or reuses the holder for a widget. The widget type picks the medium or small factory
 * registry, and the widget id picks the factory. The factory receives a key composed of the type
 * name, the id and the widget key. Outside the host package, animating holders are reused through
 * WidgetHolderCache.
 */
package com.zenlerex.widget.widgets;

import android.content.Context;

import com.telravik.tool.utils.AppConstants;
import com.cf.zenlerex.widget.provider.WidgetProvider;
import com.cf.zenlerex.widget.provider.WidgetType;

public final class WidgetViewHolderLoader {

    public static final WidgetViewHolderLoader INSTANCE = new WidgetViewHolderLoader();

    private WidgetViewHolderLoader() { }

    private final WidgetViewHolder createHolder(Context context, WidgetType widgetType, String widgetId, String widgetKey) {
        WidgetHolderFactory factory;
        // Only MEDIUM maps to 1; LARGE maps to 2 and every other type to 0, so both of those use
        // the small registry.
        if (WidgetTypeIndex.typeIndex[widgetType.ordinal()] == 1) {
            factory = (WidgetHolderFactory) WidgetMediumRegister.INSTANCE.getFactories().get(widgetId);
        } else {
            factory = (WidgetHolderFactory) WidgetSmallRegister.INSTANCE.getFactories().get(widgetId);
        }
         // An id with no registered factory yields null.
         if(factory == null) return null;
        // Key form is typeName_widgetId_widgetKey; for example, id "clock" and key "7" give
        // "<typeName>_clock_7".
        StringBuilder sb = new StringBuilder();
        sb.append(WidgetProvider.Companion.getTypeName(widgetType));
        sb.append('_');
        sb.append(widgetId);
        sb.append('_');
        sb.append(widgetKey);
        return (WidgetViewHolder )factory.invoke(context, sb.toString());
    }

    public final WidgetViewHolder getHolder(Context context, WidgetType widgetType, String widgetId, String widgetKey) {
        // In the host package a new holder is built on every call and nothing is cached.
        if (context.getPackageName().equals(AppConstants.getHostPackageName())) {
            return this.createHolder(context, widgetType, widgetId, widgetKey);
        }
        WidgetHolderCache widgetHolderCache = WidgetHolderCache.Instance;

        // The cache is keyed by widgetKey alone, not by the composed key.
        WidgetViewHolder cachedHolder = widgetHolderCache.getHolder(widgetKey);
        if (cachedHolder != null) {
            return cachedHolder;
        }
        WidgetViewHolder createdHolder = this.createHolder(context, widgetType, widgetId, widgetKey);

        // Only animating holders are stored, so static ones are rebuilt on each call and a null
        // result is never stored.
        if (createdHolder != null && createdHolder.supportsAnimation()) {
            widgetHolderCache.putHolder(widgetKey, createdHolder);
        }
        return createdHolder;
    }

    public static class WidgetTypeIndex {
        public static final int[] typeIndex;

        static {
            // Unlisted types keep the default 0 and fall to the small registry in createHolder.
            int[] index = new int[WidgetType.values().length];
            index[WidgetType.MEDIUM.ordinal()] = 1;
            index[WidgetType.LARGE.ordinal()] = 2;
            typeIndex = index;
        }
    }
}
