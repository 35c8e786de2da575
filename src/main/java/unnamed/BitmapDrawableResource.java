/*
 * Wraps a BitmapDrawable as a resource whose size, draw preparation and release all act on the
 * drawable's underlying Bitmap.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends oi<BitmapDrawable> implements fe {
    public final se bitmapPool;

    public BitmapDrawableResource(BitmapDrawable bitmapDrawable, se bitmapPool) {
        super(bitmapDrawable);
        this.bitmapPool = bitmapPool;
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> b() {
        return BitmapDrawable.class;
    }

    @Override
    public int getSize() {
        // Size comes from om.a applied to the Bitmap, not from the drawable's bounds.
        return om.a(this.a.getBitmap());
    }

    @Override
    public void c() {
        this.a.getBitmap().prepareToDraw();
    }

    @Override
    public void a() {
        // Release only hands the Bitmap to the pool; the wrapped drawable still refers to that
        // same Bitmap.
        this.bitmapPool.a(this.a.getBitmap());
    }
}
