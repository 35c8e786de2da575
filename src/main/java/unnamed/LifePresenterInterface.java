/*
 * Input stream filter that, after mark(n), lets at most n more bytes be read or skipped before
 * reporting end of stream, and lifts that cap on reset. limit holds the remaining allowance, and
 * Integer.MIN_VALUE means no cap. Reads and skips first clamp their request to the allowance, then
 * subtract what was actually consumed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LifePresenterInterface extends FilterInputStream {
  public static final int UNLIMITED = -2147483648;
  public static final int END_OF_STREAM = -1;
  public int limit = -2147483648;

  public LifePresenterInterface(@NonNull InputStream in) {
    super(in);
  }

  /**
   * Example: limit 5 and a request of 8 give 5; limit 0 gives -1; with no cap the request of 8
   * passes unchanged.
   */
  private long clampToLimit(long numBytes) {
    if (limit == 0) {
      return END_OF_STREAM;
    } else if (limit != UNLIMITED && numBytes > limit) {
      return limit;
    } else {
      return numBytes;
    }
  }

  /**
   * A result of -1 leaves the allowance untouched.
   */
  private void consumeLimit(long bytesRead) {
    if (limit != UNLIMITED && bytesRead != END_OF_STREAM) {
      limit -= bytesRead;
    }
  }

  @Override
  public int available() throws IOException {
    if (limit == UNLIMITED) {
      return super.available();
    } else {
      return Math.min(limit, super.available());
    }
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    // Because the allowance is set here, mark(0) makes the next read report end of stream at once.
    limit = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == END_OF_STREAM) {
      return END_OF_STREAM;
    }
    int temp = super.read();
    consumeLimit(1);
    return temp;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // After reset, reads are uncapped until mark is called again.
    limit = UNLIMITED;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long toSkip = clampToLimit(byteCount);
    if (toSkip == END_OF_STREAM) {
      // A used-up allowance makes skip return 0, since skip cannot report -1.
      return 0;
    }
    long skipped = super.skip(toSkip);
    consumeLimit(skipped);
    return skipped;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    // The cast cannot overflow: the clamped value is either byteCount, limit or -1, all of which
    // fit in an int.
    int toRead = (int) clampToLimit(byteCount);
    if (toRead == END_OF_STREAM) {
      return END_OF_STREAM;
    }
    int read = super.read(buffer, byteOffset, toRead);
    consumeLimit(read);
    return read;
  }
}
