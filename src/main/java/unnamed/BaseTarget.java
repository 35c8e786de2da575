/*
 * Stores the request assigned to a load target and answers size queries at once with the width and
 * height fixed at construction. The lifecycle, clear and failure callbacks are empty, so a
 * subclass overrides only what it needs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A base {@link Target2} that keeps its request and reports a fixed size.
 *
 * @param <Z> The type of the resource that will be loaded via this target.
 */
public abstract class BaseTarget<Z> implements Target2<Z> {
  @Nullable
  public Request request;

  @Nullable
  @Override
  public final Request getRequest() {
    return request;
  }


  @Override
  public final void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) { }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable)  { }

  @Override
  public void onStart() { }

  @Override
  public void onStop() { }

  @Override
  public void onDestroy() { }
  @Override
  public final void removeCallback(@NonNull SizeReadyCallback cb) { }

  @Override
  public final void getSize(@NonNull SizeReadyCallback cb) {
    // Answers synchronously on the caller's thread. Because no callback is ever queued,
    // removeCallback has nothing to drop.
    cb.onSizeReady(width, height);
  }

  public final int width;
  public final int height;
  public BaseTarget() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }
  public BaseTarget(int width, int height) {
    // Sizes that ListUtils.isValidDimensions refuses throw here, so the final width and height are
    // checked once before they are stored.
    if (!ListUtils.isValidDimensions(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
              + " but given width: " + width + " and height: " + height);
    }
    this.width = width;
    this.height = height;
  }

}
