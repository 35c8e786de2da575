/*
 * Cache from a triple of data, resource and transcode classes to a list of classes. Lookups reuse
 * a single key object. The ArrayMap is guarded by locking on itself in every method, and a lookup
 * that finds nothing returns null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RealNameAuthenticationPresenter {
    public final AtomicReference<ClassKey> keyRef = new AtomicReference<>();
    public final ArrayMap<ClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        List<Class<?>> result;
        // Taking the spare key leaves null behind, so a concurrent get builds its own key instead
        // of changing one that is in use.
        ClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new ClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }
        synchronized (cache) {
            result = cache.get(key);
        }
        keyRef.set(key);
        return result;
    }

    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> decoderClasses) {
        synchronized (cache) {
            // A new key is stored because get changes the reused lookup key on every call, which
            // would break the stored entry.
            cache.put(new ClassKey(dataClass, resourceClass, transcodeClass), decoderClasses);
        }
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
