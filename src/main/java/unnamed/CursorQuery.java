/*
 * One-method callback that runs a query for a Uri and returns the Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

interface CursorQuery {
    Cursor query(Uri uri);
}
