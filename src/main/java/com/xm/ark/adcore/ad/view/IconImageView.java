/*
 * Draws an image and, on top of it, an optional icon drawable and a short text label such as a
 * badge count. Setters store the icon, text, colours, margins and offsets and call invalidate.
 * onDraw places the icon from the view's horizontal centre, and it either centres the text on the
 * icon or, when there is no icon, aligns the text to the right margin. Nothing extra is drawn
 * until showContent sets the draw flag, and hideContent clears it again without losing the stored
 * values.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.utils.common.NumberUtils;

public class IconImageView extends AppCompatImageView {

    /**
     * Drawn at the size of its current bounds. setIcon resets those bounds to the intrinsic size,
     * so setIconSize must come after setIcon.
     */
    private Drawable icon;
    private int iconMarginTop;
    private String iconText;
    private float iconTextSize;
    private int iconTextColor;
    /**
     * Reused for every text measurement in onDraw instead of allocating a rect per frame.
     */
    private Rect textBounds;
    /**
     * True when the stored text is digits only; such text skips the one-dp upward shift in onDraw.
     */
    private boolean useAltBaseline;
    /**
     * False by default, so a new view draws neither icon nor text until showContent is called.
     */
    private boolean shouldDraw;
    private Paint paint;
    private int iconMarginRight;
    /**
     * Suffix appended to truncated text. It is also drawn as the whole label when the text is at
     * least as wide as the icon.
     */
    private final String overflowText = StringDecoder.decode("");
    private int textXOffset;
    private int textYOffset;
    /**
     * Pixel size of one dp taken from the system display metrics, for example 3 px at density 3.
     */
    private float baselineOffset;

    public float getIconTextSize() {
        long startTime = System.currentTimeMillis();
        float value = iconTextSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public int getIconTextColor() {
        long startTime = System.currentTimeMillis();
        int value = iconTextColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public Drawable getIcon() {
        long startTime = System.currentTimeMillis();
        Drawable value = icon;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public int getIconMarginTop() {
        long startTime = System.currentTimeMillis();
        int value = iconMarginTop;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public String getIconText() {
        long startTime = System.currentTimeMillis();
        String value = iconText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    private void initPaint() {
        long startTime = System.currentTimeMillis();
        paint = new Paint();
        paint.setAntiAlias(true);
        baselineOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public int getTextYOffset() {
        long startTime = System.currentTimeMillis();
        int value = textYOffset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public int getTextXOffset() {
        long startTime = System.currentTimeMillis();
        int value = textXOffset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public int getIconMarginRight() {
        long startTime = System.currentTimeMillis();
        int value = iconMarginRight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return value;
    }

    public void hideContent() {
        long startTime = System.currentTimeMillis();
        // The image itself is still drawn by super.onDraw; only the icon and text are suppressed.
        shouldDraw = false;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long startTime = System.currentTimeMillis();
        super.onDraw(canvas);

        if (icon == null && iconText == null) {
            return;
        }
        int left = this.getWidth();

        if (icon != null && shouldDraw) {
            canvas.save();
            // The icon's left edge sits at the horizontal centre plus the right margin, so a
            // positive margin pushes it right. Integer division drops half a pixel on odd widths.
            canvas.translate(left / 2 + iconMarginRight, iconMarginTop);
            icon.draw(canvas);
            canvas.restore();
        }

        if (iconText != null && shouldDraw) {
            paint.setTextSize(iconTextSize);
            paint.setColor(iconTextColor);
            float textHeight;
            float textWidth;
            String text = iconText;
            boolean altBaseline = useAltBaseline;
            // Height comes from the glyph bounds and width from measureText, so vertical placement
            // follows the painted ink and horizontal placement follows the advance width.
            paint.getTextBounds(text, 0, text.length(), textBounds);
            textHeight = textBounds.height();
            textWidth = paint.measureText(text);
            float tX;
            float tY;
            // Without an icon, the text ends iconMarginRight pixels from the right edge, and its
            // baseline sits one text height below the top margin.
            tX = left - iconMarginRight - textWidth;
            tY = iconMarginTop + textHeight;

            if (icon != null) {
                Rect iconBounds = icon.getBounds();
                int iconWidth = iconBounds.width();
                int iconHeight = iconBounds.height();
                // A label at least as wide as the icon is replaced by the overflow suffix alone
                // and remeasured, and it always gets the baseline shift.
                if (iconWidth <= textWidth) {
                    text = overflowText;
                    paint.getTextBounds(text, 0, text.length(), textBounds);
                    textHeight = textBounds.height();
                    textWidth = paint.measureText(text);
                    altBaseline = false;
                }

                // Centres the text in the icon's box and adds the offsets. Example: width 100,
                // right margin 10, top margin 4, a 20 by 20 icon and text 12 wide and 10 high give
                // x = 50 + 10 + 4 = 64 and y = 4 + 10 + 5 = 19, before any baseline shift.
                tX = left / 2 + iconMarginRight + (iconWidth - textWidth) / 2 + textXOffset;
                tY = iconMarginTop + textHeight + (iconHeight - textHeight) / 2 + textYOffset;
            }

            // Text that is not digits only is raised by one dp, so the y of 19 above becomes 16 at
            // density 3.
            if (!altBaseline) {
                tY -= baselineOffset;
            }
            canvas.drawText(text, tX, tY, paint);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void showContent() {
        long startTime = System.currentTimeMillis();
        // Sets the flag read by onDraw and requests a redraw; the stored values need no reset.
        shouldDraw = true;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setIconSize(int width, int height) {
        long startTime = System.currentTimeMillis();
        // Without an icon the size is not kept, so a later setIcon uses the intrinsic size
        // instead.
        if (this.icon != null) {
            this.icon.setBounds(0, 0, width, height);
        }
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setIcon(Drawable iconDrawable) {
        long startTime = System.currentTimeMillis();
        this.icon = iconDrawable;
        if (icon != null) {
            // The intrinsic size becomes the default bounds. onDraw reads width and height from
            // these bounds, both to draw the icon and to centre the text.
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            icon.setBounds(0, 0, width, height);
        }
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setIconMarginRight(int iconMarginRight) {
        long startTime = System.currentTimeMillis();
        this.iconMarginRight = iconMarginRight;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setIconMarginTop(int iconMarginTop) {
        long startTime = System.currentTimeMillis();
        this.iconMarginTop = iconMarginTop;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * 文本超过三个字符时只保留前两个字符并加上后缀
     */
    public void setIconText(String text) {
        long startTime = System.currentTimeMillis();
        // Example: "12345" becomes "12" followed by the overflow suffix. Text of three characters
        // or fewer, and null, are stored unchanged.
        if (text != null && text.length() > 3) {
            text = text.substring(0, 2) + overflowText;
        }
        this.iconText = text;
        // Checked on the text as stored, after any truncation, and decides whether onDraw applies
        // the baseline shift.
        this.useAltBaseline = NumberUtils.isDigitsOnly(text);
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setIconTextColor(int iconTextColor) {
        long startTime = System.currentTimeMillis();
        this.iconTextColor = iconTextColor;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setIconTextSize(float iconTextSize) {
        long startTime = System.currentTimeMillis();
        this.iconTextSize = iconTextSize;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setTextXOffset(int textXOffset) {
        long startTime = System.currentTimeMillis();
        this.textXOffset = textXOffset;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setTextYOffset(int textYOffset) {
        long startTime = System.currentTimeMillis();
        this.textYOffset = textYOffset;
        invalidate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Every constructor sets the same defaults: white text, a shared bounds rect and the
     * anti-aliased paint. Text size and offsets stay zero until set.
     */
    public IconImageView(Context context) {
        super(context);
        iconTextColor = android.graphics.Color.WHITE;
        textBounds = new Rect();
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconTextColor = android.graphics.Color.WHITE;
        textBounds = new Rect();
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iconTextColor = android.graphics.Color.WHITE;
        textBounds = new Rect();
        initPaint();
    }
}
