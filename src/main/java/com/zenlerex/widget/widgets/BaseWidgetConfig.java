/*
 * Holds a widget's style settings as immutable strings and a frame list: text color, font path,
 * background color, static background image, border image and background frame image names.
 * Getters turn the stored strings into usable values on demand. Colors go through ColorParser, and
 * the font is loaded through FontLoader with the application context on each call. Nothing parsed
 * is cached. Serializable, so a whole config can be stored or passed along.
 */
package com.zenlerex.widget.widgets;

import android.graphics.Typeface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;
import com.zenlerex.widget.utils.FontLoader;
import com.zenlerex.widget.utils.ColorParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class BaseWidgetConfig implements Serializable {
    private final String backgroundColor;
    private final String backgroundImage;
    private final String borderImage;
    private final List<String> bgGifImages;
    private final String fontFamilyPath;
    private final String textColor;

    public BaseWidgetConfig(String textColor, String fontFamilyPath, String backgroundColor, String backgroundImage, String borderImage, List<String> bgGifImages) {
        this.textColor = textColor;
        this.fontFamilyPath = fontFamilyPath;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.bgGifImages = bgGifImages;
    }

    /** Bits set in defaultsMask replace the matching argument with its default value. */
    public BaseWidgetConfig(String textColor, String fontFamilyPath, String backgroundColor, String backgroundImage, String borderImage, ArrayList<String> bgGifImages, int defaultsMask) {
        // Only bit 0x1 (text color becomes "") and bit 0x20 (frames become a new empty list) are
        // checked, and any other bit is ignored. For example, mask 0x21 replaces both, while mask
        // 0x1E passes every argument through.
        this((defaultsMask & 1) != 0 ? "" : textColor, fontFamilyPath, backgroundColor, backgroundImage, borderImage, (defaultsMask & 0x20) != 0 ? new ArrayList<>() : bgGifImages);
    }

    public BaseWidgetConfig() {
        // Every field is set to a non-null value, and the frame list is a fresh mutable list.
        this("", "", "", "", "", new ArrayList<>());
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final int getBgColor() {
        // Passes -1 to the parser as the fallback color.
        return ColorParser.INSTANCE.parseColor(this.backgroundColor, -1);
    }

    public final List<String> getBgGifImages() {
        return this.bgGifImages;
    }

    public final String getBorderImage() {
        return this.borderImage;
    }

    public final String getFontFamilyPath() {
        return this.fontFamilyPath;
    }

    public final Typeface getFont() {
        // Builds the typeface again on every call rather than keeping it.
        return FontLoader.INSTANCE.loadTypeface(Utils.getApp(), this.fontFamilyPath);
    }

    public final int getFontColor() {
        // A null text color is swapped for a fixed string before parsing, with -1 as the parser
        // fallback.
        return ColorParser.INSTANCE.parseColor(this.textColor == null ? "#FFFFFFF" : this.textColor, -1);
    }

    public final Integer getFontColorOrNull() {
        // Unlike getFontColor, gives the parser no fallback and returns its result as is.
        return ColorParser.INSTANCE.parseColorOrNull(this.textColor);
    }

    public final String getTextColor() {
        return this.textColor;
    }
}
