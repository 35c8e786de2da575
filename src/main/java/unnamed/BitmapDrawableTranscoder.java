/*
 * Wraps a factory of Drawable animations so that it serves any data type R. transcode asks the
 * delegate for its Drawable animation, passing the same data source and first-resource flag, and
 * wraps the result. When a resource is ready, the wrapper turns it into a Bitmap with the
 * subclass's toBitmap. It then places that Bitmap in a BitmapDrawable and hands it to the
 * delegate's animation, returning the delegate's answer.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapDrawableTranscoder<R> implements AnimationFactory<R> {
  public final AnimationFactory<Drawable> delegate;

  public BitmapDrawableTranscoder(AnimationFactory<Drawable> delegate) {
    this.delegate = delegate;
  }

  @Override public ResourceAnimation<R> transcode(DataSource dataSource, boolean isFirstResource) {
    final ResourceAnimation<Drawable> delegateTransition = delegate.transcode(dataSource, isFirstResource);
    return new DrawableResourceWrapper(delegateTransition);
  }
  /** Returns the {@link Bitmap} to show for the given data. */
  public abstract Bitmap toBitmap(R data);

  public final class DrawableResourceWrapper implements ResourceAnimation<R> {
    public final ResourceAnimation<Drawable> target;

    public DrawableResourceWrapper(ResourceAnimation<Drawable> target) {
      this.target = target;
    }

    @Override public boolean onResourceReady(R current, ResourceAnimation.ViewProvider adapter) {
      // The target view's Resources give the BitmapDrawable the screen's display metrics, so the
      // bitmap is drawn at the view's density.
      Resources resources = adapter.getView().getResources();
      final Bitmap bitmap = toBitmap(current);
      BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
      return target.onResourceReady(drawable, adapter);
    }
  }
}
