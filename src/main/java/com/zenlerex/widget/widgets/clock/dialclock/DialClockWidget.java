/*
 * Passes context and widget view ID to SmallClockHolder, adding no behavior.
 */
package com.zenlerex.widget.widgets.clock.dialclock;

import android.content.Context;

public final class DialClockWidget extends SmallClockHolder {
  public DialClockWidget(Context context, String widgetViewId) {
    super(context, widgetViewId);
  }
}
