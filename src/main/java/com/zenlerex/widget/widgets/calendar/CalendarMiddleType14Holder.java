/*
 * Renders a medium calendar widget. It shows a row of seven weekday labels with today's label
 * marked and a matching marker image visible, plus a header with year, month.day date and a clock
 * to the second. renderView fills the day row first and the header second, all using the inherited
 * tint color and typeface. Size comes from the medium widget dimension resources and the layout
 * from calendar_middle_type14.
 */
package com.zenlerex.widget.widgets.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.widget.utils.DateUtils2;
import com.zenlerex.widget.utils.HollowTextView;
import com.zenlerex.widget.utils.WeekdayNames;
import com.zenlerex.widget.widgets.WidgetViewHolder;
import com.wk.theme.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMiddleType14Holder extends CalendarSmallType11Holder {

    public CalendarMiddleType14Holder(Context context, String key) {
        super(context, key);
    }

    /**
     * Read once per holder. It must hold at least seven names in Monday-first order, since slot
     * indexes 0 to 6 index into it.
     */
    private final String[] weekdayNames = WeekdayNames.INSTANCE.getNames();

    private final void updateDayViews(View view) {
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Maps DAY_OF_WEEK (Sunday 1 to Saturday 7) onto Monday-first slots: Monday 2 gives 0,
        // Saturday 7 gives 5.
        int todayIndex = dayOfWeek - 2;
        int dayIndex = 0;
        // Week starts on Monday, so Sunday takes the last slot
        if(dayOfWeek == Calendar.SUNDAY){
            // With seven names, Sunday lands on slot 6.
            todayIndex = getWeekdayNames().length - 1;
        }

        // Slot i gets name i and is selected only when i equals todayIndex; for example, Wednesday
        // (4) selects slot 2.
        for(Object obj : getDayViewIds()) {
            int i = dayIndex+1;
            if(dayIndex < 0) continue;
            HollowTextView tv = (HollowTextView) view.findViewById((int) obj);
            styleDayView(tv,getWeekdayNames()[dayIndex], this.getTintColor(), this.getTypeface(), dayIndex == todayIndex);
            dayIndex = i;
        }
        int selectIndex=  0;
        // Only today's marker is shown and tinted; the other six are set to GONE so they take no
        // space.
        for(Object obj : getSelectViewIds()) {
            int i = selectIndex+1;
            if(selectIndex < 0) continue;
            ImageView tv = (ImageView) view.findViewById((int) obj);
            if(selectIndex == todayIndex){
                tv.setVisibility(View.VISIBLE);
                this.setImageTint(tv,this.getTintColor());
            }else{
               tv.setVisibility(View.GONE);
            }
           selectIndex = i;
        }
    }

    private final void bindHeader(View view) {
        TextView yearTv = view.findViewById(R.id.tv_calendar_year);
        // Year is taken from the current time through the default-argument form; the null
        // visibility leaves the view's visibility as it is.
        setTextView(yearTv,String.valueOf(DateUtils2.getYear$default(DateUtils2.INSTANCE , 0L, 1, null)),getTintColor(), getTypeface(), null);
        TextView dateTv = view.findViewById(R.id.tv_calendar_date);
        // Month and day, two digits each, joined by a dot.
        setTextView(dateTv,DateUtils2.formatNow("MM.dd"), getTintColor(),getTypeface(), null);
        TextView timeTv = view.findViewById(R.id.tv_calendar_time);
        // 24-hour time with seconds, so the text changes on each one-second refresh.
        setTextView(timeTv,DateUtils2.formatNow("HH:mm:ss"), getTintColor(),getTypeface(), null);
    }

    /**
     * Order must match the weekday name order, since slot i takes name i.
     */
    private final List<Integer> getDayViewIds() {
        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.tv_calendar_day1);
        ids.add(R.id.tv_calendar_day2);
        ids.add(R.id.tv_calendar_day3);
        ids.add(R.id.tv_calendar_day4);
        ids.add(R.id.tv_calendar_day5);
        ids.add(R.id.tv_calendar_day6);
        ids.add(R.id.tv_calendar_day7);
        return ids;
    }

    /**
     * Marker ids in the same slot order as the day labels, so marker i belongs to label i.
     */
    private final List<Integer> getSelectViewIds() {
        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.iv_calendar_select1);
        ids.add(R.id.iv_calendar_select2);
        ids.add(R.id.iv_calendar_select3);
        ids.add(R.id.iv_calendar_select4);
        ids.add(R.id.iv_calendar_select5);
        ids.add(R.id.iv_calendar_select6);
        ids.add(R.id.iv_calendar_select7);
        return ids;
    }

    @Override
    public int getWidth(){
        // getDimensionPixelOffset converts the dimension to pixels and truncates it to an int.
        return this.getContext().getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_width);
    }

     @Override
    public int getHeight(){
        return this.getContext().getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override
    public void renderView(View view) {
        updateDayViews(view);
        bindHeader(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_middle_type14;
    }
    /** 刷新间隔：时间显示到秒，每秒刷新 */
    @Override
    public long getUpdateIntervalMs() {
        return 1000L;
    }

    /**
     * Each null argument leaves that property untouched, and the color is applied to both the text
     * and the hollow background.
     */
    public void styleDayView(HollowTextView textView, String text, Integer color, Typeface typeface, Boolean selected) {
        if(textView == null) return;
        if(text != null)textView.setText(text);
        if(color != null) {
            textView.setTextColor(color);
            textView.setHollowBackgroundColor(color);
        }
        if(typeface != null)textView.setTypeface(typeface);
        if(selected != null)textView.setSelectState(selected);
    }

    public String[] getWeekdayNames() {
        return weekdayNames;
    }

}
