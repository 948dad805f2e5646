/*
 * Immutable value holding a layout id, a render delay in milliseconds and the RemoteViews built
 * for them.
 */
package com.zenlerex.widget.widgets;

import android.widget.RemoteViews;

final class SubWidgetResult {

    private final int layoutId;
    private final long renderDelayMs;
    private final RemoteViews views;

    public SubWidgetResult(int layoutId, long renderDelayMs, RemoteViews views) {
        this.layoutId = layoutId;
        this.renderDelayMs = renderDelayMs;
        this.views = views;
    }

    public final long getRenderDelayMs() {
        return this.renderDelayMs;
    }

    public final RemoteViews getViews() {
        return this.views;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public String toString() {
        int id = this.layoutId;
        long delay = this.renderDelayMs;

        // Output has the form SubWidgetResult(layoutId=5, renderDelayMs=70, views=...), with the
        // RemoteViews' own toString at the end.
        return "SubWidgetResult(layoutId=" + id + ", renderDelayMs=" + delay + ", views=" + this.views + ")";
    }
}
