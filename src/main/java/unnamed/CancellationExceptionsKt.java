/*
 * Builds java.util.concurrent.CancellationException objects that carry a cause, because that class
 * has no constructor taking one. Each factory creates the exception with a message and then
 * attaches the cause with initCause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationExceptionsKt {

    @SinceVersion(version = "1.4")
    @InlineOnlyMarker
    @ExperimentalMarker2
    public static final CancellationException createCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }

    @SinceVersion(version = "1.4")
    @InlineOnlyMarker
    @ExperimentalMarker2
    public static final CancellationException createCancellationException(Throwable cause) {
        // With no explicit message, the cause's toString becomes the message, so a null cause
        // gives a null message.
        CancellationException exception = new CancellationException(cause != null ? cause.toString() : null);
        exception.initCause(cause);
        return exception;
    }

    /** Only carries annotations; does nothing. */
    @SinceVersion(version = "1.4")
    @ExperimentalMarker2
    public static void annotationsHolder() {
    }
}
