/*
 * Opens a read-only AssetFileDescriptor for a uri through a ContentResolver. The constructor
 * passes the resolver and uri up to ResourceFetcher, loadResource produces the descriptor, close
 * releases it, and getDataClass reports the produced type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A fetcher that opens an AssetFileDescriptor for a uri through a ContentResolver.
 */
public final class AssetFileDescriptorFetcher extends ResourceFetcher<AssetFileDescriptor> {
  public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  protected void close(AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public @NonNull Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  protected AssetFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");

    // The resolver can return null rather than throw, so a null result is turned into
    // FileNotFoundException and null is never returned as a loaded resource.
    if (descriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return descriptor;
  }
}
