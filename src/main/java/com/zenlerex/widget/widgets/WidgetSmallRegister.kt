/*
 * Maps small widget style ids to factories that build a holder from a context and a key.
 */
package com.zenlerex.widget.widgets

import android.content.Context
import com.zenlerex.widget.widgets.calendar.CalendarSmallType15Holder
import com.zenlerex.widget.widgets.clock.dialclock.DialClockWidget

/**
 * 小尺寸小部件: 样式 id 到 holder 工厂
 */
object WidgetSmallRegister {
    /**
     * A linked map keeps insertion order, so "15" comes before "1" when iterated.
     */
    val factories: Map<String, WidgetHolderFactory<Context, String, WidgetViewHolder>> = linkedMapOf(
        "15" to WidgetHolderFactory { context, key -> CalendarSmallType15Holder(context, key) },
        "1" to WidgetHolderFactory { context, key -> DialClockWidget(context, key) },
    )
}
