/*
 * Holds one widget's look as strings (text and background colors, background and border image
 * paths, font path) and is Serializable so it can travel as a whole. Colors stay as strings and
 * are turned into ints only when asked, through ColorParser, so a bad color string is met at read
 * time, not at construction.
 */
package com.calderio.zenlerex.widget.widgets.calendar.data;

import androidx.annotation.Keep;

import com.zenlerex.widget.utils.ColorParser;

import java.io.Serializable;

@Keep
public final class WidgetAttrs implements Serializable {
  private final String backgroundColor;
  private final String backgroundImage;
  private final String borderImage;
  private final String fontFamilyPath;
  private String textColor;

  public WidgetAttrs(String textColor, String backgroundColor, String backgroundImage, String borderImage, String fontFamilyPath) {
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
    this.backgroundImage = backgroundImage;
    this.borderImage = borderImage;
    this.fontFamilyPath = fontFamilyPath;
  }

  /**
   * Returns the background image path, not the background color; the color is read through
   * getBackgroundColorValue.
   */
  public final String getBackground() {
    return this.backgroundImage;
  }

  public final String getBorderImage() {
    return this.borderImage;
  }

  public final String getFontFamilyPath() {
    return this.fontFamilyPath;
  }

  public final Integer parseTextColor() {
    return ColorParser.INSTANCE.getColorOrNull(this.textColor);
  }

  /**
   * Unlike parseTextColor, this always yields an int.
   */
  public final int getTextColorValue() {
    // parses with the parser's default fallback color
    return ColorParser.INSTANCE.getColor(this.textColor);
  }

  public final int getBackgroundColorValue() {
    return ColorParser.INSTANCE.getColor(this.backgroundColor);
  }

  @Override
  public String toString() {
    // The labels differ from the field names (fontColor is textColor, bgColor is backgroundColor),
    // so logs must be searched by these labels.
    return "CalendarConfig(fontColor=" + this.textColor + ", bgColor=" + this.backgroundColor + ", backgroundImage=" + this.backgroundImage + ", borderImage=" + this.borderImage + ", fontFamilyPath=" + this.fontFamilyPath + ')';
  }

  /**
   * Defaults: empty text color, white background, no images, and a bundled font path.
   */
  public WidgetAttrs() {
    this("", "#FFFFFF", "", "", "common/SF-UI-Display-Black.ttf");
  }
}
