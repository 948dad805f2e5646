package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Target<R> extends com.bumptech.glide.manager.oO00oO0 {
  int UNSET_SIZE = Integer.MIN_VALUE;

  @Nullable
  com.bumptech.glide.request.o0Oo getRequest();

  void onLoadCleared(@Nullable Drawable placeholder);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable DataFetcher2<? super R> transition);

  void setRequest(@Nullable com.bumptech.glide.request.o0Oo request);

  void getSize(@NonNull SizeReadyCallback cb);

  void removeCallback(@NonNull SizeReadyCallback cb);
}
