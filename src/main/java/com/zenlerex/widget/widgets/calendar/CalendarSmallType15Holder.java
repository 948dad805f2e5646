/*
 * Small calendar variant on top of CalendarSmallType10Holder. It writes the current weekday name
 * into its week_Day view and uses a year/month title and its own layout. It logs under one tag
 * when created and when rendering.
 */
package com.zenlerex.widget.widgets.calendar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telravik.tool.utils.DebugLog;
import com.zenlerex.widget.utils.DateUtils2;
import com.zenlerex.widget.widgets.WidgetViewHolder;
import com.wk.theme.R;

public class CalendarSmallType15Holder extends CalendarSmallType10Holder{

    public CalendarSmallType15Holder(Context context, String key) {
        super(context, key);
       DebugLog.logTaggedPair("XMWidgetLog",  this.getClass().getSimpleName()+ ",init");
    }

    @Override
    public void renderContent(View view) {
        DebugLog.logTaggedPair("XMWidgetLog", this.getClass().getSimpleName()+ ",render view");
        TextView weekDay = (TextView)(view.findViewById(R.id.week_Day));
        // A layout without week_Day leaves the content unchanged.
        if(weekDay == null)return;
        DateUtils2 dateUtils2 = DateUtils2.INSTANCE;
        // The null visibility leaves the view's visibility as it is.
        setTextView(weekDay, dateUtils2.getNowTime().getWeekday(), getLabelColor(), getLabelTypeface(), null);
    }

    @Override
    public String getTitle() {
        // Four-digit year and two-digit month, separated by a slash.
        return DateUtils2.formatNow("yyyy/MM");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.calendar_small_type15;
    }
}
