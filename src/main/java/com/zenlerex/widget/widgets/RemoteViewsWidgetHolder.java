/*
 * Base for holders that render into RemoteViews instead of a bound View. Subclasses implement
 * renderRemoteViews to fill a RemoteViews from their config and named bitmaps. The holder keeps
 * the current RemoteViews in a field that callers set and read back.
 */
package com.zenlerex.widget.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.cf.zenlerex.widget.provider.WidgetType;

import java.util.Map;

import unnamed.ResultConsumer;

public abstract class RemoteViewsWidgetHolder<T extends BaseWidgetConfig> extends BaseWidgetHolder<T> {
    private RemoteViews remoteViews;

    public final void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }

    public final RemoteViews getRemoteViews() {
        return this.remoteViews;
    }

    /**
     * Fills the given RemoteViews from the config and the bitmaps keyed by name.
     */
    public abstract void renderRemoteViews(T item, RemoteViews remoteViews, Map<String, Bitmap> map);

    public RemoteViewsWidgetHolder(Context context, String key) {
        super(context, key);

    }

    @Override
    public void onLoadWidget(String name, boolean prefetchOnly, Integer index, WidgetType type, ResultConsumer<Integer,Long,RemoteViews> result) {

    }
    @Override
    public void bindView(T config, View view, Map<String, Bitmap> bitmaps) {

    }
}
