package com.wk.pixel4d;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.sensors.MySensorEventListener;

/**
 * Live wallpaper that hosts the parallax renderer on a GL surface inside each engine.
 */
public class Pixel4dWallpaperService extends WallpaperService {

   @Override
   public Engine onCreateEngine() {
      return new GLEngine();
   }

   class GLEngine extends Engine implements WallpaperRenderer.ThemeReloadListener, SharedPreferences.OnSharedPreferenceChangeListener {
      WallpaperGLSurfaceView glSurfaceView;
      WallpaperRenderer renderer;
      private SettingsObject settings;
      private MySensorEventListener sensorListener;

      @Override
      public void onCreate(SurfaceHolder surfaceHolder) {
         super.onCreate(surfaceHolder);
         Context context = Pixel4dWallpaperService.this;
         this.settings = new SettingsObject(context);
         this.sensorListener = new MySensorEventListener(context);
         this.renderer = new WallpaperRenderer(context, this.settings);
         this.renderer.setSensorListener(this.sensorListener);
         this.renderer.setListener(this);
         this.selectTheme();
         this.glSurfaceView = new WallpaperGLSurfaceView(context);
         this.glSurfaceView.setEGLContextClientVersion(2);
         this.glSurfaceView.setPreserveEGLContextOnPause(true);
         this.glSurfaceView.setRenderer(this.renderer);
         context.getSharedPreferences(SettingsObject.PREFS_NAME, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
      }

      @Override
      public void onVisibilityChanged(boolean visible) {
         super.onVisibilityChanged(visible);
         if (visible) {
            this.selectTheme();
            this.sensorListener.register();
            this.glSurfaceView.onResume();
         } else {
            this.glSurfaceView.onPause();
            this.sensorListener.unregister();
         }
      }

      // Lock theme while the keyguard shows, home theme otherwise
      private void selectTheme() {
         KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
         boolean locked = keyguardManager != null && keyguardManager.isKeyguardLocked();
         this.renderer.setThemeSelection(locked ? 1 : 0, false, this.settings.getCurrentThemeLock() == null ? 0 : 1);
      }

      @Override
      public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
         this.selectTheme();
         this.renderer.updateSettings();
         this.renderer.requestReload(true);
      }

      @Override
      public void onReload() {
         this.glSurfaceView.requestRender();
      }

      @Override
      public void onDestroy() {
         super.onDestroy();
         getSharedPreferences(SettingsObject.PREFS_NAME, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
         this.sensorListener.unregister();
         this.glSurfaceView.onDestroy();
      }

      // A GLSurfaceView that draws on the engine's surface instead of a window's
      class WallpaperGLSurfaceView extends GLSurfaceView {
         WallpaperGLSurfaceView(Context context) {
            super(context);
         }

         @Override
         public SurfaceHolder getHolder() {
            return getSurfaceHolder();
         }

         void onDestroy() {
            super.onDetachedFromWindow();
         }
      }
   }
}
