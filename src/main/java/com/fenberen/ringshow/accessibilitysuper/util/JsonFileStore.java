/*
 * Holds key-value pairs in memory as a JSONObject that initialize loads once from a file in the
 * app's files folder, and that putValue then rewrites in full. Each method locks the instance, so
 * a put and its file write finish before another call reads or writes.
 */
package com.fenberen.ringshow.accessibilitysuper.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Keeps values in one JSON file in the app's files folder, written through on each put. */
public class JsonFileStore {
    private File file;
    private JSONObject values = new JSONObject();

    /**
     * Must run before putValue: until then file is null, so a put keeps the value in memory but
     * its write fails and is only printed.
     */
    public synchronized void initialize(Context context) {
        file = new File(context.getFilesDir(), "sp_helper_values.json");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                // A missing, unreadable or malformed file leaves values as it was, empty on first
                // use; the error is only printed.
                values = new JSONObject(StreamUtils.readString(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void putValue(String key, Object value) {
        try {
            // Memory is updated before the write, so a failed write leaves memory and file out of
            // step until the next successful put.
            values.put(key, value);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The whole object is written out each time, replacing the file's old content.
                out.write(values.toString().getBytes("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object getValue(String key) {
        // opt returns null for an absent key.
        return values.opt(key);
    }
}
