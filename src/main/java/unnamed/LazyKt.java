/*
 * Factory functions that wrap an initializer in one of Kotlin's lazy holders, chosen by
 * thread-safety mode or by an explicit lock. None of them runs the initializer.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.SafePublicationLazyImpl;
import kotlin.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;

public class LazyKt
{
    @NonNullMarker
    public static final <T> LazyValue<T> lazy(@NonNullMarker final InitializerFunction<? extends T> initializer) {
        Intrinsics.e(initializer, "initializer");
        // Synchronized by default, with the lock argument left to its default, so the holder locks
        // on itself.
        return new SynchronizedLazyImpl<T>(initializer, null, 2, null);
    }

    @NonNullMarker
    public static final <T> LazyValue<T> lazy(@NonNullMarker final LazyThreadSafetyMode mode, @NonNullMarker final InitializerFunction<? extends T> initializer) {
        Intrinsics.e(mode, "mode");
        Intrinsics.e(initializer, "initializer");
        LazyValue lazyValue = null;
        // PUBLICATION may run the initializer on several threads at once but keeps the first value
        // published. NONE does no locking and suits use from a single thread only.
        switch (mode) {
            case SYNCHRONIZED:
                lazyValue = new SynchronizedLazyImpl<T>(initializer, null, 2, null);
                break;
            case PUBLICATION:
                lazyValue = new SafePublicationLazyImpl<T>(initializer);
                break;
            case NONE:
                lazyValue = new UnsafeLazyImpl<T>(initializer);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (LazyValue<T>)lazyValue;
    }

    @NonNullMarker
    public static final <T> LazyValue<T> lazy(@Nullable3 final Object lock, @NonNullMarker final InitializerFunction<? extends T> initializer) {
        Intrinsics.e(initializer, "initializer");
        // Locks on the caller's object; a null lock falls back to the holder itself, as in the
        // one-argument form.
        return new SynchronizedLazyImpl<T>(initializer, lock);
    }
}
