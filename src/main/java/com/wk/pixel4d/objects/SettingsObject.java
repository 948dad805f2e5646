package com.wk.pixel4d.objects;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Pair;

import com.google.gson.Gson;

/**
 * The parallax wallpaper's settings and the chosen home and lock themes, kept in SharedPreferences.
 */
public class SettingsObject {
   public static final String PREFS_NAME = "pixel4d_settings";
   public static final String KEY_QUALITY = "quality";
   public static final String KEY_ANIM_STRENGTH = "anim_strength";
   public static final String KEY_PARALLAX_STRENGTH = "parallax_strength";
   public static final String KEY_ANIMATION_TYPE = "animation_type";
   public static final String KEY_THEME = "theme";
   public static final String KEY_THEME_RENDER = "theme_render";
   public static final String KEY_THEME_LOCK = "theme_lock";
   public static final String KEY_THEME_LOCK_RENDER = "theme_lock_render";
   private final Context context;
   private final SharedPreferences preferences;
   private final Gson gson = new Gson();

   public SettingsObject(Context context) {
      this.context = context.getApplicationContext();
      this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
   }

   // 0 low, 1 normal, 2 high
   public int getQuality() {
      return this.preferences.getInt(KEY_QUALITY, 1);
   }

   public int getAnimStrength() {
      return this.preferences.getInt(KEY_ANIM_STRENGTH, 1);
   }

   public float getAnimStrengthF() {
      return this.getAnimStrength() * 0.1F;
   }

   public float getParallaxStrengthScaled() {
      return this.preferences.getInt(KEY_PARALLAX_STRENGTH, 5) * 0.0024F;
   }

   public int getAnimationType() {
      return this.preferences.getInt(KEY_ANIMATION_TYPE, 0);
   }

   public boolean isOnBatterySaveMode() {
      PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
      return powerManager != null && powerManager.isPowerSaveMode();
   }

   public Pair<ThemesListObject, RenderObject> getCurrentTheme() {
      return this.readTheme(KEY_THEME, KEY_THEME_RENDER);
   }

   public Pair<ThemesListObject, RenderObject> getCurrentThemeLock() {
      return this.readTheme(KEY_THEME_LOCK, KEY_THEME_LOCK_RENDER);
   }

   private Pair<ThemesListObject, RenderObject> readTheme(String themeKey, String renderKey) {
      String theme = this.preferences.getString(themeKey, null);
      if (theme == null) {
         return null;
      }

      String render = this.preferences.getString(renderKey, null);
      return new Pair<>(this.gson.fromJson(theme, ThemesListObject.class), render == null ? new RenderObject() : this.gson.fromJson(render, RenderObject.class));
   }
}
