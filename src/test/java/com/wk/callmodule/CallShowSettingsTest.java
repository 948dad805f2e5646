/*
 * Drives the common settings screen: with a picture in Glide's cache dir and a file and an empty
 * folder in the data dir, it checks that opening the screen only counts sizes, that switching call
 * show off goes through the close dialog, that confirming the clear dialog removes all three and
 * resets the count, and that logging out opens the logout hint screen. Counting and clearing
 * finish off the test thread, so await polls the main looper until the expected label appears.
 */
package com.wk.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;

import com.bumptech.glide.Glide;
import com.wk.callmodule.ui.activity.SettingCommonActivity;
import com.wk.callmodule.ui.dialog.CheckCloseCallShowDialog;
import com.wk.callmodule.util.MmkvConfigStore;
import com.xm.ark.adcore.logout.LogoutHintActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class CallShowSettingsTest {

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
     * round so posted UI updates land; the final assert fails the test if the condition never
     * held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void settingsTurnCallShowOffShowAndClearTheCacheAndLogOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cacheDir = Glide.getPhotoCacheDir(app);
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "picture"))) {
            out.write(new byte[2048]);
        }
        File record = new File(StoragePaths.INSTANCE.getDataDir(), "record");
        try (FileOutputStream out = new FileOutputStream(record)) {
            out.write(new byte[1024]);
        }
        File emptyFolder = new File(StoragePaths.INSTANCE.getDataDir(), "empty");
        assertTrue(emptyFolder.mkdirs());
        SettingCommonActivity activity = Robolectric.buildActivity(SettingCommonActivity.class).setup().get();
        assertTrue(activity.binding.itemCallShow.isChecked());
        // opening the screen only counts the cache and the data folder
        await(() -> "3".contentEquals(activity.binding.itemCleanCache.getContent()));
        assertTrue(record.exists());

        activity.binding.itemCallShow.performClick();
        // The switch click opens the close dialog as the latest dialog; confirming it closes the
        // dialog.
        CheckCloseCallShowDialog close = (CheckCloseCallShowDialog) ShadowDialog.getLatestDialog();
        close.dialogBinding().btnConfirm.performClick();
        assertFalse(close.isShowing());
        // Read after confirm; the stored default-disabled value is false.
        assertFalse(MmkvConfigStore.isDisabledByDefault());

        activity.binding.itemCleanCache.performClick();
        // Clearing starts only from the positive button of the confirmation alert.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "0".contentEquals(activity.binding.itemCleanCache.getContent()));
        assertFalse(new File(cacheDir, "picture").exists());
        assertFalse(record.exists());
        // The empty folder is removed too, so clearing deletes directories as well as files.
        assertFalse(emptyFolder.exists());

        activity.binding.itemLogoutAccount.performClick();
        assertEquals(LogoutHintActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
