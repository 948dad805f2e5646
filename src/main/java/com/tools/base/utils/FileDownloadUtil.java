/*
 * Downloads a URL to a file on a global work thread and optionally copies it elsewhere; the video
 * and image entry points share the same path. The callback runs on that work thread, not the main
 * thread, and gets null on any IO failure.
 */
package com.tools.base.utils;

import android.text.TextUtils;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a file on a work thread to {@code path}, reporting progress, and copies it to {@code savePath} when one
 * is given; the callback gets the file, or null when the download failed.
 */
public class FileDownloadUtil {

    public interface OnDownloaded {
        void onDownloaded(File file);
    }

    public interface OnProgress {
        void onProgress(long progress, long max);
    }

    public static void downloadVideo(String url, String path, String savePath, OnDownloaded done, OnProgress progress) {
        download(url, path, savePath, done, progress);
    }

    public static void downloadImage(String url, String path, String savePath, OnDownloaded done, OnProgress progress) {
        download(url, path, savePath, done, progress);
    }

    private static void download(String url, String path, String savePath, OnDownloaded done, OnProgress progress) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            File file = new File(path);
            try {
                File parent = file.getParentFile();
                // The mkdirs result is ignored; a missing directory surfaces as an IOException
                // from FileOutputStream below.
                if (parent != null) parent.mkdirs();
                URLConnection connection = new URL(url).openConnection();
                // The length is -1 when the server sends none, and copy then reports the running
                // total as the maximum.
                long max = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, max, progress);
                }
                // A save path equal to the download path is skipped, since copying a file onto
                // itself would truncate it first.
                if (!TextUtils.isEmpty(savePath) && !savePath.equals(path)) {
                    File saved = new File(savePath);
                    if (saved.getParentFile() != null) saved.getParentFile().mkdirs();
                    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(saved)) {
                        copy(in, out, -1, null);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The partial download is deleted and the callback gets null; a copy at savePath
                // that was being written is not removed.
                file.delete();
                file = null;
            }
            if (done != null) done.onDownloaded(file);
        });
    }

    private static void copy(InputStream in, OutputStream out, long max, OnProgress progress) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        // Stops when read returns -1 at end of stream; progress fires after each chunk of at most
        // 8192 bytes, so with max 1000 one chunk reports 1000/1000.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            total += n;
            if (progress != null) progress.onProgress(total, max > 0 ? max : total);
        }
    }
}
