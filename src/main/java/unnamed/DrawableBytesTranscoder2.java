/*
 * Turns a Drawable resource into bytes by choosing, from the drawable's runtime type, one of two
 * delegate transcoders.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder2 implements ij<Drawable, byte[]> {
    public final se bitmapPool;
    public final ij<Bitmap, byte[]> bitmapTranscoder;
    public final ij<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder2(@NonNull se bitmapPool, @NonNull ij<Bitmap, byte[]> bitmapTranscoder, @NonNull ij<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public je<byte[]> a(@NonNull je<Drawable> resource, @NonNull tc options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The Bitmap is rewrapped by kh.a together with the pool, so the bitmap transcoder
            // receives a Bitmap resource instead of the drawable resource.
            return this.bitmapTranscoder.a(kh.a(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        } else if (!(drawable instanceof GifDrawable)) {
            // A drawable that is neither a BitmapDrawable nor a GifDrawable yields null, so
            // callers must handle a missing result.
            return null;
        } else {
            return this.gifTranscoder.a(asGifResource(resource), options);
        }
    }

    @NonNull
    public static je<GifDrawable> asGifResource(@NonNull je<Drawable> resource) {
        // Unchecked cast through the raw type; it holds only because the caller has already seen a
        // GifDrawable inside this resource.
        return (je<GifDrawable>) (je) resource;
    }
}
