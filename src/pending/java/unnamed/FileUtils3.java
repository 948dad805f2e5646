/*
 * File-level helpers for reading, writing, serializing, checksumming, copying and recursively
 * deleting files. Each opens a stream on the File and hands the stream work to IoUtils. Most close
 * their stream in finally through IoUtils.closeQuietly, so a failed read or write still releases
 * the file handle. Errors from opening a file or from IoUtils propagate to the caller. Deletion
 * walks directory trees depth-first through deleteContents, which either stops at the first entry
 * it can't delete or keeps going, depending on the caller.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.Checksum;

/**
 * 文件操作工具类 （文件读，写，复制，删除等）
 */
public class FileUtils3 {

    public static byte[] readBytes(File file) throws IOException {
        return IoUtils.readBytes(new FileInputStream(file));
    }

    public static <T> T readObject(File file) throws IOException, ClassNotFoundException {
        FileInputStream fileStream = new FileInputStream(file);
        // Closing the outer ObjectInputStream in finally also closes the buffered and file streams
        // beneath it.
        ObjectInputStream objectStream = new ObjectInputStream(new BufferedInputStream(fileStream));
        try {
            // The cast is unchecked, so a wrong T shows up as a ClassCastException where the
            // caller uses the result, not here.
            return (T) objectStream.readObject();
        } finally {
            IoUtils.closeQuietly(objectStream);
        }


    }

    public static void writeObject(File file, Object object) throws IOException {
        FileOutputStream fileStream = new FileOutputStream(file);
        ObjectOutputStream objectStream = new ObjectOutputStream(new BufferedOutputStream(fileStream));
        try {
            objectStream.writeObject(object);
            // flush moves the buffered bytes into the FileOutputStream, and then sync asks the OS
            // to write them to the device, so the data is on storage once this returns.
            objectStream.flush();
            fileStream.getFD().sync();
        } finally {
            IoUtils.closeQuietly(objectStream);
        }
    }

    public static void checksum(File file, Checksum checksum) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            IoUtils.updateChecksum(bufferedInputStream, checksum);
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
    }

    /**
     * With throwsEx true, returns the first entry it could not delete, or null. A missing dir
     * returns null at once. With throwsEx false, every entry is attempted and the result is always
     * null.
     */
    private static File deleteContents(File dir, boolean throwsEx) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Contents go first because File.delete removes only empty directories; the
                    // emptied directory is then removed by the delete below.
                    if (file.isDirectory()) {
                        File subFile = deleteContents(file, throwsEx);
                        if (throwsEx && subFile != null) {
                            return subFile;
                        }
                    }
                    // A failed delete counts only while the entry still exists. A subdirectory
                    // that the recursive call already removed makes delete return false here, and
                    // it is not reported.
                    if (!(file.delete()) && throwsEx && file.exists()) {
                        return file;
                    }
                }
            }
        } else {
            return null;
        }
        // The directory itself is deleted last. A plain file passed as dir reaches here directly,
        // because listFiles returns null for it.
        if (!(dir.delete()) && throwsEx && dir.exists()) {
            return dir;
        }
        return null;
    }

    public static void deleteOrThrow(File file) throws IOException {
        // A path that does not exist yields null, so deleting it succeeds without an error.
        File subFile = deleteContents(file, true);
        if (subFile != null) {
            throw new IOException("Could not delete file: " + subFile.getPath());
        }
    }

    public static boolean deleteFile(File file) {
        deleteContents(file, false);
        // Success is judged by whether the file exists afterwards, so a missing file returns true.
        return !file.exists();
    }

    public static String readText(File file) throws IOException {
        return readTextWithCharset(file, "UTF-8");
    }

    public static String readTextWithCharset(File file, String charsetName) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charsetName);
        return IoUtils.readFully(inputStreamReader);
    }

    public static String readHeaderText(File file) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            return IoUtils.readHeaderText(bufferedInputStream);
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }

    }


    public static String readToString(File file) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            return IoUtils.readToString(bufferedInputStream);
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
    }

    public static String readFileContent(File file) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            return IoUtils.readContent(bufferedInputStream);
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
    }

    public static void writeText(File file, CharSequence charSequence) throws IOException {
        // Overwrites the file. appendText differs only in opening the file in append mode.
        writeCharSequence(file, "UTF-8", charSequence, false);
    }

    public static void appendText(File file, CharSequence charSequence) throws IOException {
        writeCharSequence(file, "UTF-8", charSequence, true);
    }

    public static void writeCharSequence(File file, String charsetName, CharSequence charSequence, boolean isAppend) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file, isAppend);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, charsetName);
        IoUtils.writeText(outputStreamWriter, charSequence);
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream truncates an existing file, and the array is written unbuffered in one
        // call.
        OutputStream outputStream = new FileOutputStream(file);
        try {
            outputStream.write(bytes);
        } finally {
            IoUtils.closeQuietly(outputStream);
        }

    }

    public static void copyFile(File scrFile, File desFile) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(scrFile));
        try {
            // The nested try blocks close the output before the input. The input is still closed
            // if opening desFile throws.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(desFile));
            try {
                IoUtils.copy(bufferedInputStream, bufferedOutputStream);
            } finally {
                IoUtils.closeQuietly(bufferedOutputStream);
            }
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
    }

    public static void copyFileByPath(String srcPath, String desPath) throws IOException {
        copyFile(new File(srcPath), new File(desPath));
    }

}
