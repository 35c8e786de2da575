/*
 * Keeps an ordered list of entries that map a data class to an encoder, and returns the first
 * encoder whose class accepts the requested type; every method is synchronized on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry2 {
    public final List<Entry<?>> entries = new ArrayList<>();

    @Nullable
    public synchronized <T> oc<T> getEncoder(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : this.entries) {
            // Matching uses isAssignableFrom, so an encoder registered for a supertype also serves
            // its subclasses, and list order decides between overlapping entries; with no match
            // the result is null.
            if (entry.handles(dataClass)) {
                return (oc<T>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <T> void prependEncoder(@NonNull Class<T> dataClass, @NonNull oc<T> encoder) {
        // A prepended entry wins over older ones for the same or an overlapping class; duplicates
        // are kept, not replaced.
        this.entries.add(0, new Entry<>(dataClass, encoder));
    }

    public synchronized <T> void appendEncoder(@NonNull Class<T> dataClass, @NonNull oc<T> encoder) {
        this.entries.add(new Entry<>(dataClass, encoder));
    }

    public static final class Entry<T> {
        public final oc<T> encoder;
        public final Class<T> dataClass;

        public Entry(@NonNull Class<T> dataClass, @NonNull oc<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> cls) {
            return this.dataClass.isAssignableFrom(cls);
        }
    }
}
