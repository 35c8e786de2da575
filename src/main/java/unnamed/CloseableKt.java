/*
 * Runs a block on a Closeable and then closes it, whether the block returns or throws, and the
 * block's exception always wins over a failure while closing. The closing path depends on the
 * runtime API version: from 1.1 on it goes through closeFinally, and older versions close directly
 * and drop any close failure.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableKt {
    @InlineOnly
    public static final <T extends Closeable, R> R use(T closeable, Function1<? super T, ? extends R> block) throws IOException {
        R result;
        try {
            result = block.invoke(closeable);
        } catch (Throwable exception) {
            // Rethrowing inside try lets the finally close the resource before the original
            // exception leaves use.
            try {
                throw exception;
            } finally {
                InlineMarker.finallyStart(1);
                if (!PlatformImplementationsKt.apiVersionIsAtLeast(1, 1, 0)) {
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (Throwable closeException) {
                            // the original exception is rethrown instead
                        }
                    }
                } else {
                    closeFinally(closeable, exception);
                }
                InlineMarker.finallyEnd(1);
            }
        }
        InlineMarker.finallyStart(1);
        if (PlatformImplementationsKt.apiVersionIsAtLeast(1, 1, 0)) {
            // On success closeFinally gets a null cause, so a failure while closing reaches the
            // caller.
            closeFinally(closeable, null);
        } else if (closeable != null) {
            closeable.close();
        }
        InlineMarker.finallyEnd(1);
        return result;
    }

    @PublishedApi
    @SinceKotlin(version = "1.1")
    public static final void closeFinally(@Nullable Closeable closeable, @Nullable Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                // With a cause present, a close failure is attached to it as suppressed and not
                // thrown.
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        }
    }
}
