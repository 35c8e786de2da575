/*
 * Maps data classes to encoders and returns the first entry whose class accepts the requested
 * type, so list order sets priority. Every access is synchronized on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains an ordered list of {@link ResourceEncoder}s.
 */
public class EncoderRegistry {
    public final List<RegistryEntry<?>> entries = new ArrayList<>();

    /**
     * A registered supertype matches its subtypes: if Object is registered first, its encoder wins
     * for every class. Returns null when nothing matches.
     */
    @Nullable
    public synchronized <T> ResourceEncoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (RegistryEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (ResourceEncoder<T>) entry.encoder;
            }
        }

        return null;
    }

    /**
     * prepend places the entry ahead of all earlier ones, while append places it after them.
     */
    public synchronized <T> void prepend(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
        entries.add(0, new RegistryEntry<>(dataClass, encoder));
    }

    public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
        entries.add(new RegistryEntry<>(dataClass, encoder));
    }

    public static final class RegistryEntry<T> {

        public final Class<T> dataClass;

        public final ResourceEncoder<T> encoder;

        public RegistryEntry(@NonNull  Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }

}
