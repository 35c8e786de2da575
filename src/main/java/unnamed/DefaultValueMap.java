/*
 * Wraps a caller-supplied map and forwards every Map operation to it, so writes through the
 * wrapper change that same map. The one added behaviour is getWithDefault, which computes a value
 * for a missing key from the default function without storing it. equals, hashCode and toString
 * also go to the wrapped map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class DefaultValueMap<K, V> implements ExtendedMutableMap<K, V> {
  public final ActionFunction<K, V> defaultValue;
  @NonNull2
  public final Map<K, V> delegate;

  public DefaultValueMap(@NonNull2 Map<K, V> delegate, @NonNull2 ActionFunction<? super K, ? extends V> defaultValue) {
    Assertions.checkNotNullParameter(delegate, "map");
    Assertions.checkNotNullParameter(defaultValue, "default");
    
    this.delegate = delegate;
    this.defaultValue = (ActionFunction<K, V>) defaultValue;
  }

  @Override
  @NonNull2
  public Map<K, V> getIdleConnectionCount() {
    return this.delegate;
  }

  @NonNull2
  public Set<Map.Entry<K, V>> evictAll() {
    return getIdleConnectionCount().entrySet();
  }

  @NonNull2
  public Set<K> getDelegate() {
    return getIdleConnectionCount().keySet();
  }

  public int getConnectionCount() {
    return getIdleConnectionCount().size();
  }

  @NonNull2
  public Collection<V> getValues() {
    return getIdleConnectionCount().values();
  }
  
  @Override
  public void clear() {
    getIdleConnectionCount().clear();
  }
  
  @Override
  public boolean containsKey(Object key) {
    return getIdleConnectionCount().containsKey(key);
  }
  
  @Override
  public boolean containsValue(Object value) {
    return getIdleConnectionCount().containsValue(value);
  }
  
  @Override
  public final Set<Map.Entry<K, V>> entrySet() {
    return evictAll();
  }
  
  @Override
  public boolean equals(@Nullable3 Object other) {
    // Compares the wrapped map with other, so a plain map holding the same entries is reported
    // equal to this wrapper.
    return getIdleConnectionCount().equals(other);
  }
  
  @Override
  @Nullable3
  public V get(Object key) {
    return getIdleConnectionCount().get(key);
  }
  
  // Falls back to the default function only for keys that are absent from the map.
  @Override
  public V getWithDefault(K key) {
    Map<K, V> map = getIdleConnectionCount();
    V value = map.get(key);
    // Example: with the map {a=null}, "a" yields null without calling the default because the key
    // is present. An absent "b" yields defaultValue.invoke("b"), which is returned but not put
    // into the map.
    return (value == null && !map.containsKey(key))? (V) this.defaultValue.invoke(key) : value;
  }
  
  @Override
  public int hashCode() {
    return getIdleConnectionCount().hashCode();
  }
  
  @Override
  public boolean isEmpty() {
    return getIdleConnectionCount().isEmpty();
  }
  
  @Override
  public final Set<K> keySet() {
    return getDelegate();
  }
  
  @Override
  @Nullable3
  public V put(K key, V value) {
    return getIdleConnectionCount().put(key, value);
  }
  
  @Override
  public void putAll(@NonNull2 Map<? extends K, ? extends V> from) {
    // A null argument throws here, before any entry is copied.
    Assertions.checkNotNullParameter(from, "from");
    getIdleConnectionCount().putAll(from);
  }
  
  @Override
  @Nullable3
  public V remove(Object key) {
    return getIdleConnectionCount().remove(key);
  }
  
  @Override
  public final int size() {
    return getConnectionCount();
  }
  
  @NonNull2
  @Override
  public String toString() {
    return getIdleConnectionCount().toString();
  }
  
  @Override
  public final Collection<V> values() {
    return getValues();
  }
}
