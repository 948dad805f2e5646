/*
 * Runs one permission request at a time: a requestType method asks PermissionChecker2 whether the
 * permission is already in place and, if not, records the type and hands the PlaybackIntentConfig
 * to runTask, which starts the activity the config describes. Before that launch, runTask starts a
 * Timer that posts POLL_MESSAGE to a main-looper Handler every second, and each message runs
 * checkPermission. When resolvePermissionState reports state 3, checkPermission reports to the
 * ResultCallback, stops polling and may open app settings. requestType, running, timer and handler
 * are shared by the request methods, the timer thread and the main thread.
 */
package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenberen.ringshow.accessibilitysuper.util.PermissionIntentUtil;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.DeviceChecks;
import unnamed.PlaybackIntentConfig;
import unnamed.RomCompat;
import unnamed.RomDetector3;
import unnamed.SettingsLauncher;

public class PermissionWatcher {
   /**
    * Message code the timer sends; the handler ignores any other code.
    */
   private static final int POLL_MESSAGE = 999;
   private Activity activity;
   private ResultCallback callback;
   private Handler handler;
   /**
    * True from startPolling until stopPolling; it blocks a second timer and lets the handler drop
    * messages that are still queued.
    */
   private boolean running;
   /**
    * 0 means nothing has been requested, and checkPermission then does nothing; each request
    * overwrites it, so polling checks only the latest type.
    */
   private int requestType = 0;
   private Class targetClass;
   private Timer timer;

   public PermissionWatcher(Activity activity, Class targetClass, ResultCallback callback) {
      this.activity = activity;
      this.targetClass = targetClass;
      // Created here so the handler exists before any timer tick; getHandler returns this same
      // instance afterwards.
      this.handler = this.getHandler();
      this.callback = callback;
   }

   static boolean isRunning(PermissionWatcher watcher) {
      return watcher.running;
   }

   private void notifyTask(PlaybackIntentConfig playbackIntentConfig) {
      onTaskDone(playbackIntentConfig, true);
   }

   /**
    * Polling starts before the launch so that the user's return from the settings screen is
    * noticed.
    */
   private void runTask(PlaybackIntentConfig playbackIntentConfig) {
      this.startPolling();
      if(this.isSpecialCase()) {
         this.notifyTask(playbackIntentConfig);
         (new Handler()).postDelayed(new Runnable() {
            public void run() {
               playbackIntentConfig.startActivity(PermissionWatcher.this.activity);
               // For types 1 and 11, when the RomDetector3 property is true and the config's
               // intent cannot be resolved, launchSettings is tried as a fallback.
               if((PermissionWatcher.this.requestType == 1 || PermissionWatcher.this.requestType == 11) && RomDetector3.isPropEqualTrue() && PermissionIntentUtil.isIntentUnresolvable(PermissionWatcher.this.activity, playbackIntentConfig.getIntent()) && PermissionIntentUtil.launchSettings(PermissionWatcher.this.activity, playbackIntentConfig.getIntent())) {
                  return;
               }

            }
         }, 200L);
      } else {
         // For types 1 and 11, a successful launchSettings fallback turns this true; a failed
         // fallback returns without scheduling, and polling keeps running.
         boolean started = playbackIntentConfig.startActivity(this.activity);
         if(this.requestType == 1 || this.requestType == 11) {
            if(RomDetector3.isPropEqualTrue() && PermissionIntentUtil.isIntentUnresolvable(this.activity, playbackIntentConfig.getIntent())) {
               if(PermissionIntentUtil.launchSettings(this.activity, playbackIntentConfig.getIntent())) {
                  started = true;
               } else {
                  return;
               }
            }
         }

         // Only a successful launch schedules the 500 ms canRetry check.
         if(started) {
            this.scheduleTask(playbackIntentConfig);
            return;
         }
      }

   }

   /**
    * Runs on the main thread once per POLL_MESSAGE; any state other than 3 leaves polling on for
    * the next tick.
    */
   private void checkPermission() {
      int currentType = this.requestType;
      if(currentType != 0) {
         int state = PermissionChecker2.resolvePermissionState(this.activity, currentType, 3);
         if(state == 3) {
            this.callback.onResult(this.requestType, state);
            this.stopPolling();
            // App settings open unless both brand and ROM checks hold. Polling stops once granted.
            if(!DeviceChecks.hasBrandSubstring() || !RomCompat.isRomVersionAtLeast31()) {
               SettingsLauncher.openAppSettings(this.activity.getApplicationContext(), this.targetClass, this.requestType);
               return;
            }
         }
      }

   }

   /**
    * Example: on API 26, with PermissionIntentUtil.hasPermission false, the result is true
    * whatever the brand checks return.
    */
   private boolean canRetry() {
      boolean result;
      if((DeviceChecks.hasBrandKeyword() || RomCompat.isRomSupportedCompat() || 24 <= Build.VERSION.SDK_INT) && !PermissionIntentUtil.hasPermission(this.activity)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private void onTaskDone(PlaybackIntentConfig playbackIntentConfig, boolean b) {
   }

   /**
    * If the accessibility service is already enabled, nothing happens, not even polling; every
    * requestType method follows this pattern with its own check.
    */
   public void requestType1(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isAccessibilityServiceEnabled(this.activity)) {
         this.requestType = 1;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType10(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.areNotificationsEnabled2(this.activity)) {
         this.requestType = 10;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType100(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isAutoStartAllowed()) {
         this.requestType = 100;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType101(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isDefaultDialer(this.activity)) {
         this.requestType = 101;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType11(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isShortcutPermissionGranted()) {
         this.requestType = 11;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType12(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isFloatWindowAllowed(this.activity)) {
         this.requestType = 12;
         this.runTask(playbackIntentConfig);
      }

   }

   /**
    * Uses the same check as type 11, but records 13, so resolvePermissionState sees a different
    * type and runTask skips the launchSettings fallback.
    */
   public void requestType13(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isShortcutPermissionGranted()) {
         this.requestType = 13;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType2(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isAppInEnabledServices(this.activity, "")) {
         this.requestType = 2;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType3(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isDefaultPermissionGranted()) {
         this.requestType = 3;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType31(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.canWriteSettings(this.activity)) {
         this.requestType = 31;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType32(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isPopupAllowed(this.activity)) {
         this.requestType = 32;
         this.runTask(playbackIntentConfig);
      }

   }

   public void requestType4(PlaybackIntentConfig playbackIntentConfig) {
      if(!PermissionChecker2.isUsageAccessGranted(this.activity)) {
         this.requestType = 4;
         this.runTask(playbackIntentConfig);
      }

   }

   /**
    * After 500 ms, onTaskDone runs with false only if canRetry holds at that moment.
    */
   private void scheduleTask(final PlaybackIntentConfig playbackIntentConfig) {
      this.handler = this.getHandler();
      this.handler.postDelayed(new Runnable() {
         public void run() {
            if(PermissionWatcher.this.canRetry()) {
               PermissionWatcher.this.onTaskDone(playbackIntentConfig, false);
            }

         }
      }, 500L);
   }

   public void stop() {
      this.stopPolling();
   }

   /**
    * Repeated calls are harmless; only the first call after a start cancels the timer and clears
    * it, so startPolling can create a new one.
    */
   public void stopPolling() {
      if(this.running) {
         this.running = false;
         if(this.timer != null) {
            this.timer.cancel();
            this.timer = null;
            return;
         }
      }

   }

   private Handler getHandler() {
      if(this.handler == null) {
         // Bound to the main looper, so checkPermission runs on the main thread even though the
         // Timer fires on its own thread.
         this.handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message message) {
               // Messages already queued when polling stops are dropped here, because running is
               // false by then.
               if(message.what == POLL_MESSAGE && PermissionWatcher.isRunning(PermissionWatcher.this)) {
                  PermissionWatcher.this.checkPermission();
                  return;
               }

            }
         };
      }

      return this.handler;
   }

   /**
    * Example: if either brand check holds and the accessibility service is off, the result is true
    * and runTask delays the launch by 200 ms.
    */
   private boolean isSpecialCase() {
      boolean result;
      if((!DeviceChecks.isBrandVersionAtLeastThree() && !DeviceChecks.hasBrandSubstring()) || PermissionChecker2.isAccessibilityServiceEnabled(this.activity)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Does nothing while running; the first tick comes after 1000 ms and then every 1000 ms, and
    * the timer thread only posts a message.
    */
   public void startPolling() {
      if(!this.running) {
         this.running = true;
         this.getHandler();
         this.timer = new Timer();
         this.timer.schedule(new TimerTask() {
            public void run() {
               PermissionWatcher.this.handler.sendEmptyMessage(POLL_MESSAGE);
            }
         }, 1000L, 1000L);
      }

   }

   /**
    * Called on the main thread from checkPermission, which only ever passes state 3.
    */
   public interface ResultCallback {
      void onResult(int requestType, int state);
   }
}
