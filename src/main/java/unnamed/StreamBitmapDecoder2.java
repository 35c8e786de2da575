/*
 * Decodes an InputStream into a Bitmap resource through the sh downsampler. It first makes sure
 * the stream is a Glide RecyclableBufferedInputStream and then wraps it in an fm stream. The
 * downsampler gets BufferedStreamCallbacks so it can call back into the buffered stream and, after
 * decoding, check whether fm recorded an IOException. Cleanup of the wrappers runs in a finally
 * block after every decode.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder2 implements uc<InputStream, Bitmap> {
    public final sh downsampler;
    public final pe byteArrayPool;

    public StreamBitmapDecoder2(sh downsampler, pe arrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean a(@NonNull InputStream inputStream, @NonNull tc options) {
        return this.downsampler.a(inputStream);
    }

    @Override
    public je<Bitmap> a(@NonNull InputStream inputStream, int i, int i2, @NonNull tc options) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream;
        boolean z;
        // A stream that is already buffered is used as is and left for its caller to release;
        // otherwise a new one backed by the byte array pool is made, and z marks it to be released
        // here.
        if (inputStream instanceof RecyclableBufferedInputStream) {
            recyclableBufferedInputStream = (RecyclableBufferedInputStream) inputStream;
            z = false;
        } else {
            z = true;
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(inputStream, this.byteArrayPool);
        }
        fm exceptionStream = fm.b(recyclableBufferedInputStream);
        try {
            // km wraps the fm stream before the downsampler reads it; any result or exception
            // propagates only after the finally block has run.
            return this.downsampler.a(new km(exceptionStream), i, i2, options, new BufferedStreamCallbacks(recyclableBufferedInputStream, exceptionStream));
        } finally {
            // This runs even when decoding throws, so b() is always called on fm, and also on the
            // buffered stream when this method created it.
            exceptionStream.b();
            if (z) {
                recyclableBufferedInputStream.b();
            }
        }
    }

    public static class BufferedStreamCallbacks implements sh.b {
        public final RecyclableBufferedInputStream bufferedStream;
        public final fm exceptionCatcher;

        public BufferedStreamCallbacks(RecyclableBufferedInputStream recyclableBufferedInputStream, fm exceptionStream) {
            this.bufferedStream = recyclableBufferedInputStream;
            this.exceptionCatcher = exceptionStream;
        }

        @Override
        public void a() {
            this.bufferedStream.a();
        }

        @Override
        public void a(se sePool, Bitmap bitmap) throws IOException {
            // If fm reports an IOException, a non-null decoded bitmap goes back to the pool before
            // the exception is rethrown, so a failed decode does not keep the bitmap.
            IOException exception = this.exceptionCatcher.a();
            if (exception != null) {
                if (bitmap != null) {
                    sePool.a(bitmap);
                }
                throw exception;
            }
        }
    }
}
