/*
 * Map type that also declares getIdleConnectionCount as returning a non-null Map.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMutableMap<K, V> extends Map<K, V>, MutableMapInterface<K, V>, KotlinMarker {
    @Override
    @NonNullMarker
    Map<K, V> getIdleConnectionCount();
}
