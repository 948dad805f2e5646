/*
 * Registers a file in the external MediaStore video or image table. It updates the existing row
 * when one matches the file's absolute path and inserts a new row otherwise. Both methods follow
 * the same steps, and the video variant also stores a duration. Column names, one fixed value and
 * the selection come from decoded labels.
 */
package com.wk.wallpapersdk.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.wp.host.StringDecoder;

import java.io.File;

public class MediaStoreHelper {
    /**
     * Returns null for a null or empty path. The values hold the absolute path, the file name, a
     * fixed pair, the byte length and the duration. File.length() gives 0 for a missing file, so a
     * row can still be written.
     */
    public static Uri insertVideo(Context context, String file, long duration) {
        if (!TextUtils.isEmpty(file)) {
            File realFile = new File(file);

            ContentValues values = new ContentValues();
            values.put(StringDecoder.decryptLabel(""), realFile.getAbsolutePath());
            values.put(StringDecoder.decryptLabel(""), realFile.getName());
            values.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            values.put(StringDecoder.decryptLabel(""), realFile.length());
            values.put(StringDecoder.decryptLabel(""), duration);

            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String selection = StringDecoder.decryptLabel("");
            String[] selectionArgs = new String[]{realFile.getAbsolutePath()};
            // The selection takes the absolute path as its only argument. The first matching row's
            // id builds the returned URI, while the update applies to every row the selection
            // matches.
            Cursor query = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (query != null && query.moveToFirst()){
                long id = query.getLong(query.getColumnIndex(StringDecoder.decryptLabel("")));
                // The cursor is closed before the update when a row matched, and after the check
                // otherwise, so both paths close it.
                query.close();
                context.getContentResolver().update(uri,values, selection, selectionArgs);
                return ContentUris.withAppendedId(uri,id);
            }
            if (query != null) {
                query.close();
            }
            // The resolver's insert result is returned as is and can be null if the provider
            // rejects the row.
            Uri uri1 = context.getContentResolver().insert(uri, values);

            return uri1;
        }
        return null;
    }

    /**
     * Same lookup-then-update-or-insert flow as insertVideo, against the images table and without
     * a duration.
     */
    public static Uri insertImage(Context context, String file) {
        if (!TextUtils.isEmpty(file)) {
            File realFile = new File(file);

            ContentValues values = new ContentValues();
            values.put(StringDecoder.decryptLabel(""), realFile.getAbsolutePath());
            values.put(StringDecoder.decryptLabel(""), realFile.getName());
            values.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            values.put(StringDecoder.decryptLabel(""), realFile.length());

            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String selection = StringDecoder.decryptLabel("");
            String[] selectionArgs = new String[]{realFile.getAbsolutePath()};
            Cursor query = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (query != null && query.moveToFirst()){
                long id = query.getLong(query.getColumnIndex(StringDecoder.decryptLabel("")));
                query.close();
                context.getContentResolver().update(uri,values, selection, selectionArgs);
                return ContentUris.withAppendedId(uri,id);
            }
            if (query != null) {
                query.close();
            }
            Uri uri1 = context.getContentResolver().insert(uri, values);

            return uri1;
        }
        return null;
    }
}
