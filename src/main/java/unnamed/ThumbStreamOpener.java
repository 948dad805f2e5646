/*
 * Opens image thumbnails for Glide. A CursorQuery maps a content Uri to a file path, FileOpener
 * checks that the file exists and is not empty, and the ContentResolver opens it through a file
 * Uri. getOrientation reads the image-header orientation from a Uri's stream, using the configured
 * header parsers and the ArrayPool. Unusable paths or files yield null, and failed reads yield -1
 * instead of an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class ThumbStreamOpener {

    private static final String LOG_TAG = "ThumbStreamOpener";
    private final CursorQuery uriQueryHelper;
    /**
     * The short constructor uses this shared instance. The longer constructor accepts any
     * FileOpener.
     */
    private static final FileOpener DEFAULT_FILE_OPENER = new FileOpener();
    private final List<ImageHeaderParser> imageHeaderParsers;
    private final ContentResolver contentResolver;
    private final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bitmapPool;
    private final FileOpener fileOpener;

    ThumbStreamOpener(List<ImageHeaderParser> parsers, CursorQuery query,
                      com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool, ContentResolver resolver) {
        this(parsers, DEFAULT_FILE_OPENER, query, pool, resolver);
    }

    /**
     * Returns null when the query gives no path or the file is missing or zero-length, so callers
     * must treat null as no thumbnail. A NullPointerException from the resolver is rethrown as the
     * declared FileNotFoundException, carrying both Uris and the original cause.
     */
    public InputStream openThumbStream(Uri uri) throws FileNotFoundException {
        String path = queryFilePath(uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = fileOpener.get(path);
        if (!isNonEmptyFile(file)) {
            return null;
        }
        Uri fileUri = Uri.fromFile(file);
        try {
            return contentResolver.openInputStream(fileUri);
        } catch (NullPointerException e) {
            throw (FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri).initCause(e);
        }
    }

    @Nullable
    private String queryFilePath(@NonNull Uri uri) {
        Cursor cursor = null;
        try {
            cursor = uriQueryHelper.query(uri);
            // A null cursor or an empty result means no path. Only column 0 of the first row is
            // read.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        } catch (SecurityException e) {
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                String message = "Failed to query for thumbnail for Uri: " + uri;
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A file counts only if it exists and has a length greater than zero bytes.
     */
    private boolean isNonEmptyFile(File file) {
        return fileOpener.exists(file)
                && 0 < fileOpener.length(file);
    }

    /**
     * Returns -1 when opening or parsing throws IOException or NullPointerException. The stream is
     * closed in finally, and a failure to close is ignored.
     */
    int getOrientation(Uri uri) {
        InputStream stream = null;
        try {
            stream = contentResolver.openInputStream(uri);
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(imageHeaderParsers, stream, bitmapPool);
        } catch (IOException | NullPointerException e) {
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                String message = "Failed to open uri: " + uri;
            }
            return -1;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    ThumbStreamOpener(
            List<ImageHeaderParser> parsers, FileOpener opener, CursorQuery query, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool,
            ContentResolver resolver) {
        this.fileOpener = opener;
        this.uriQueryHelper = query;
        this.bitmapPool = pool;
        this.contentResolver = resolver;
        this.imageHeaderParsers = parsers;
    }
}
