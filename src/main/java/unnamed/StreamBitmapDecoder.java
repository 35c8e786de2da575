/*
 * Decodes a bitmap from an input stream through a downsampler, first wrapping the stream in a
 * buffered stream, then in an exception-recording stream, then in a mark-enforcing stream. The
 * callback lets the downsampler fix the buffer's mark limit. After decoding it rethrows any read
 * error the recording stream captured, returning the bitmap to the pool first. Wrappers are
 * released in a finally block whether decoding succeeds or throws.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link Bitmap}s from {@link InputStream}s using {@link Downsampler}.
 */
public class StreamBitmapDecoder implements ModelLoaderFactory<InputStream, Bitmap> {
    public final Downsampler downsampler;

    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull LoadOptions options) {
        // Whether a stream is accepted is left entirely to the downsampler.
        return downsampler.handles(source);
    }

    @Override
    public DataFetcher<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull LoadOptions options) throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        // Set to true only if bufferedStream was created here.
        boolean ownsBufferedStream;
        // A stream that is already buffered is reused and left for its owner to release; any other
        // stream gets a new buffer from the array pool.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Use to retrieve exceptions thrown while reading.
        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);
        // Use to read data.
        MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);

        try {
            return downsampler.decode(invalidatingStream, width, height, options,
                    new BitmapDecodeCallback(bufferedStream, exceptionStream));
        } finally {
            // The recording stream is always released, and the buffered stream only when it was
            // created above, so a buffered stream passed in by the caller is not released here.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * Returns the decoded bitmap to the pool and rethrows when reading the stream failed.
     */
    public static class BitmapDecodeCallback implements Downsampler.DecodeCallbacks {

        public final RecyclableBufferedInputStream bufferedStream;

        public final ExceptionCatchingInputStream parser;

        public BitmapDecodeCallback(RecyclableBufferedInputStream bufferedStream, ExceptionCatchingInputStream parser) {
            this.bufferedStream = bufferedStream;
            this.parser = parser;
        }

        @Override
        public void fixMarkLimit() {
            bufferedStream.fixMarkLimit();
        }

        /**
         * When reading failed, any decoded bitmap goes back to the pool before the stored
         * exception is thrown, so the caller gets the error rather than the bitmap; a null bitmap
         * is skipped.
         */
        @Override
        public void onDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            IOException exception = parser.getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }
    }

}
