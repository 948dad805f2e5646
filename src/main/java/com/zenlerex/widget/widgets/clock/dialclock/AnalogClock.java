/*
 * Draws an analog clock from bitmaps, in layers from back to front: a background image under a
 * rounded color fill, the face, hour, minute and second hands rotated by the current time, then an
 * overlay over the whole view. Callers supply bitmaps, tint colors and setDimensions before
 * drawing. Each setter can skip invalidate so that several changes lead to one redraw. Time is
 * refreshed on attach, by a system time broadcast receiver registered while attached, and, when a
 * second hand bitmap is set, by a runnable posted every second from onDraw. Detaching unregisters
 * the receiver and removes the pending runnable.
 */
package com.zenlerex.widget.widgets.clock.dialclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.theme.R;

import java.util.TimeZone;

public final class AnalogClock extends View {
  private final BroadcastReceiver timeReceiver;
  private final Runnable tickRunnable;
  private final Rect faceRect = new Rect();
  private final Rect handRect = new Rect();
  private final Rect backgroundRect = new Rect();
  private final int borderOffset;
  private boolean receiverRegistered;
  /**
   * Current time in the current zone; the receiver swaps in a new instance when the time zone
   * changes.
   */
  private Time time;
  /**
   * Hand positions in units of that hand's scale; onDraw turns them into degrees.
   */
  private float secondFraction;
  private float minuteFraction;
  private float hourFraction;
  private boolean timeChanged;
  private int cornerRadius;
  private Bitmap backgroundBitmap;
  private Bitmap faceBitmap;
  private Bitmap hourBitmap;
  private Bitmap minuteBitmap;
  private Bitmap secondBitmap;
  private Bitmap overlayBitmap;
  private Integer backgroundColor;
  private int dialWidth;
  private int dialHeight;
  private int handSize;
  private boolean fixedSize;
  private int fixedWidth;
  private int fixedHeight;
  private final Paint backgroundPaint = new Paint();
  private final Paint facePaint = new Paint();
  private final Paint hourPaint = new Paint();
  private final Paint minutePaint = new Paint();
  private final Paint secondPaint = new Paint();

  public AnalogClock(Context context) {
    this(context, null);
  }

  public AnalogClock(Context context, AttributeSet attrs) {
    super(context, attrs);
    backgroundPaint.setFilterBitmap(true);
    backgroundPaint.setDither(true);
    backgroundPaint.setDither(true);
    facePaint.setFilterBitmap(true);
    hourPaint.setFilterBitmap(true);
    minutePaint.setFilterBitmap(true);
    secondPaint.setFilterBitmap(true);
    // The receiver is built once here so that the instance registered on attach is the same one
    // unregistered on detach.
    this.timeReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
          // On a zone change the Time is rebuilt in the zone from the broadcast's "time-zone"
          // extra before the hands are recomputed; TimeZone.getTimeZone falls back to GMT for an
          // unknown ID.
          AnalogClock.setTime(AnalogClock.this, new Time(TimeZone.getTimeZone(intent.getStringExtra("time-zone")).getID()));
        }
        AnalogClock.refreshTime(AnalogClock.this);
        AnalogClock.this.invalidate();
      }
    };
    this.tickRunnable = () -> tick(this);
    this.time = new Time();
    Resources res = context.getResources();
    this.cornerRadius = res.getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_radius);
    this.borderOffset = res.getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_border_offset);
    // Sets a default background color before any draw, so drawBackground has a color to fill with
    // until a caller replaces it; refresh is false because the view is not drawn yet.
    setBackground(Integer.valueOf(-256), null, false);
  }

  public static final void setTime(AnalogClock analogClock, Time time) {
    analogClock.time = time;
  }

  public final void setFaceBitmap(Bitmap faceBitmap, boolean refresh) {
    this.faceBitmap = faceBitmap;
    if (refresh) invalidate();
  }

  public final void setHourBitmap(Bitmap hourBitmap, boolean refresh) {
    this.hourBitmap = hourBitmap;
    if (refresh) invalidate();
  }

  public final void setMinuteBitmap(Bitmap minuteBitmap, boolean refresh) {
    this.minuteBitmap = minuteBitmap;
    if (refresh) invalidate();
  }

  public final void setSecondBitmap(Bitmap secondBitmap, boolean refresh) {
    this.secondBitmap = secondBitmap;
    if (refresh) invalidate();
  }

  public final void setOverlayBitmap(Bitmap overlayBitmap, boolean refresh) {
    this.overlayBitmap = overlayBitmap;
    if (refresh) invalidate();
  }

  public final void setBackground(Integer color, Bitmap background, boolean refresh) {
    this.backgroundBitmap = background;
    this.backgroundColor = color;
    if (refresh) invalidate();
  }

  public final void setFaceColor(int color, boolean refresh) {
    applyPaintColor(facePaint, color);
    if (refresh) invalidate();
  }

  public final void setMinuteColor(int color, boolean refresh) {
    applyPaintColor(minutePaint, color);
    if (refresh) invalidate();
  }

  public final void setSecondColor(int color, boolean refresh) {
    applyPaintColor(secondPaint, color);
    if (refresh) invalidate();
  }

  public final void setHourColor(int color, boolean refresh) {
    applyPaintColor(hourPaint, color);
    if (refresh) invalidate();
  }

  /**
   * SRC_IN keeps each bitmap pixel's alpha and replaces its color, so a hand or face is recolored
   * while keeping its shape.
   */
  private final void applyPaintColor(Paint paint, int color) {
    paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
  }

  /**
   * Sizes in pixels: the face is dialWidth by dialHeight, and each hand is drawn handSize wide and
   * dialHeight tall, both centered in the view.
   */
  public final void setDimensions(int dialWidth, int dialHeight, int handSize) {
    this.dialWidth = dialWidth;
    this.dialHeight = dialHeight;
    this.handSize = handSize;
  }

  /**
   * Fractions carry the finer units forward: at 3:30:15 the second is 15, the minute 30.25 and the
   * hour about 3.504, so the hour hand sits about 105.1 degrees and the minute hand 181.5 degrees.
   * The second hand only uses whole seconds, so it moves in 6 degree steps.
   */
  public final void computeAngles() {
    this.time.setToNow();
    this.secondFraction = this.time.second;
    this.minuteFraction = this.time.minute + (this.secondFraction / 60.0f);
    this.hourFraction = this.time.hour + (this.minuteFraction / 60.0f);
    this.timeChanged = true;
  }

  private final void registerTimeReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.TIME_TICK");
    filter.addAction("android.intent.action.TIME_SET");
    filter.addAction("android.intent.action.TIMEZONE_CHANGED");
    try {
      // Registration failures are swallowed, so the clock still draws but is refreshed only by the
      // per-second tick or by outside calls.
      getContext().registerReceiver(this.timeReceiver, filter);
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * Recomputes the hand positions and updates the spoken time, but does not redraw; callers that
   * need a redraw also call invalidate.
   */
  public final void refresh() {
    computeAngles();
    updateContentDescription(this.time);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The flag stops a second registration of the same receiver if the view is attached again
    // without a detach.
    if (!this.receiverRegistered) {
      this.receiverRegistered = true;
      registerTimeReceiver();
    }
    // A fresh Time uses the default zone, so a zone set by an earlier broadcast does not carry
    // over between attaches.
    this.time = new Time();
    refresh();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (this.receiverRegistered) {
      try {
        getContext().unregisterReceiver(this.timeReceiver);
      } catch (Exception e) {
        // ignore
      }
      this.receiverRegistered = false;
    }
    // Removing the pending tick, with the flag now false, keeps onDraw from rescheduling, so no
    // tick runs while the view is detached.
    removeCallbacks(this.tickRunnable);
  }

  private final void updateContentDescription(Time time) {
    long time2 = time.toMillis(false);
    // Gives accessibility services the shown time in 24-hour form.
    setContentDescription(DateUtils.formatDateTime(
        getContext(),
        time2,
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (this.timeChanged) {
      this.timeChanged = false;
    }
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    // With fixedSize set, the layout below uses the fixed dimensions in place of the view's
    // measured size.
    if (this.fixedSize) {
      viewWidth = this.fixedWidth;
      viewHeight = this.fixedHeight;
    }
    int offsetX = this.borderOffset;
    int offsetY = this.borderOffset;
    // The background is inset by borderOffset on every side: a 300 px wide view with a 10 px
    // offset fills x 10 to 290.
    this.backgroundRect.set(offsetX, offsetY, viewWidth - offsetX, viewHeight - offsetY);
    drawBackground(canvas, this.backgroundRect);

    // Centers the face: a 300 px view with a 200 px dial gives a margin of 50 and a face from 50
    // to 250. If the difference is odd, integer division leaves the rect one pixel wider than the
    // dial.
    int halfWidth = (viewWidth - this.dialWidth) / 2;
    int halfHeight = (viewHeight - this.dialHeight) / 2;
    this.faceRect.set(halfWidth, halfHeight, viewWidth - halfWidth, viewHeight - halfHeight);
    drawFace(canvas, this.faceRect);

    int handMargin = (viewWidth - this.handSize) / 2;
    // The hand rect uses the face's top and bottom but its own horizontal margin, so every hand
    // shares the view center as its pivot.
    this.handRect.set(handMargin, halfHeight, viewWidth - handMargin, viewHeight - halfHeight);
    // A full turn is 12 hours for the hour hand and 60 units for the others; hours past 12 give
    // more than 360 degrees, which rotates to the same place.
    drawRotatedHand(canvas, this.handRect, this.hourBitmap, this.hourFraction / 12.0f * 360.0f, hourPaint);
    drawRotatedHand(canvas, this.handRect, this.minuteBitmap, this.minuteFraction / 60.0f * 360.0f, minutePaint);
    drawRotatedHand(canvas, this.handRect, this.secondBitmap, this.secondFraction / 60.0f * 360.0f, secondPaint);

    // The overlay covers the full view, not the inset background area.
    this.backgroundRect.set(0, 0, viewWidth, viewHeight);
    drawOverlay(canvas, this.backgroundRect);

    // with a second hand, redraw every second while attached
    if (this.secondBitmap != null && this.receiverRegistered) {
      postDelayed(this.tickRunnable, 1000);
    }
  }

  /**
   * Body of tickRunnable: recomputes the time and redraws, and that draw posts the next tick.
   */
  public static void tick(AnalogClock analogClock) {
    refreshAndInvalidate(analogClock);
  }

  public static final void refreshAndInvalidate(AnalogClock analogClock) {
    analogClock.refresh();
    analogClock.invalidate();
  }

  public static final void refreshTime(AnalogClock analogClock) {
    analogClock.refresh();
  }

  private final void drawBackground(Canvas canvas, Rect bounds) {
    // Recycled bitmaps are skipped because drawing one throws.
    if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
      canvas.drawBitmap(this.backgroundBitmap, null, bounds, null);
    }
    Integer color = this.backgroundColor;
    if (color == null) return;
    // The rounded fill is drawn after the image, so an opaque color hides the background image and
    // a translucent one tints it.
    backgroundPaint.setColor(color.intValue());
    float bottom = bounds.bottom;
    float cr = this.cornerRadius;
    canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bottom, cr, cr, backgroundPaint);
  }

  private final void drawFace(Canvas canvas, Rect bounds) {
    if (this.faceBitmap != null && !this.faceBitmap.isRecycled()) {
      canvas.drawBitmap(this.faceBitmap, null, bounds, facePaint);
    }
  }

  private final void drawRotatedHand(Canvas canvas, Rect rect, Bitmap icon, float degrees, Paint paint) {
    if (icon == null || icon.isRecycled()) return;

    // Save and restore limit the rotation to this one hand, so later layers are drawn unrotated.
    canvas.save();
    canvas.rotate(degrees, rect.centerX(), rect.centerY());
    canvas.drawBitmap(icon, null, rect, paint);
    canvas.restore();
  }

  private final void drawOverlay(Canvas canvas, Rect bounds) {
    if (this.overlayBitmap != null && !this.overlayBitmap.isRecycled()) {
      // Drawn with no paint, so the overlay is never tinted by the hand or face colors.
      canvas.drawBitmap(this.overlayBitmap, null, bounds, null);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.timeChanged = true;
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
  }
}
