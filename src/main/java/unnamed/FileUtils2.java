/*
 * Static helpers for an app directory tree under the application's files directory, plus copying,
 * deleting, measuring and size formatting. getRootDirPath creates the root lazily and caches it in
 * a public static field. getCacheDirPath and getCacheFilePath build on that root, so calling them
 * can create directories as a side effect. Directory names, intent action, MIME type, URI scheme
 * names and unit labels all come from decryptLabel. Sizes use 1024-based units.
 */
package unnamed;

import static com.wp.host.StringDecoder.decryptLabel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileUtils2 {

    /**
     * 1024-based units; 1024*1024*1024 equals 1073741824, which still fits in int before being
     * widened to long.
     */
    public static final long BYTES_PER_MB = 1024 * 1024;

    public static final long BYTES_PER_KB = 1024;

    public static final long BYTES_PER_GB = 1024 * 1024 * 1024;

    /**
     * Shared, publicly writable root directory; getRootDirPath replaces it when it is null or
     * cannot be recreated.
     */
    public static File baseDir = null;

    private static final String appDirName = decryptLabel("");

    private static final String cacheDirName = decryptLabel("");

    public static String getRootDirPath() {
        // A preset baseDir is first recreated in place. Only if it is still missing, or was null,
        // is it replaced by appDirName under the files directory.
        if (baseDir != null) {
            if (!baseDir.isDirectory() || !baseDir.exists()) {
                baseDir.mkdirs();
            }
        }
        if (baseDir == null || !baseDir.exists()) {
            baseDir = new File(Utils.getApp().getFilesDir(), appDirName);
            if (!baseDir.isDirectory() || !baseDir.exists()) {
                baseDir.mkdirs();
            }
        }
        return baseDir.getAbsolutePath();
    }

    /**
     * Does nothing when the activity is null, the path is empty, or the path is not an existing
     * file. On N and later it opens a FileProvider content URI and grants read permission; older
     * versions open a plain file URI.
     */
    public static void openFile(Activity activity, String filePath) {
        if (activity != null) {
            if (!TextUtils.isEmpty(filePath)) {
                File f = new File(filePath);
                if (f.isFile() && f.exists()) {
                    Intent intent = new Intent(decryptLabel(""));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                                activity.getApplicationContext().getPackageName() + decryptLabel(""),
                                f);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, decryptLabel(""));
                    } else {
                        intent.setDataAndType(Uri.fromFile(f), decryptLabel(""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Children are deleted depth-first, and the loop stops at the first child that fails. The
     * result is always that of the final delete of path itself, which fails for a directory that
     * still has children. A missing path returns false.
     */
    public static boolean deleteFile(String path) {
        boolean deleteResult = false;
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    deleteResult = deleteFile(f.getAbsolutePath());
                    if (!deleteResult) {
                        break;
                    }
                }
            }
            deleteResult = file.delete();
        }
        return deleteResult;
    }

    /**
     * Keeps one decimal by truncation: 1,600,000 bytes × 10 = 16,000,000, integer-divided by
     * 1,048,576 gives 15, so the result is 1.5.
     */
    public static float bytesToMb(long bytes) {
        return ((float) (bytes * 10 / BYTES_PER_MB)) / 10.0f;
    }

    /**
     * Copies in 8 KB chunks, overwriting the file. Both streams are closed on every path,
     * including the caller's input. Returns false on any IOException during the copy.
     */
    public static boolean writeStreamToFile(File file, InputStream input) {
        OutputStream output = null;
        try {
            output = new BufferedOutputStream(new FileOutputStream(file));
            byte[] data = new byte[8192];
            int count;
            while ((count = input.read(data, 0, 8192)) != -1) {
                output.write(data, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recursive sum of file lengths; a missing path counts as 0.
     */
    public static long getFolderSize(String path) {
        long size = 0;
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    size += getFolderSize(f.getAbsolutePath());
                }
            } else {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Subfolder cacheDirName under the root, created on demand.
     */
    public static String getCacheDirPath() {
        File dir = new File(getRootDirPath() + File.separator + cacheDirName);
        if (!dir.isDirectory() || !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Requires the source to exist and be readable, and overwrites the destination.
     * try-with-resources closes both streams; false is returned on any failure.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if (oldFile.exists() && oldFile.canRead()) {
            try (InputStream inStream = new FileInputStream(oldPath);
                 OutputStream outStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, length);
                }
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Compares the scheme against two decoded names, ignoring case. The first reads a single
     * column from the first row of a content-resolver query; the second takes uri.getPath(). A
     * null uri, any other scheme, or any exception yields null.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String path = null;
        if (null != uri) {
            try {
                String scheme = uri.getScheme();
                if (decryptLabel("").equalsIgnoreCase(scheme)) {
                    final String[] projection = new String[]{decryptLabel("")};
                    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (null != cursor && cursor.moveToNext()) {
                        int column_index = cursor.getColumnIndex(decryptLabel(""));
                        path = cursor.getString(column_index);
                    }
                    if (null != cursor) {
                        cursor.close();
                    }
                } else if (decryptLabel("").equalsIgnoreCase(scheme)) {
                    path = uri.getPath();
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return path;
    }

    public static String[] formatSizeAsParts(long sizeBytes) {
        return formatSizeParts(sizeBytes, 1);
    }

    /**
     * Joins number and unit, so 1536 bytes gives "1.5" followed by the KB-range label.
     */
    public static String formatSize(long sizeBytes) {
        String[] result = formatSizeAsParts(sizeBytes);

        if (result == null || result.length != 2) {
            return null;
        }

        return result[0] + result[1];
    }

    /**
     * Chooses the unit by the thresholds 1024, 1048576 and 1073741824 and divides as float. Below
     * 1024 the raw count is kept, so 500 gives "500". 2048 gives 2.0, which has no fraction, so
     * "2". 1100/1024f ≈ 1.074 rounds HALF_UP to "1.1".
     */
    public static String[] formatSizeParts(long size, int precision) {
        String[] sizeParts = new String[2];
        BigDecimal tmp = new BigDecimal((double) size);
        if (size<1024) {
            sizeParts[1] = decryptLabel("");
        } else if (size<1048576) {
            tmp = new BigDecimal(size / ((float) BYTES_PER_KB));
            sizeParts[1] = decryptLabel("");
        } else if (size<1073741824) {
            tmp = new BigDecimal(size / ((float) BYTES_PER_MB));
            sizeParts[1] = decryptLabel("");
        } else {
            tmp = new BigDecimal(size / ((float) BYTES_PER_GB));
            sizeParts[1] = decryptLabel("");
        }

        // 如果有小数，就用原来的值，没有小数，就去除小数点
        if (tmp.doubleValue() % 1 == 0) {
            sizeParts[0] = String.valueOf((long)tmp.floatValue());
        } else {
            sizeParts[0] = String.valueOf(tmp.setScale(precision, RoundingMode.HALF_UP).floatValue());
        }
        return sizeParts;
    }

    /**
     * Builds a path in the cache directory from appDirName, a decoded separator, the given name
     * and a decoded suffix; the call creates the directories if needed.
     */
    public static String getCacheFilePath(String cacheFileName) {
        return getCacheDirPath() + File.separator + appDirName + decryptLabel("") + cacheFileName + decryptLabel("");
    }
}
