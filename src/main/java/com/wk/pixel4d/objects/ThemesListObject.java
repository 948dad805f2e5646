package com.wk.pixel4d.objects;

/**
 * A parallax theme: the path of its layer image file and which layers it has or draws in "4D".
 */
public class ThemesListObject {
   public String realThemeFile;
   public boolean includedMiddle;
   public boolean includedFront;
   public boolean backIs4D;
   public boolean middleIs4D;
   public boolean frontIs4D;
}
