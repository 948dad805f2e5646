/*
 * Downloads wallpaper images and videos, records them in the app database, and passes the
 * resulting files to the wallpaper setters. Public entry points either ask for permission first
 * (downloadWithPermission and its two variants) or call downloadImageWithProgress or
 * downloadVideoWithProgress directly. Those methods pick target directories by mode, drive an
 * optional progress dialog, and route the file to handleDownloadedImage or handleDownloadedVideo.
 * The handlers store a DownloadInfo row in save mode, notify the DownloadCallback on the UI thread
 * and broadcast the file. The apply paths chain a download in apply mode with VoiceController or
 * WallpaperUtils, then upsert a SettingInfo row through saveSettingInfo, which limits wheel state
 * once 30 scene 1 and 2 rows exist.
 */
package com.wk.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.utils.DebugLog;
import com.kylin.room.Db;
import com.kylin.room.WallpaperDao;
import com.kylin.room.data.DownloadInfo;
import com.kylin.room.data.SettingInfo;
import com.tools.base.utils.FileDownloadUtil;
import com.tools.base.utils.LogUtils2;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.dialog.AdAskDialog;
import com.wk.wallpaper.view.DownloadingDialog;
import com.wk.wallpaper.view.ToastHelper;
import com.wk.wallpapersdk.service.WallpaperSetListener;
import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppPrefs;
import unnamed.DownloadCallback;
import unnamed.VoiceController;
import unnamed.WallpaperUtils;

public class WallpaperDownloadHelper {
    /**
     * Shared lazily created instance; the class holds no per-download fields, so every call keeps
     * its own dialog and callback state in locals.
     */
    public static WallpaperDownloadHelper instance;
    /**
     * Boxed Integer constants; comparing them with an int mode unboxes them, so the check is
     * numeric equality (1 means save, 2 means apply).
     */
    public static final Integer MODE_SAVE = 1;
    public static final Integer MODE_APPLY = 2;
    public static final int REQUEST_CODE_WALLPAPER = 100;
    public static final int REQUEST_CODE_WALLPAPER_ALT = 101;

    /**
     * Creates the instance on first use, checking again inside the class lock so that two threads
     * racing through the first check create only one object.
     */
    public static WallpaperDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (WallpaperDownloadHelper.class) {
                if (instance == null) {
                    instance = new WallpaperDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads a video and reports progress through an optional dialog, then hands the file or a
     * null to handleDownloadedVideo; the url argument is the key used to build the target
     * directories.
     */
    private void downloadVideoWithProgress(WallPaperSourceBean.RecordsBean recordsBean,
                                           DownloadCallback listener, boolean showDownLoadingDialog, int mode, String url) {
        // A one-element array lets the progress lambda clear the dialog reference, which a plain
        // local captured by a lambda could not do; with no AppCompatActivity on top, it stays null
        // and no dialog appears.
        DownloadingDialog[] downloadingDialog = {null};
        Activity activity = PathAnimationImpl.getTopActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            downloadingDialog[0] = DownloadingDialog.Companion.create((AppCompatActivity) activity);
        }

        System.currentTimeMillis();
        AtomicBoolean isAlreadyRunning = new AtomicBoolean(false);

        // Save mode writes to the video directory and uses the cache directory as the save
        // directory.
        String woffDir = WallpaperPaths.getVideoDir(url);
        String saveDir = WallpaperPaths.getVideoCacheDir(url);
        // 为了设置壁纸，取litDir
        if (mode == MODE_APPLY) {
            // 如果有sd卡权限直接在sd卡下载
            woffDir = WallpaperPaths.getVideoCacheDir(url);
            // In apply mode the roles swap: the download goes to the cache directory, and the
            // video directory is the save directory only when the permission check returns 0
            // (granted); otherwise an empty save directory is passed.
            saveDir = ContextCompat.checkSelfPermission(Utils.getApp(),
                    StringDecoder.decryptLabel("")) == 0 ? WallpaperPaths.getVideoDir(url) : "";
        }
        // The first lambda receives the finished file (or null on failure); the second receives
        // progress counts and may run many times.
        FileDownloadUtil.downloadVideo(recordsBean.getSourceUrl(), woffDir, saveDir, file -> {
            handleDownloadedVideo(recordsBean, mode, listener, showDownLoadingDialog, file);
        }, (progress, maxProgress) -> {
            if (!isAlreadyRunning.get()) {
                isAlreadyRunning.set(true);
            }
            // Dialog work is posted to the UI thread, because the progress callback can arrive on
            // any thread.
            ThreadUtils.runInUIThread(() -> {
                if (!showDownLoadingDialog) {
                    return;
                }
                try {
                    // Percentage from the two counts, e.g. progress 50 of maxProgress 200 gives
                    // (int)(0.25 * 100) = 25.
                    if (downloadingDialog[0] != null && downloadingDialog[0].isShowing()) {
                        int p = (int) (progress * 1.0 / maxProgress * 100);
                        downloadingDialog[0].updateProgress(p);
                    }
                    // On the first tick the dialog is not yet showing, so the update above is
                    // skipped and the dialog is shown instead; later ticks update it.
                    if (downloadingDialog[0] != null && !downloadingDialog[0].isShowing()) {
                        downloadingDialog[0].show();
                    }
                    // When progress reaches maxProgress the dialog is dismissed and the reference
                    // is cleared, so later ticks do nothing; any exception from these dialog calls
                    // is caught and dropped.
                    if (progress == maxProgress && downloadingDialog[0] != null) {
                        downloadingDialog[0].dismiss();
                        downloadingDialog[0] = null;
                    }
                } catch (Exception e) {

                }
            });

        });
    }

    /**
     * Image counterpart of downloadVideoWithProgress, with the same directory swap in apply mode
     * and the same dialog handling, finishing in handleDownloadedImage.
     */
    public void downloadImageWithProgress(WallPaperSourceBean.RecordsBean recordsBean,
                                          DownloadCallback listener, boolean showDownLoadingDialog, int mode, String url) {
        DownloadingDialog[] downloadingDialog = {null};
        Activity activity = PathAnimationImpl.getTopActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            downloadingDialog[0] = DownloadingDialog.Companion.create((AppCompatActivity) activity);
        }

        System.currentTimeMillis();
        AtomicBoolean isAlreadyRunning = new AtomicBoolean(false);

        String woffDir = WallpaperPaths.getImageDir(url);
        String saveDir = WallpaperPaths.getImageCacheDir(url);

        // 为了设置壁纸，取litDir
        if (mode == MODE_APPLY) {
            // 如果有sd卡权限直接在sd卡下载
            woffDir = WallpaperPaths.getImageCacheDir(url);
            saveDir = ContextCompat.checkSelfPermission(Utils.getApp(),
                    StringDecoder.decryptLabel("")) == 0 ? WallpaperPaths.getImageDir(url) : "";
        }
        // The finished file, or null on failure, goes to handleDownloadedImage with the same mode,
        // listener and dialog flag.
        FileDownloadUtil.downloadImage(recordsBean.getSourceUrl(), woffDir, saveDir, file -> {
            handleDownloadedImage(recordsBean, mode, listener, showDownLoadingDialog, file);
        }, (progress, maxProgress) -> {
            if (!isAlreadyRunning.get()) {
                isAlreadyRunning.set(true);
            }
            ThreadUtils.runInUIThread(() -> {
                if (!showDownLoadingDialog) {
                    return;
                }
                try {
                    if (downloadingDialog[0] != null && downloadingDialog[0].isShowing()) {
                        int p = (int) (progress * 1.0 / maxProgress * 100);
                        downloadingDialog[0].updateProgress(p);
                    }
                    if (downloadingDialog[0] != null && !downloadingDialog[0].isShowing()) {
                        downloadingDialog[0].show();
                    }
                    if (progress == maxProgress && downloadingDialog[0] != null) {
                        downloadingDialog[0].dismiss();
                        downloadingDialog[0] = null;
                    }
                } catch (Exception e) {

                }
            });

        });
    }

    /**
     * Handles the result of a video download: a non-null file is recorded (save mode only),
     * reported and broadcast, while a null file gives an error toast and listener.fail().
     */
    private void handleDownloadedVideo(WallPaperSourceBean.RecordsBean recordsBean,
                                       int mode, DownloadCallback listener, boolean showDownLoadingDialog, File file) {
        if (file != null) {
            WallPaperSourceBean.RecordsBean dbRecord = BeanConverter.convert(recordsBean,
                    WallPaperSourceBean.RecordsBean.class);
            // Only save mode writes a DownloadInfo row, and only when isDownloaded finds no live
            // row; the copy gets the local path as its source URL, so the stored record points at
            // the file.
            if (mode == MODE_SAVE && !isDownloaded(dbRecord)) {
                dbRecord.setSourceUrl(file.getAbsolutePath());
                saveDownloadInfo(dbRecord);
            }
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("") + file.getAbsolutePath());
            if (listener != null) {
                // The listener gets the caller's original record, not the copy whose source URL
                // was replaced.
                ThreadUtils.runInUIThread(() -> listener.onSuccess(recordsBean, file));
            }
            // Unlike the image handler, a success toast is shown here when the dialog flag is set.
            if (showDownLoadingDialog) {
                ToastHelper.showSuccess(StringDecoder.decryptLabel(""));
            }
            sendFileBroadcast(file);
        } else {
            if (showDownLoadingDialog) {
                ToastHelper.showError(StringDecoder.decryptLabel(""));
            }
            if (listener != null) {
                ThreadUtils.runInUIThread(listener::fail);
            }
        }
    }

    /**
     * Image version of handleDownloadedVideo; it passes the converted copy to the listener and
     * shows no success toast.
     */
    private void handleDownloadedImage(WallPaperSourceBean.RecordsBean recordsBean,
                                       int mode, DownloadCallback listener, boolean showDownLoadingDialog, File file) {
        if (file != null) {
            WallPaperSourceBean.RecordsBean dbRecord = BeanConverter.convert(recordsBean,
                    WallPaperSourceBean.RecordsBean.class);
            // isDownloaded runs before setSourceUrl, so it checks the remote URL's expected path,
            // not the new local one.
            if (mode == MODE_SAVE && !isDownloaded(dbRecord)) {
                dbRecord.setSourceUrl(file.getAbsolutePath());
                saveDownloadInfo(dbRecord);
            }
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("") + file.getAbsolutePath());
            if (listener != null) {
                // In save mode, when a row is written, the listener sees the local file path as
                // the source URL; otherwise the copy keeps the remote URL.
                ThreadUtils.runInUIThread(() -> listener.onSuccess(dbRecord, file));
            }
            sendFileBroadcast(file);
        } else {
            if (showDownLoadingDialog) {
                ToastHelper.showError(StringDecoder.decryptLabel(""));
            }
            if (listener != null) {
                ThreadUtils.runInUIThread(listener::fail);
            }
        }
    }

    /**
     * Reports whether a live download row exists for the record; a null record or an empty source
     * URL gives false without touching the database.
     */
    private boolean isDownloaded(WallPaperSourceBean.RecordsBean recordsBean) {
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl())) {
            return false;
        }
        // Type 1 maps to the image directory and any other type to the video directory, both keyed
        // from the source URL.
        String filePath = recordsBean.getType() == 1 ? WallpaperPaths.getImageDir(KeyUtils.toKey(recordsBean.getSourceUrl())) : WallpaperPaths.getVideoDir(KeyUtils.toKey(recordsBean.getSourceUrl()));
        AtomicBoolean result = new AtomicBoolean(false);
        return Db.Companion.query(downloadInfoDao -> {
            File file = new File(filePath);
            // The row is looked up by a key derived from the expected local path, the same way
            // saveDownloadInfo keys rows from a record whose source URL has been set to the file
            // path.
            DownloadInfo downloadInfo = downloadInfoDao.findDownloadByGenId(KeyUtils.toKey(filePath));
            if (downloadInfo == null) {
                result.set(false);
                return result.get();
            }
            // the record is stale once its file is gone
            if (!file.exists()) {
                downloadInfoDao.deleteDownload(downloadInfo);
                result.set(false);
                return result.get();
            }
            result.set(true);
            return result.get();
        });
    }

    /**
     * Sends an app-wide broadcast whose data is the file URI, so receivers for that action learn
     * about the new file.
     */
    private void sendFileBroadcast(File file) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decryptLabel(""));
        intent.setData(Uri.fromFile(file));
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * Applies a wallpaper with wheel state 0 by delegating to applyWallpaperInternal.
     */
    public void applyWallpaper(final Activity activity,
                               final WallPaperSourceBean.RecordsBean recordsBean,
                               final boolean isLockScreen, int type,
                               DownloadCallback listener, boolean showDownLoadingDialog, int from) {
        applyWallpaperInternal(activity, recordsBean, isLockScreen, type, listener, showDownLoadingDialog, from, 0);

    }

    /**
     * Applies an image wallpaper through VoiceController and records the setting;
     * showDownLoadingDialog only controls the starting toast, because the download itself always
     * runs without a progress dialog.
     */
    public void applyWallpaperInternal(final Activity activity,
                                       final WallPaperSourceBean.RecordsBean recordsBean,
                                       final boolean isLockScreen, int type,
                                       DownloadCallback listener, boolean showDownLoadingDialog, int from, int isWheel) {
        if (showDownLoadingDialog) {
            ToastHelper.showInfo(StringDecoder.decryptLabel(""));
        }
        // Type 2 skips the download and hands the source URL straight to VoiceController.
        if (type == 2) {
            saveWallpaperFlag(isLockScreen, from);
            RecordTracker.start(activity, StringDecoder.decryptLabel(""));
            // RecordTracker is started before apply and finished in both listener branches, so
            // every start here is matched by a finish on either outcome.
            VoiceController.apply(recordsBean.getSourceUrl(), isLockScreen, activity, REQUEST_CODE_WALLPAPER_ALT, new VoiceController.OnApplyListener() {
                @Override
                public void onError(String error) {
                    RecordTracker.finish();
                    ToastHelper.showError(error);
                }

                @Override
                public void onApplied(Activity activity) {
                    RecordTracker.finish();
                    if (activity != null) {
                        // The activity given to onApplied must implement WallpaperSetListener,
                        // because it is cast without a check.
                        WallpaperSetListener setListener = (WallpaperSetListener) activity;
                        setListener.onWallpaperSet(true);
                    }
                }
            }, from);

            // The caller is told of success right after apply is started, with a null file,
            // without waiting for onApplied or onError.
            if (listener != null) {
                ThreadUtils.runInUIThread(() -> listener.onSuccess(recordsBean, null));
            }
            // Stored as scene 1 with the caller's wheel state; saveSettingInfo may lower it to 0
            // once the table is full.
            saveSettingInfo(recordsBean, 1, isWheel);
        } else {
            RecordTracker.start(activity, StringDecoder.decryptLabel(""));
            // The key names the cache and public directories chosen in apply mode.
            String key = KeyUtils.toKey(recordsBean.getSourceUrl());
            // Downloads in apply mode without a dialog; the wallpaper flag is written only after
            // the file arrives.
            downloadImageWithProgress(recordsBean, new DownloadCallback() {
                @Override
                public void onSuccess(WallPaperSourceBean.RecordsBean recordsBean,
                                      File file) {
                    saveWallpaperFlag(isLockScreen, from);
                    // Applies the downloaded local file rather than the remote URL.
                    VoiceController.apply(file.getAbsolutePath(), isLockScreen,
                            activity, REQUEST_CODE_WALLPAPER_ALT, new VoiceController.OnApplyListener() {
                                @Override
                                public void onError(String error) {
                                    RecordTracker.finish();
                                    ToastHelper.showError(error);
                                }

                                @Override
                                public void onApplied(Activity activity) {
                                    RecordTracker.finish();
                                    if (activity != null) {
                                        WallpaperSetListener setListener = (WallpaperSetListener) activity;
                                        setListener.onWallpaperSet(true);
                                    }
                                }
                            }, from);

                    if (listener != null) {
                        ThreadUtils.runInUIThread(() -> listener.onSuccess(recordsBean, file));
                    }
                    // The stored setting gets a copy with the local file path, so the record names
                    // the file that was set.
                    WallPaperSourceBean.RecordsBean dbRecord =
                            BeanConverter.convert(recordsBean, WallPaperSourceBean.RecordsBean.class);
                    dbRecord.setSourceUrl(file.getAbsolutePath());
                    saveSettingInfo(dbRecord, 1, isWheel);
                }

                @Override
                public void fail() {
                    // A failed download calls the caller's fail and finishes the tracker that was
                    // started before the download.
                    if (listener != null) {
                        ThreadUtils.runInUIThread(listener::fail);
                    }
                    RecordTracker.finish();
                }
            }, false, MODE_APPLY, key);
        }
    }

    /**
     * Writes a flag whose value depends on where the request came from: from 1 stores false, from
     * 2 or 3 stores the inverse of isLockScreen, and any other value writes nothing.
     */
    private void saveWallpaperFlag(boolean isLockScreen, int from) {
        if (from == 1) {
            MMVK.INSTANCE.put(StringDecoder.decryptLabel(""), false);
        }
        if (from == 2 || from == 3) {
            MMVK.INSTANCE.put(StringDecoder.decryptLabel(""), !isLockScreen);
        }
    }

    /**
     * Deletes the SettingInfo row with the record's id on a background thread; a missing row is
     * ignored.
     */
    public void deleteSettingInfo(WallPaperSourceBean.RecordsBean recordsBean) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            WallpaperDao settingInfoDao = Db.Companion.dao();
            SettingInfo settingInfo = settingInfoDao.findSettingById(recordsBean.getId());
            if (settingInfo != null) {
                settingInfoDao.deleteSetting(settingInfo);
            }
        });
    }

    public void recordWallpaperSetting(WallPaperSourceBean.RecordsBean recordsBean, int type) {
        saveSettingInfo(recordsBean, type, 0);
    }

    /**
     * Inserts or updates a SettingInfo row for the record in the given scene, running the work
     * through Db.Companion.execute.
     */
    public void saveSettingInfo(WallPaperSourceBean.RecordsBean recordsBean, int type, int isWheel) {
        Db.Companion.execute(settingInfoDao -> {
            // Copies the record's fields by serializing it to JSON and parsing the result as a
            // SettingInfo, so fields with matching names carry over.
            SettingInfo settingInfo = JSON.parseObject(JSON.toJSONString(recordsBean),
                    SettingInfo.class);
            String url = KeyUtils.toKey(recordsBean.getSourceUrl());
            settingInfo.setGenId(url);
            settingInfo.setScene(type);
            settingInfo.setWheelState(isWheel);
            settingInfo.setId(recordsBean.getId());
            // An existing row is matched by key and scene together, so the same wallpaper can have
            // separate rows for scene 1 and scene 2.
            SettingInfo dbSettingInfo = settingInfoDao.findSetting(url, type);
            List<Integer> types = Arrays.asList(1, 2);
            // Counts rows in scenes 1 and 2 combined, whatever the current scene.
            int count = settingInfoDao.countSettingsByScenes(types);
            // Past 30 rows, a new row, or an existing row with wheel state 0, is stored with wheel
            // state 0; e.g. count 30 with isWheel 1 and no row stores 0, while a row already at a
            // nonzero state keeps isWheel.
            if (count >= 30 && (dbSettingInfo == null || dbSettingInfo.getWheelState() == 0)) {
                settingInfo.setWheelState(0);
            }
            // Updates reuse the stored eid so the existing row is overwritten instead of
            // duplicated.
            if (dbSettingInfo != null) {
                settingInfo.setEid(dbSettingInfo.getEid());
                settingInfoDao.updateSetting(settingInfo);
            } else {
                settingInfoDao.insertSetting(settingInfo);
            }
            return settingInfo;
        });
    }

    /**
     * Returns downloaded records of one type, giving a new empty list when the query returns null
     * or nothing.
     */
    public List<WallPaperSourceBean.RecordsBean> loadRecordsByType(int type) {
        List<DownloadInfo> downloadEntities =
                Db.Companion.query(downloadInfoDao -> downloadInfoDao.queryDownloadsByType(type));
        if (downloadEntities == null || downloadEntities.size() == 0) {
            return new ArrayList<>();
        }
        return BeanConverter.convertList(downloadEntities, WallPaperSourceBean.RecordsBean.class);
    }

    /**
     * Same as loadRecordsByType, filtered by category instead.
     */
    public List<WallPaperSourceBean.RecordsBean> loadRecordsByCategory(int category) {
        List<DownloadInfo> downloadEntities =
                Db.Companion.query(downloadInfoDao -> downloadInfoDao.queryDownloadsByCategory(category));
        if (downloadEntities == null || downloadEntities.size() == 0) {
            return new ArrayList<>();
        }
        return BeanConverter.convertList(downloadEntities, WallPaperSourceBean.RecordsBean.class);
    }

    /**
     * Opens the static wallpaper settings for a downloaded file, or shows an error toast when the
     * download produced no file.
     */
    private void applyDownloadedFile(AppCompatActivity activity, File file) {
        if (file != null) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("") + file.getAbsolutePath());
            // The tracker is started on the UI thread, while the settings call runs on the
            // AsyncTask pool with source 1 and REQUEST_CODE_WALLPAPER.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    RecordTracker.start(activity, StringDecoder.decryptLabel(""));
                }
            });
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                WallpaperUtils.openStaticWallpaperSettings(file.getAbsolutePath(), 1, activity, REQUEST_CODE_WALLPAPER);
            });
        }else {
            ToastHelper.showError(StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Strips a suffix from a URI, downloads the rest as a video into the cache directory, and
     * applies it through applyDownloadedFile.
     */
    public void downloadUrlAndApply(AppCompatActivity activity, String uri) {
        // If the marker starts at index 10, the first 10 characters are kept; if it is absent (-1)
        // or at index 0, the whole string is kept.
        int idx = uri.indexOf(StringDecoder.decryptLabel(""));
        if (idx < 1) {
            idx = uri.length();
        }
        String url = uri.substring(0, idx);
        // Only a cache directory is used, and an empty save directory is passed to the download.
        String litDir = WallpaperPaths.getVideoCacheDir(KeyUtils.toKey(url));

        DownloadingDialog[] downloadingDialog = {null};
        if (activity != null && activity instanceof AppCompatActivity) {
            downloadingDialog[0] = DownloadingDialog.Companion.create((AppCompatActivity) activity);
        }

        AtomicBoolean isAlreadyRunning = new AtomicBoolean(false);
        FileDownloadUtil.downloadVideo(url, litDir, "", file -> {
            applyDownloadedFile(activity, file);
        }, (progress, maxProgress) -> {
            if (!isAlreadyRunning.get()) {
                isAlreadyRunning.set(true);
            }
            // Unlike the other download methods, this progress handling has no dialog flag, so the
            // dialog is shown whenever an AppCompatActivity was given.
            ThreadUtils.runInUIThread(() -> {
                try {
                    if (downloadingDialog[0] != null && downloadingDialog[0].isShowing()) {
                        int p = (int) (progress * 1.0 / maxProgress * 100);
                        downloadingDialog[0].updateProgress(p);
                    }
                    if (downloadingDialog[0] != null && !downloadingDialog[0].isShowing()) {
                        downloadingDialog[0].show();
                    }
                    if (progress == maxProgress && downloadingDialog[0] != null) {
                        downloadingDialog[0].dismiss();

                        downloadingDialog[0] = null;
                    }
                } catch (Exception e) {

                }
            });

        });

    }

    /**
     * Opens the static wallpaper settings for a record, downloading it first unless its type is 2,
     * and records it as scene 1 with wheel state 0.
     */
    public void setWallpaperWithResult(final Activity activity, final WallPaperSourceBean.RecordsBean recordsBean,
                                       int type, DownloadCallback listener, boolean showDownLoadingDialog,
                                       int from) {
        if (showDownLoadingDialog) {
            ToastHelper.showInfo(StringDecoder.decryptLabel(""));
        }
        // Type 2 uses the source URL directly and reports success at once with a null file.
        if (type == 2) {
            RecordTracker.start(activity, StringDecoder.decryptLabel(""));
            MMVK.INSTANCE.put(StringDecoder.decryptLabel(""), false);
            // The settings call runs on the AsyncTask pool, off the calling thread.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                WallpaperUtils.openStaticWallpaperSettings(recordsBean.getSourceUrl(), from, activity, REQUEST_CODE_WALLPAPER);
            });
            if (listener != null) {
                ThreadUtils.runInUIThread(() -> listener.onSuccess(recordsBean, null));
            }
            recordWallpaperSetting(recordsBean, 1);

        } else {
            // Other types are fetched with downloadVideoWithProgress in apply mode without a
            // dialog, even when the record is not a video.
            String key = KeyUtils.toKey(recordsBean.getSourceUrl());
            downloadVideoWithProgress(recordsBean, new DownloadCallback() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.N)
                public void onSuccess(WallPaperSourceBean.RecordsBean recordsBean, File file) {
                    RecordTracker.start(activity, StringDecoder.decryptLabel(""));
                    MMVK.INSTANCE.put(StringDecoder.decryptLabel(""), false);
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        WallpaperUtils.openStaticWallpaperSettings(file.getAbsolutePath(), from, activity, REQUEST_CODE_WALLPAPER);
                    });

                    if (listener != null) {
                        ThreadUtils.runInUIThread(() -> listener.onSuccess(recordsBean, file));
                    }
                    // The setting is recorded with a copy that carries the local file path.
                    WallPaperSourceBean.RecordsBean dbRecord =
                            BeanConverter.convert(recordsBean,WallPaperSourceBean.RecordsBean.class);
                    dbRecord.setSourceUrl(file.getAbsolutePath());

                    recordWallpaperSetting(dbRecord, 1);
                }

                @Override
                public void fail() {
                    if (listener != null) {
                        ThreadUtils.runInUIThread(listener::fail);
                    }
                    RecordTracker.finish();
                }
            }, false, MODE_APPLY, key);
        }
    }

    /**
     * Routes type 2 to the video path and every other type to the image path.
     */
    public void downloadWithPermission(WallPaperSourceBean.RecordsBean recordsBean,
                                       DownloadCallback listener, boolean showDownLoadingDialog,
                                       int mode) {
        if (recordsBean.getType() == 2) {
            downloadVideoWithPermission(recordsBean, listener, showDownLoadingDialog, mode);
        } else {
            downloadImageWithPermission(recordsBean, listener, showDownLoadingDialog, mode);
        }
    }


    // 提权下载视频
    public void downloadVideoWithPermission(WallPaperSourceBean.RecordsBean recordsBean,
                                            DownloadCallback listener, boolean showDownLoadingDialog, int mode) {
        // A null record or an empty URL returns at once without calling the listener.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl())) {
            return;
        }

        // The permission request and download happen only when the source URL starts with one of
        // two prefixes; otherwise nothing happens and the listener is not called.
        if (recordsBean.getSourceUrl().startsWith(StringDecoder.decryptLabel("")) || recordsBean.getSourceUrl().startsWith(StringDecoder.decryptLabel(""))) {
            String url = KeyUtils.toKey(recordsBean.getSourceUrl());
            PermissionHelper.request(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    downloadVideoWithProgress(recordsBean, listener, showDownLoadingDialog, mode, url);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showError(StringDecoder.decryptLabel(""));
                    if (listener != null) {
                        ThreadUtils.runInUIThread(listener::fail);
                    }
                }

            });
        }
    }

    // 提权下载图片
    public void downloadImageWithPermission(WallPaperSourceBean.RecordsBean recordsBean,
                                            DownloadCallback listener, boolean showDownLoadingDialog,
                                            int mode) {
        // A null record or an empty URL returns at once; unlike the video path, there is no prefix
        // check before the permission request.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl())) {
            return;
        }
        String url = KeyUtils.toKey(recordsBean.getSourceUrl());
        PermissionHelper.request(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                downloadImageWithProgress(recordsBean, listener, showDownLoadingDialog, mode, url);
            }

            @Override
            public void onDenied() {
                ToastHelper.showError(StringDecoder.decryptLabel(""));
                if (listener != null) {
                    ThreadUtils.runInUIThread(listener::fail);
                }
            }
        });
    }


    /**
     * Downloads a record in apply mode without a dialog, saves its local path and flags to
     * AppPrefs, records it as scene 2, and then shows an AdAskDialog on the top activity.
     */
    public void downloadAndShowAdDialog(final Activity activity, final WallPaperSourceBean.RecordsBean recordsBean,
                                        boolean showAd, DownloadCallback listener) {
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onSuccess(WallPaperSourceBean.RecordsBean recordsBean, File file) {
                if (listener != null) {
                    ThreadUtils.runInUIThread(() -> listener.onSuccess(recordsBean, file));
                }
                // The copy carries the local file path that AppPrefs and the scene 2 setting
                // store.
                WallPaperSourceBean.RecordsBean dbRecord = BeanConverter.convert(recordsBean, WallPaperSourceBean.RecordsBean.class);
                dbRecord.setSourceUrl(file.getAbsolutePath());

                // 保存数据
                AppPrefs.saveVersion(dbRecord.getSourceUrl(), activity);
                AppPrefs.setAdEnabled(showAd, activity);
                AppPrefs.setSplashEnabled(true, activity);
                //保存到数据库
                recordWallpaperSetting(dbRecord, 2);

                // The dialog is shown only when the top activity is an AppCompatActivity;
                // otherwise the data is still saved but no dialog appears.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && topActivity instanceof AppCompatActivity) {
                    AdAskDialog adAskDialog = new AdAskDialog((AppCompatActivity) topActivity,
                            StringDecoder.decryptLabel(""), "");
                    String firstLabel = StringDecoder.decryptLabel("");
                    String secondLabel = StringDecoder.decryptLabel("");
                    if(recordsBean.getType() == 2){
                        firstLabel = StringDecoder.decryptLabel("");
                        secondLabel = StringDecoder.decryptLabel("");
                    }
                    // Video records (type 2) use dialog type 4 and their own pair of labels; all
                    // others use type 3.
                    int type = recordsBean.getType() == 2 ? 4 : 3;
                    adAskDialog.setup(type, StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), firstLabel, secondLabel);
                    LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
                    adAskDialog.show();
                }
            }

            @Override
            public void fail() {
                ToastHelper.showError(StringDecoder.decryptLabel(""));
                // 回调
                if (listener != null) {
                    ThreadUtils.runInUIThread(listener::fail);
                }
            }
        };
        // The same key-based directories apply to both branches; type 2 downloads as video, others
        // as image.
        String url = KeyUtils.toKey(recordsBean.getSourceUrl());
        if (recordsBean.getType() == 2) {
            downloadVideoWithProgress(recordsBean, callback, false, MODE_APPLY, url);
        } else {
            downloadImageWithProgress(recordsBean, callback, false, MODE_APPLY, url);
        }

    }

    /**
     * Replaces the DownloadInfo row for the record: a row with the same key is deleted before the
     * new one is inserted, so at most one row per key remains.
     */
    public void saveDownloadInfo(WallPaperSourceBean.RecordsBean recordsBean) {
        Db.Companion.execute(downloadInfoDao -> {

            DownloadInfo downloadInfo = JSON.parseObject(JSON.toJSONString(recordsBean),
                    DownloadInfo.class);
            // Callers set the source URL to the local file path first, so the key comes from the
            // stored file's path.
            String key = KeyUtils.toKey(recordsBean.getSourceUrl());
            DownloadInfo dbDownloadInfo = downloadInfoDao.findDownloadByGenId(key);
            if (dbDownloadInfo != null) {
                downloadInfoDao.deleteDownload(dbDownloadInfo);
            }
            downloadInfo.setGenId(key);
            downloadInfoDao.insertDownload(downloadInfo);
            return downloadInfo;
        });

    }

}
