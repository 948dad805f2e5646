/*
 * Tests the wallpaper download helper against local files reached through file URIs. A saved
 * download must return the same bytes, be announced by a broadcast carrying its URI, and be
 * recorded once in the database even when repeated. Applying the record must open the dynamic
 * wallpaper preview with the downloaded file as the video path, and a missing source must report
 * fail. All results come through one callback, which collects files in downloaded and counts fail
 * calls.
 */
package com.wk.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.kylin.room.Db;
import com.kylin.room.data.DownloadInfo;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.WallpaperDownloadHelper;
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DownloadCallback;
import unnamed.VoiceController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<File> downloaded = new ArrayList<>();
    private final AtomicInteger failures = new AtomicInteger();
    /**
     * Collects successful files in arrival order, so downloaded.get(2) below is the file from the
     * third download, the one that applyWallpaper makes.
     */
    private final DownloadCallback callback = new DownloadCallback() {
        @Override public void onSuccess(WallPaperSourceBean.RecordsBean recordsBean, File file) { downloaded.add(file); }
        @Override public void fail() { failures.incrementAndGet(); }
    };

    /**
     * Polls for up to 500 rounds of 10 ms until count files have arrived, draining the main looper
     * each round so that callbacks posted there run.
     */
    private void awaitDownloads(int count) throws Exception {
        for (int i = 0; i < 500 && downloaded.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A no-op job is then run through Db.execute and awaited for up to five seconds, so the
        // database reads that follow come after a job queued once the downloads were reported.
        CountDownLatch written = new CountDownLatch(1);
        Db.Companion.execute(dao -> { written.countDown(); return null; });
        assertTrue(written.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void downloadRecordsOnceScansAndAppliesAsLiveWallpaper() throws Exception {
        // Five bytes of 7 are written to a cache file whose file URI becomes the record's source,
        // so the download can be compared byte for byte.
        byte[] content = {7, 7, 7, 7, 7};
        File source = new File(app.getCacheDir(), "remote.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) { out.write(content); }
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(5);
        record.setType(1);
        record.setSourceUrl(Uri.fromFile(source).toString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        WallpaperDownloadHelper helper = WallpaperDownloadHelper.getInstance();
        helper.downloadWithPermission(record, callback, false, WallpaperDownloadHelper.MODE_SAVE);
        awaitDownloads(1);
        assertArrayEquals(content, Files.readAllBytes(downloaded.get(0).toPath()));
        // The most recent broadcast must carry the saved file's URI as its data.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Uri.fromFile(downloaded.get(0)), scan.getData());
        List<DownloadInfo> saved = Db.Companion.query(dao -> dao.queryDownloadsByType(1));
        assertEquals(1, saved.size());
        assertEquals(downloaded.get(0).getAbsolutePath(), saved.get(0).getSourceUrl());
        assertEquals(5, saved.get(0).getId());

        // Downloading the same record again still gives the callback a file, but the database and
        // loadRecordsByType must each hold a single entry for type 1.
        helper.downloadWithPermission(record, callback, false, WallpaperDownloadHelper.MODE_SAVE);
        awaitDownloads(2);
        assertEquals(1, Db.Companion.query(dao -> dao.queryDownloadsByType(1)).size());
        assertEquals(1, helper.loadRecordsByType(1).size());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Applying the record downloads it a third time, starts the preview activity from the
        // host, stores the third file as the video path and leaves one settings row across scenes
        // 1 and 2.
        helper.applyWallpaper(host, record, false, 1, callback, false, 1);
        awaitDownloads(3);
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicWallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(downloaded.get(2).getAbsolutePath(), VoiceController.getVideoPath(app));
        assertEquals(Integer.valueOf(1), Db.Companion.query(dao -> dao.countSettingsByScenes(java.util.Arrays.asList(1, 2))));
    }

    @Test
    public void aVideoDownloadThatFailsReportsFail() throws Exception {
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(6);
        record.setType(2);
        // missing.mp4 is never written, so the download has nothing to read; the test polls until
        // fail is counted and then expects exactly one call and no file.
        record.setSourceUrl(Uri.fromFile(new File(app.getCacheDir(), "missing.mp4")).toString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperDownloadHelper.getInstance().downloadWithPermission(record, callback, false, WallpaperDownloadHelper.MODE_SAVE);
        for (int i = 0; i < 500 && failures.get() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, failures.get());
        assertTrue(downloaded.isEmpty());
    }
}
