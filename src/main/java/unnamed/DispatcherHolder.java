/*
 * Byte output stream whose getBuffer returns the internal array itself, which can be longer than
 * the bytes written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class DispatcherHolder extends ByteArrayOutputStream {
    public DispatcherHolder(int i) {
        super(i);
    }

    @NonNull2
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        Assertions.checkFieldIsNotNull(buf, "buf");
        return buf;
    }
}
