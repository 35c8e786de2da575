/*
 * Wraps a GifDrawable as a sized resource. The size comes from the drawable, preparing for draw
 * readies its first frame, and getSearchInterface stops the animation before recycling the
 * drawable.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class DrawableResourceWrapper extends SearchPresenter<GifDrawable> implements SizedResource {
    public DrawableResourceWrapper(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void getSearchInterface() {
        model.stop();
        model.recycle();
    }

    @Override
    @NonNull
    public Class<GifDrawable> getSearchModel() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return model.getSize();
    }

    @Override
    public void prepareForDraw() {
        model.getFirstFrame().prepareToDraw();
    }
}
