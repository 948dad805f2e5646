package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

/**
 * Loads data for a local uri through a {@link ContentResolver}: Glide's {@link LocalUriFetcher}.
 */
public abstract class ResourceFetcher<T> extends LocalUriFetcher<T> {
    public ResourceFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }
}
