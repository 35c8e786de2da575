/*
 * Converts a drawable into bytes by picking a transcoder from the drawable's runtime type. A
 * bitmap drawable has its bitmap wrapped with the pool and goes to the bitmap transcoder. A GIF
 * drawable goes to the GIF transcoder with the same fetcher.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;

    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;

    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    /**
     * Returns null for any other drawable type, so callers must handle a missing result.
     */
    @Nullable
    @Override
    public DataFetcher<byte[]> transcode(@NonNull DataFetcher<Drawable> toTranscode, @NonNull LoadOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
                    options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        } else {
            // We can't handle this transformation.
            return null;
        }
    }

    /**
     * Reinterprets the same fetcher object through a raw-type cast; nothing is checked or
     * converted at this point.
     */
    @NonNull
    public static DataFetcher<GifDrawable> castToGif(@NonNull DataFetcher<Drawable> toTranscode) {
        // This is safe because we only call this method when we're sure the resource contains a GifDrawable.
        return (DataFetcher<GifDrawable>) (DataFetcher) toTranscode;
    }

}
