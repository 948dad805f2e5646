/*
 * Loads one asset path through an AssetManager for Glide. loadData opens it at once via the
 * subclass's openData and reports either the data or the IOException to the callback. cleanup
 * closes whatever was opened via closeData, so the opened value in the shared field must be
 * released by calling cleanup after loadData.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * A base class for loading resources from the local assets/ directory.
 *
 * @param <T> the type of data that will be obtained.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "AssetPathFetcher";
  private final String assetPath;
  private final AssetManager assetManager;
  /**
   * Set only when openData succeeds; stays null after a failed open, which turns cleanup into a
   * no-op.
   */
  private T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      data = openData(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      Log.isLoggable(TAG, Log.DEBUG);
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    if (data == null) {
      return;
    }

    // A failure while closing is swallowed, so cleanup never throws back to its caller.
    try {
      closeData(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  @NonNull
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  protected abstract T openData(AssetManager assetManager, String path) throws IOException;
  protected abstract void closeData(T data) throws IOException;
}
