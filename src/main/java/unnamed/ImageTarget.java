/*
 * Receives the course of an image load: it reports its size through a listener, holds the current
 * Request, and is told when a load starts, fails, is cleared or delivers a resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends TargetBase {
  int SIZE_ORIGINAL = Integer.MIN_VALUE;
  void getSize(@NonNull SizeChangeListener cb);
  void removeCallback(@NonNull SizeChangeListener cb);

  void setRequest(@Nullable Request request);
  @Nullable Request getRequest();

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onLoadCleared(@Nullable Drawable placeholder);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);
}
