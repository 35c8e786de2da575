/*
 * Turns a byte[] model into a requested data type. The loader pairs a key built from the array
 * with a fetcher; when the fetcher is asked for data, it runs the converter on that same array and
 * hands the result straight to the callback. The two nested factories build loaders whose
 * converters produce either an InputStream or a ByteBuffer over the array. No work happens until
 * the fetcher is asked for data, and there is nothing to release or cancel afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Fetches byte array data from byte[] model objects.
 *
 * @param <Data> The type of data returned for the byte[].
 */
public class ByteArrayLoader<Data> implements rb<byte[], Data> {

    /**
     * Converts the given byte array to the requested data type.
     */
    public interface ByteConverter<Data> {
        Data convert(byte[] model);

        Class<Data> getDataClass();
    }

    public final ByteConverter<Data> converter;

    public ByteArrayLoader(ByteConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public a<Data> a(
            @NonNull byte[] model, int width, int height, @NonNull b8 options) {
        // Width, height and options are ignored; the same array serves both as the source of the
        // key and as the fetcher's input.
        return new a<>(new kh(model), new ByteArrayFetcher<>(model, converter));
    }

    @Override
    public boolean a(@NonNull byte[] model) {
        // Accepts every byte array, including an empty one.
        return true;
    }

    public static class ByteArrayFetcher<Data> implements i8<Data> {
        public final byte[] bytes;
        public final ByteConverter<Data> converter;

        public ByteArrayFetcher(byte[] bytes, ByteConverter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }

        @Override
        public void a(
                @NonNull Priority priority, @NonNull i8.a<? super Data> callback) {
            // Conversion runs synchronously on the calling thread, and priority is not consulted.
            // If convert throws, the exception propagates out of this call instead of reaching the
            // callback.
            callback.a(converter.convert(bytes));
        }

        @Override
        public void b() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> a() {
            return converter.getDataClass();
        }

        @NonNull
        @Override
        public DataSource c() {
            // Reported as local because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory for loading {@link InputStream}s from byte arrays.
     */
    public static class ByteArrayInputStreamFactory implements sb<byte[], InputStream> {
        @NonNull
        @Override
        public rb<byte[], InputStream> a(@NonNull vb multiFactory) {
            return new ByteArrayLoader<>(
                    new ByteConverter<InputStream>() {
                        @Override
                        public InputStream convert(byte[] model) {
                            // Each convert call wraps the array in a new stream positioned at 0,
                            // so repeated fetches each read from the start.
                            return new ByteArrayInputStream(model);
                        }

                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }
                    });
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }

    public static class ByteBufferFactory implements sb<byte[], ByteBuffer> {
        @NonNull
        @Override
        public rb<byte[], ByteBuffer> a(@NonNull vb multiFactory) {
            return new ByteArrayLoader<>(
                    new ByteConverter<ByteBuffer>() {
                        @Override
                        public ByteBuffer convert(byte[] model) {
                            // ByteBuffer.wrap shares the array rather than copying it, so later
                            // changes to the array show up in the buffer; capacity equals the
                            // array length.
                            return ByteBuffer.wrap(model);
                        }

                        @Override
                        public Class<ByteBuffer> getDataClass() {
                            return ByteBuffer.class;
                        }
                    });
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }
}
