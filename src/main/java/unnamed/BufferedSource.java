/*
 * Declares a buffered read contract that is both a ByteSource and a java.nio ReadableByteChannel,
 * so one implementation can serve either kind of caller. Its methods turn incoming bytes into
 * primitives, strings in a chosen Charset, okio ByteString values, byte arrays or a DataBuffer.
 * They also search the bytes for a single byte, a ByteString or any of a set of bytes. Every
 * reading and searching method declares IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;

import okio.ByteString;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    long readLongLe() throws IOException;

    long readDecimalLong() throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    @NotNull
    InputStream inputStream();

    int select(@NotNull SelectOptions options) throws IOException;

    long indexOf(byte b) throws IOException;

    /**
     * Overloads of indexOf add fromIndex, then toIndex, to bound where the search looks; positions
     * are long offsets.
     */
    long indexOf(byte b, long fromIndex) throws IOException;

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    long readAll(@NotNull ByteSink sink) throws IOException;

    long indexOfElement(@NotNull ByteString targetBytes, long fromIndex) throws IOException;

    @NotNull
    String readString(long byteCount, @NotNull Charset charset) throws IOException;

    @NotNull
    String readString(@NotNull Charset charset) throws IOException;

    void readFully(@NotNull DataBuffer sink, long byteCount) throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString bytes) throws IOException;

    /**
     * bytesOffset and byteCount pick the slice of bytes to compare as int values, while offset
     * into the source is a long.
     */
    boolean rangeEquals(long offset, @NotNull ByteString bytes, int bytesOffset, int byteCount) throws IOException;

    long indexOf(@NotNull ByteString bytes) throws IOException;

    long indexOf(@NotNull ByteString bytes, long fromIndex) throws IOException;

    long indexOfElement(@NotNull ByteString targetBytes) throws IOException;

    @NotNull
    String readUtf8(long byteCount) throws IOException;

    @NotNull
    ByteString readByteString(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    @NotNull
    byte[] readByteArray(long byteCount) throws IOException;

    @NotNull
    String readUtf8LineStrict(long limit) throws IOException;

    void require(long byteCount) throws IOException;

    /**
     * Kept callable but flagged with a warning-level deprecation that points callers to
     * getBuffer(), which returns the same DataBuffer type.
     */
    @KotlinDeprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @KotlinReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    DataBuffer buffer();

    @NotNull
    DataBuffer getBuffer();

    /**
     * Returns another BufferedSource, so callers can use this whole interface on the result.
     */
    @NotNull
    BufferedSource peek();

    int readIntLe() throws IOException;

    int read(@NotNull byte[] sink) throws IOException;

    int read(@NotNull byte[] sink, int offset, int byteCount) throws IOException;

    byte readByte() throws IOException;

    void readFully(@NotNull byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    @NotNull
    ByteString readByteString() throws IOException;

    void skip(long byteCount) throws IOException;

    @NotNull
    String readUtf8() throws IOException;

    @NotNull
    byte[] readByteArray() throws IOException;

    int readUtf8CodePoint() throws IOException;

    boolean exhausted() throws IOException;

    @NotNull
    String readUtf8LineStrict() throws IOException;

    short readShortLe() throws IOException;

    @Nullable
    String readUtf8Line() throws IOException;
}
