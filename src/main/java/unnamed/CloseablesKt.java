package unnamed;

public final class CloseablesKt {

    /**
     * Executes the given function [action] on this resource and then closes it down correctly whether an exception
     * is thrown or not.
     *
     * In case if the resource is being closed due to an exception occurred in [action],
     * and the closing also fails with an exception,
     * the latter is added to the [suppressed][java.lang.Throwable.addSuppressed] exceptions of the former.
     *
     * @param action a function to process this [AutoCloseable] resource.
     * @return the result of [action].
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final <T extends AutoCloseable, R> R use(T $receiver, ActionFunction<? super T, ? extends R> action) throws Exception {
        Object result;
        try {
            result = action.invoke($receiver);
        } catch (Throwable e) {
            // Rethrows the original exception. The finally block closes the resource first and
            // attaches any close failure to e as suppressed.
            try {
                throw e;
            } finally {
                FinallyMarker.begin(1);
                closeFinally($receiver, e);
                FinallyMarker.end(1);
            }
        }
        // Success path: closing with no cause lets a close failure reach the caller as the thrown
        // exception.
        FinallyMarker.begin(1);
        closeFinally($receiver, (Throwable) null);
        FinallyMarker.end(1);
        return (R) result;
    }

    @SinceKotlin(version = "1.2")
    @InlineExposed
    public static final void closeFinally(@Nullable AutoCloseable $receiver, @Nullable Throwable cause) throws Exception {
        // A null resource is skipped, so nothing is closed and nothing is thrown.
        if ($receiver != null) {
            if (cause == null) {
                $receiver.close();
                return;
            }
            try {
                $receiver.close();
            } catch (Throwable closeException) {
                cause.addSuppressed(closeException);
            }
        }
    }
}
