/*
 * Finds the PlaybackIntentConfig whose flags match a task flag and passes it to the shared
 * PermissionWatcher's requestType method for that flag. dispatchTask first asks
 * resolvePermissionState for the flag: state 3 may open app settings and returns 1, and every
 * other path returns 2. One watcher serves all calls, so its polling follows the most recent
 * dispatch.
 */
package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.app.Activity;

import java.util.List;

import unnamed.DeviceChecks;
import unnamed.PlaybackIntentConfig;
import unnamed.RomCompat;
import unnamed.SettingsLauncher;

public class TaskDispatcher {
   private Activity activity = null;
   private List<PlaybackIntentConfig> tasks = null;
   private PermissionWatcher watcher;

   public TaskDispatcher(Activity activity, List<PlaybackIntentConfig> tasks) {
      this.activity = activity;
      this.tasks = tasks;
      // The callback ignores results, so this class never sees watcher results. Polling starts with
      // the first request.
      this.watcher = new PermissionWatcher(activity, activity.getClass(), new PermissionWatcher.ResultCallback() {
         public void onResult(int requestType, int state) {
         }
      });
   }

   /**
    * Example: flag 4 with a matching config and a state other than 3 calls requestType4 and
    * returns 2.
    */
   public int dispatchTask(int taskFlag) {
      PlaybackIntentConfig cfg = null;
      // The first config with matching flags wins; later duplicates are ignored.
      for (PlaybackIntentConfig item : this.tasks) {
         if (item.getFlags() == taskFlag) {
            cfg = item;
            break;
         }
      }
      // Checked before the null test, so a flag already in state 3 returns 1 even when no config
      // matches.
      int resolveBefore = PermissionChecker2.resolvePermissionState(this.activity.getApplicationContext(), taskFlag, 3);
      if (resolveBefore == 3) {
         if (!DeviceChecks.hasBrandSubstring() || !RomCompat.isRomVersionAtLeast31()) {
            SettingsLauncher.openAppSettings(this.activity.getApplication().getApplicationContext(), this.activity.getClass(), taskFlag);
         }
         return 1;
      }
      if (cfg == null) {
         return 2;
      }
      // A flag not listed here returns 2 without starting any request.
      switch (taskFlag){
         case 1:
            this.watcher.requestType1(cfg);
            break;
         case 10:
            this.watcher.requestType10(cfg);
            break;
         case 11:
            this.watcher.requestType11(cfg);
            break;
         case 12:
            this.watcher.requestType12(cfg);
            break;
         case 13:
            this.watcher.requestType13(cfg);
            break;
         case 2:
            this.watcher.requestType2(cfg);
            break;
         case 3:
            this.watcher.requestType3(cfg);
            break;
         case 31:
            this.watcher.requestType31(cfg);
            break;
         case 32:
            this.watcher.requestType32(cfg);
            break;
         case 4:
            this.watcher.requestType4(cfg);
            break;
         case 100:
            this.watcher.requestType100(cfg);
            break;
         case 101:
            this.watcher.requestType101(cfg);
            break;
      }
      return 2;

   }
}
