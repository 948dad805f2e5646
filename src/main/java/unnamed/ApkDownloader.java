/*
 * Downloads APK files through the system DownloadManager and tracks each one until it is
 * installed, as a process-wide singleton. downloadInBackground hands a request to a new thread,
 * and enqueueDownload queues it and records its download id and package name. The
 * download-complete receiver then passes the finished file to AppUtils.gotoInstall, and the
 * package-added receiver launches packages that were marked for auto-launch. The two package lists
 * and the id map are shared between the download thread and the receivers. Once both lists are
 * empty, the instance unregisters its receivers and clears itself, so the next getInstance call
 * builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wp.host.StringDecoder;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader {
    /**
     * Application context, used to register the receivers, look up the system service and install
     * or launch apps.
     */
    private Context context;
    /**
     * Created lazily by the first enqueueDownload call; the completion receiver queries it, so it
     * stays null until a download has been queued.
     */
    private DownloadManager downloadManager;
    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance; release
     * sets it back to null.
     */
    private static volatile ApkDownloader instance;
    /**
     * Packages whose download was queued and not yet reported complete; the completion receiver
     * removes each entry.
     */
    private List<String> pendingInstallPackages;
    /**
     * Packages to launch once the system reports them added; an entry stays here until that
     * broadcast, so it can outlive its entry in pendingInstallPackages.
     */
    private List<String> autoInstallPackages;
    /**
     * Maps each DownloadManager id to the package name given at enqueue time, because the
     * completion broadcast carries only the id. Entries are added only for non-empty package
     * names.
     */
    private ConcurrentHashMap<Long, String> downloadIdToPackage;
    private BroadcastReceiver packageAddedReceiver;
    private BroadcastReceiver downloadCompleteReceiver;

    /**
     * Creates the instance under the class lock only when none exists; the context argument is
     * used only on that first creation, and later calls ignore it.
     */
    public static ApkDownloader getInstance(Context context) {
        final long _st = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ApkDownloader.class) {
                    if (instance == null) {
                        instance = new ApkDownloader(context);
                    }
                }
            }
            return instance;
        } finally {
            // Timing guard repeated in most methods: the elapsed milliseconds are printed with a
            // label only when they exceed the long constant; otherwise nothing happens.
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    private ApkDownloader(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton and
        // its receivers are not tied to an Activity or other short-lived context.
        this.context = context.getApplicationContext();
        // Both lists are synchronized because the download thread writes them and the receivers
        // read and change them.
        pendingInstallPackages = Collections.synchronizedList(new ArrayList<>());//线程安全
        autoInstallPackages = Collections.synchronizedList(new ArrayList<>());
        downloadIdToPackage = new ConcurrentHashMap<>();
        // Receivers are registered as soon as the instance exists, so they are live before any
        // download is queued.
        registerReceivers();
    }

    /**
     * Undoes the constructor: unregisters both receivers, drops all tracking state and clears the
     * singleton, so the next getInstance call creates a new instance with new receivers.
     */
    private void release() {
        final long _st = System.currentTimeMillis();
        try {
            context.unregisterReceiver(packageAddedReceiver);
            context.unregisterReceiver(downloadCompleteReceiver);
            pendingInstallPackages.clear();
            autoInstallPackages.clear();
            downloadIdToPackage.clear();
            // Clearing the static field here is what lets releaseIfIdle end the singleton's life
            // from inside a receiver.
            instance = null;
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Public teardown; with no instance it does nothing.
     */
    public static void releaseInstance() {
        final long _st = System.currentTimeMillis();
        try {
            if (instance != null) {
                instance.release();
            }
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Releases only when no package is waiting for either its download or its launch. A package
     * queued with immediatelyInstall true sits in both lists. The completion broadcast empties
     * pendingInstallPackages, but the instance stays. Only the later package-added broadcast
     * empties autoInstallPackages and triggers release.
     */
    private void releaseIfIdle() {
        final long _st = System.currentTimeMillis();
        try {
            if (pendingInstallPackages.isEmpty() && autoInstallPackages.isEmpty()) {
                release();
            }
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    private void registerReceivers() {
        final long _st = System.currentTimeMillis();
        try {
            // Packages not in autoInstallPackages are ignored, so only installs this instance
            // queued for auto-launch are acted on.
            packageAddedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final long _st = System.currentTimeMillis();
                    try {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                        if (intent.getAction().equals(StringDecoder.decryptLabel(""))) {
                            // The scheme-specific part is the URI text after the scheme and its
                            // colon, which is taken as the package name.
                            String packageName = intent.getData().getSchemeSpecificPart();
                            //需要自动打开的包安装完成后启动该应用
                            if (autoInstallPackages.contains(packageName)) {
                                AppUtils.launchApp(context, packageName);
                                // Removed before releaseIfIdle so the idle check sees the list
                                // without this package.
                                autoInstallPackages.remove(packageName);
                                releaseIfIdle();
                            }
                        }
                    } finally {
                        final long _et = System.currentTimeMillis();
                        final long _cu = 1703816604463L;
                        if ((_et - _st) > _cu) {
                            System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
                        }
                    }
                }
            };
            // The filter needs a data scheme as well as the action, because a filter with no
            // scheme does not match broadcasts that carry a data URI.
            IntentFilter packageAddFilter = new IntentFilter();
            packageAddFilter.addAction(StringDecoder.decryptLabel(""));
            packageAddFilter.addDataScheme(StringDecoder.decryptLabel(""));
            context.registerReceiver(packageAddedReceiver, packageAddFilter);
            // Handles a finished download: looks up the file location by download id, hands the
            // file to AppUtils.gotoInstall and stops tracking the package.
            downloadCompleteReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final long _st = System.currentTimeMillis();
                    try {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                        if (intent.getAction().equals(StringDecoder.decryptLabel(""))) {
                            // A missing id extra yields -1, which matches no row, so moveToFirst
                            // fails and path stays null.
                            long downloadId = intent.getLongExtra(StringDecoder.decryptLabel(""), -1);
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(downloadId);
                            Cursor cursor = null;
                            String path = null;
                            try {
                                // If no download has been queued yet, downloadManager is still
                                // null; the resulting exception is caught below and path stays
                                // null.
                                cursor = downloadManager.query(query);
                                if (cursor.moveToFirst()) {
                                    // From API 24 on, the location is read from a column holding a
                                    // URI string and converted to a file path; older versions read
                                    // a column that holds the path itself.
                                    if (Build.VERSION.SDK_INT > 23) {
                                        String uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptLabel("")));
                                        if (uriString != null) {
                                            path = Uri.parse(uriString).getPath();
                                        }
                                    } else {
                                        path = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptLabel("")));//文件的路径名
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The cursor is closed whether or not the query or the column
                                // reads failed.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // Without a path no install is started, but the package is still
                            // dropped from the pending list below.
                            if (path != null) {
                                AppUtils.gotoInstall(ApkDownloader.this.context, new File(path));
                            }
                            // For a download queued without a package name the map has no entry,
                            // so the lookup gives null and nothing is removed from the list.
                            String packageName = downloadIdToPackage.get(downloadId);
                            pendingInstallPackages.remove(packageName);
                            releaseIfIdle();
                        }
                    } finally {
                        final long _et = System.currentTimeMillis();
                        final long _cu = 1703816604463L;
                        if ((_et - _st) > _cu) {
                            System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
                        }
                    }
                }
            };
            context.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decryptLabel("")));
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Queues one download and records which package it belongs to. It runs on the thread created
     * by downloadInBackground, so errors are reported by a toast instead of being thrown to the
     * caller.
     */
    private void enqueueDownload(String targetFileName, String apkUrl, String packageName,
                                 boolean immediatelyInstall) {
        final long _st = System.currentTimeMillis();
        try {
            if (downloadManager == null) {
                downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decryptLabel(""));//下载管理
            }
            try {
                Uri uri = Uri.parse(apkUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // Only the last path element of targetFileName is used; for example, dir/game is
                // saved as game plus the suffix below. A null or empty name falls back to the
                // current time in milliseconds.
                String saveApkName = targetFileName == null ? null : new File(targetFileName).getName();
                if (TextUtils.isEmpty(saveApkName)) {
                    saveApkName = String.valueOf(System.currentTimeMillis());
                }
                // The suffix is appended only when it is missing, so a name that already ends with
                // it is not doubled.
                if (!saveApkName.endsWith(StringDecoder.decryptLabel(""))) {
                    saveApkName += StringDecoder.decryptLabel("");
                }
                request.setDestinationInExternalPublicDir(BaseConstants.Path.DOWNLOAD_APP_PATH, saveApkName);//设置存放目录
                request.setDescription((targetFileName != null ? targetFileName : "") + StringDecoder.decryptLabel(""));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setMimeType(StringDecoder.decryptLabel(""));
                request.allowScanningByMediaScanner();
                request.setVisibleInDownloadsUi(true);
                // enqueue returns the id that the completion broadcast later carries, which is why
                // it is stored in downloadIdToPackage.
                long downloadId = downloadManager.enqueue(request);
                // With an empty package name the download is not tracked at all, so it can neither
                // be auto-launched nor keep the instance alive.
                if (!TextUtils.isEmpty(packageName)) {
                    downloadIdToPackage.put(downloadId, packageName);//下载id和包名关联
                    pendingInstallPackages.add(packageName);
                    if (immediatelyInstall) {
                        autoInstallPackages.add(packageName);
                    }
                }
            } catch (Exception e) {
                // A Toast must be shown from a thread with a Looper, so the message is posted to
                // the main looper. Any exception from parsing the URL through enqueue reaches
                // here, and the download is then not tracked.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        final long _st = System.currentTimeMillis();
                        try {
                            ToastUtils.makeText(context, targetFileName + StringDecoder.decryptLabel(""), Toast.LENGTH_SHORT).show();
                        } finally {
                            final long _et = System.currentTimeMillis();
                            final long _cu = 1703816604464L;
                            if ((_et - _st) > _cu) {
                                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
                            }
                        }
                    }
                });
            }
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Returns at once; each call starts a separate thread that runs enqueueDownload, so the caller
     * gets no download id and learns of a failure only through the toast.
     */
    public void downloadInBackground(String targetFileName, String apkUrl, String packageName, boolean immediatelyInstall) {
        final long _st = System.currentTimeMillis();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final long _st = System.currentTimeMillis();
                    try {
                        enqueueDownload(targetFileName, apkUrl, packageName, immediatelyInstall);
                    } finally {
                        final long _et = System.currentTimeMillis();
                        final long _cu = 1703816604464L;
                        if ((_et - _st) > _cu) {
                            System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
                        }
                    }
                }
            }).start();
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604464L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }
}
