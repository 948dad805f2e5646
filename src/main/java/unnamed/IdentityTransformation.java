/*
 * A Glide transformation that returns each resource unchanged. One shared instance serves every T,
 * and it adds nothing to the disk cache key.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements com.bumptech.glide.load.Transformation<T> {
  private static final com.bumptech.glide.load.Transformation<?> INSTANCE = new IdentityTransformation<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> IdentityTransformation<T> getInstance() {
    // The unchecked cast holds for any T because transform never reads or builds a T; it only
    // hands back its argument.
    return (IdentityTransformation<T>) INSTANCE;
  }

  private IdentityTransformation() {
    // Use getInstance().
  }

  @NonNull
  @Override
  public com.bumptech.glide.load.engine.Resource<T> transform(
      @NonNull Context context,
      @NonNull com.bumptech.glide.load.engine.Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Writes nothing into the digest, so this transformation leaves the cache key as it is.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // No op.
  }
}
