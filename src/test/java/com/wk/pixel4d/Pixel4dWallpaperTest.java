/*
 * Tests the live-wallpaper engine and its renderer without a real GL surface. Each test writes a
 * theme and render settings as JSON into shared preferences, starts an engine by hand through
 * create, surface created and surface changed, and then calls onDrawFrame directly. Results are
 * read from renderer fields by reflection: the current theme index, the 4D texture ids and the
 * model-view-projection matrix. A custom WallpaperManager shadow records clear calls for the
 * missing-file case.
 */
package com.wk.pixel4d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.gson.Gson;
import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.objects.ThemesListObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Pixel4dWallpaperTest {
   private final Application app = RuntimeEnvironment.getApplication();

   /**
    * Writes an 8x8 PNG into the files dir and returns its path, so a theme has a real layer file
    * that decodes.
    */
   private String layerFile(String name) throws Exception {
      File file = new File(app.getFilesDir(), name);
      try (FileOutputStream out = new FileOutputStream(file)) {
         Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      return file.getPath();
   }

   /**
    * Stores one theme under key and a default RenderObject under renderKey; commit makes the write
    * finish before this returns.
    */
   private void chooseTheme(String key, String renderKey, String path, boolean is4D) {
      ThemesListObject theme = new ThemesListObject();
      theme.realThemeFile = path;
      // Middle and front layers are marked included, and is4D sets both the back and front 4D
      // flags.
      theme.includedMiddle = theme.includedFront = true;
      theme.backIs4D = theme.frontIs4D = is4D;
      app.getSharedPreferences(SettingsObject.PREFS_NAME, Context.MODE_PRIVATE).edit()
         .putString(key, new Gson().toJson(theme)).putString(renderKey, new Gson().toJson(new RenderObject())).commit();
   }

   /**
    * Runs engine onCreate, then surface created, then a 1080x1920 surface change, passing null for
    * the GL arguments.
    */
   private Pixel4dWallpaperService.GLEngine startEngine() {
      Pixel4dWallpaperService service = Robolectric.buildService(Pixel4dWallpaperService.class).create().get();
      Pixel4dWallpaperService.GLEngine engine = (Pixel4dWallpaperService.GLEngine) service.onCreateEngine();
      engine.onCreate(engine.getSurfaceHolder());
      engine.renderer.onSurfaceCreated(null, null);
      engine.renderer.onSurfaceChanged(null, 1080, 1920);
      return engine;
   }

   private ThemesListObject shownTheme(WallpaperRenderer renderer) {
      // currentTheme is an index into the themes array, so the shown theme is
      // themes[currentTheme].
      int current = ReflectionHelpers.getField(renderer, "currentTheme");
      return ((ThemesListObject[]) ReflectionHelpers.getField(renderer, "themes"))[current];
   }

   @Test
   public void engineCreatesRendererWithChosenThemeAndDraws() throws Exception {
      String path = layerFile("home.png");
      chooseTheme(SettingsObject.KEY_THEME, SettingsObject.KEY_THEME_RENDER, path, true);
      Pixel4dWallpaperService.GLEngine engine = startEngine();
      assertTrue(engine.renderer.isFrameReady());
      engine.renderer.onDrawFrame(null);
      assertEquals(path, shownTheme(engine.renderer).realThemeFile);
      int[][] textures4D = ReflectionHelpers.getField(engine.renderer, "textureIds4D");
      // A non-zero id in slot [0][0] shows a 4D texture was generated; a non-zero mvp[15] shows
      // the matrix was computed rather than left all zero.
      assertNotEquals(0, textures4D[0][0]);
      float[] mvp = ReflectionHelpers.getField(engine.renderer, "mvpMatrix");
      assertNotEquals(0f, mvp[15], 0f);
   }

   @Test
   public void sensorTiltMovesLayers() throws Exception {
      chooseTheme(SettingsObject.KEY_THEME, SettingsObject.KEY_THEME_RENDER, layerFile("home.png"), false);
      // Animation strength 0 is stored before the engine starts, and the test still expects a tilt
      // to move the layers.
      app.getSharedPreferences(SettingsObject.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(SettingsObject.KEY_ANIM_STRENGTH, 0).commit();
      Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      SensorManager sensorManager = app.getSystemService(SensorManager.class);
      shadowOf(sensorManager).addSensor(accelerometer);
      Pixel4dWallpaperService.GLEngine engine = startEngine();
      engine.onVisibilityChanged(true);
      // A flat reading, with gravity all on z, gives a level matrix; drawing again without a new
      // reading leaves it unchanged, and a tilted reading of 4, 3, 8 changes it.
      shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.8f}).build());
      engine.renderer.onDrawFrame(null);
      float[] level = ((float[]) ReflectionHelpers.getField(engine.renderer, "mvpMatrix")).clone();
      engine.renderer.onDrawFrame(null);
      assertArrayEquals(level, ReflectionHelpers.getField(engine.renderer, "mvpMatrix"), 0f);
      shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{4f, 3f, 8f}).build());
      engine.renderer.onDrawFrame(null);
      assertFalse(Arrays.equals(level, ReflectionHelpers.getField(engine.renderer, "mvpMatrix")));
   }

   @Test
   public void lockScreenShowsLockTheme() throws Exception {
      String home = layerFile("home.png");
      String lock = layerFile("lock.png");
      chooseTheme(SettingsObject.KEY_THEME, SettingsObject.KEY_THEME_RENDER, home, false);
      chooseTheme(SettingsObject.KEY_THEME_LOCK, SettingsObject.KEY_THEME_LOCK_RENDER, lock, false);
      Pixel4dWallpaperService.GLEngine engine = startEngine();
      engine.renderer.onDrawFrame(null);
      assertEquals(home, shownTheme(engine.renderer).realThemeFile);
      // Locking the keyguard and then making the engine visible switches the renderer to the lock
      // theme on the next frame.
      shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
      engine.onVisibilityChanged(true);
      engine.renderer.onDrawFrame(null);
      assertEquals(lock, shownTheme(engine.renderer).realThemeFile);
   }

   @Test
   public void changedThemeReloadsOnNextFrame() throws Exception {
      chooseTheme(SettingsObject.KEY_THEME, SettingsObject.KEY_THEME_RENDER, layerFile("home.png"), false);
      Pixel4dWallpaperService.GLEngine engine = startEngine();
      engine.renderer.onDrawFrame(null);
      String next = layerFile("next.png");
      // Rewriting the stored theme while the engine runs is picked up on the next onDrawFrame with
      // no restart.
      chooseTheme(SettingsObject.KEY_THEME, SettingsObject.KEY_THEME_RENDER, next, true);
      engine.renderer.onDrawFrame(null);
      assertTrue(engine.renderer.isFrameReady());
      assertEquals(next, shownTheme(engine.renderer).realThemeFile);
   }

   // Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks, so this test records clear() itself
   @Implements(WallpaperManager.class)
   public static class ClearRecordingWallpaperManager {
      /**
       * Static and shared across tests, so the test clears it before use.
       */
      static final List<Integer> cleared = new ArrayList<>();

      @Implementation
      protected void clear(int which) {
         cleared.add(which);
      }
   }

   @Test
   @Config(shadows = ClearRecordingWallpaperManager.class)
   public void missingThemeFileClearsWallpaper() throws Exception {
      ClearRecordingWallpaperManager.cleared.clear();
      // The theme path names a file that was never written.
      chooseTheme(SettingsObject.KEY_THEME, SettingsObject.KEY_THEME_RENDER, new File(app.getFilesDir(), "gone.png").getPath(), false);
      Pixel4dWallpaperService.GLEngine engine = startEngine();
      // A missing file clears the system wallpaper and then the lock wallpaper, in that order, and
      // leaves the renderer not ready; drawing then leaves the matrix all zero.
      assertEquals(Arrays.asList(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK), ClearRecordingWallpaperManager.cleared);
      assertFalse(engine.renderer.isFrameReady());
      engine.renderer.onDrawFrame(null);
      assertArrayEquals(new float[16], ReflectionHelpers.getField(engine.renderer, "mvpMatrix"), 0f);
   }
}
