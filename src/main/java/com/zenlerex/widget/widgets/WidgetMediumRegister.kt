/*
 * Maps medium widget style ids to factories that build a holder from a context and a key.
 */
package com.zenlerex.widget.widgets

import android.content.Context
import com.zenlerex.widget.widgets.calendar.CalendarMiddleType14Holder
import com.zenlerex.widget.widgets.clock.MiddleTextClockWidget

/**
 * 中尺寸小部件: 样式 id 到 holder 工厂
 */
object WidgetMediumRegister {
    /**
     * A linked map keeps insertion order, so iteration yields style "14" before "3".
     */
    val factories: Map<String, WidgetHolderFactory<Context, String, WidgetViewHolder>> = linkedMapOf(
        "14" to WidgetHolderFactory { context, key -> CalendarMiddleType14Holder(context, key) },
        "3" to WidgetHolderFactory { context, key -> MiddleTextClockWidget(context, key) },
    )
}
