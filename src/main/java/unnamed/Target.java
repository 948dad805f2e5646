/*
 * Extends Glide's Target with the callbacks a load reports to its destination: start, ready
 * resource, failure and clear. It also holds the request and asks for the size through
 * SizeReadyCallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends com.bumptech.glide.request.target.Target<R> {
  /**
   * Integer.MIN_VALUE is below any real pixel size, so it can mark a width or height that is not
   * yet set.
   */
  int UNSET_SIZE = Integer.MIN_VALUE;

  @Nullable
  Request getRequest();

  void onLoadCleared(@Nullable Drawable placeholder);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void setRequest(@Nullable Request request);

  /**
   * The size comes back through cb, not as a return value; removeCallback drops a cb that is still
   * waiting.
   */
  void getSize(@NonNull SizeReadyCallback cb);

  void removeCallback(@NonNull SizeReadyCallback cb);
}
