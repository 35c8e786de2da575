/*
 * Registry of converters grouped under string keys, where the order of keys sets the order of
 * lookups. register appends an entry to its key's list and registerFirst inserts it at the front;
 * either one adds a new key to the end of keys. findConverters and findResultTypes walk the keys
 * in order, and each key's entries in order. They collect entries whose source type accepts the
 * data class and whose target type fits the requested class. Every method locks on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameAuthenticationPresenterInterface {
  /**
   * Lookup order for handlersByKey. A key can be listed here without any entries, and the lookups
   * skip such keys.
   */
  public final List<String> keys = new ArrayList<>();
  public final Map<String, List<ConverterEntry<?, ?>>> handlersByKey = new HashMap<>();

  /**
   * Example: keys [a, b, c] with priority [c, x] become [c, x, a, b]. x is kept even though it has
   * no handlers, and a name repeated in priority is added twice.
   */
  public synchronized void prioritize(@NonNull List<String> priority) {
    List<String> originalKeys = new ArrayList<>(keys);
    keys.clear();
    for (String key : priority) {
      keys.add(key);
    }
    for (String key : originalKeys) {
      if (!priority.contains(key)) {
        keys.add(key);
      }
    }
  }

  @NonNull public synchronized <T, R> List<Class<R>> findResultTypes(@NonNull Class<T> dataClass,
      @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String key : keys) {
      List<ConverterEntry<?, ?>> entries = handlersByKey.get(key);
      if (entries == null) {
        continue;
      }
      for (ConverterEntry<?, ?> entry : entries) {
        // Target types are deduplicated with equals and keep the order in which they were first
        // found.
        if (entry.matches(dataClass, resourceClass) && !result.contains(entry.targetType)) {
          result.add((Class<R>) entry.targetType);
        }
      }
    }
    return result;
  }

  @NonNull public synchronized <T, R> List<Converter<T, R>> findConverters(@NonNull Class<T> dataClass,
      @NonNull Class<R> targetClass) {
    List<Converter<T, R>> result = new ArrayList<>();
    for (String key : keys) {
      List<ConverterEntry<?, ?>> entries = handlersByKey.get(key);
      if (entries == null) {
        continue;
      }
      for (ConverterEntry<?, ?> entry : entries) {
        // There is no deduplication here, so a converter registered twice is returned twice.
        if (entry.matches(dataClass, targetClass)) {
          result.add((Converter<T, R>) entry.converter);
        }
      }
    }
    return result;
  }

  public synchronized <T, R> void registerFirst(@NonNull String key, @NonNull Converter<T, R> converter,
      @NonNull Class<T> dataClass, @NonNull Class<R> targetClass) {
    getOrCreateHandlers(key).add(0,
        new ConverterEntry<>(dataClass, targetClass, converter));
  }

  public synchronized <T, R> void register(@NonNull String key, @NonNull Converter<T, R> converter,
      @NonNull Class<T> dataClass, @NonNull Class<R> targetClass) {
    getOrCreateHandlers(key).add(new ConverterEntry<>(dataClass, targetClass, converter));
  }

  /**
   * Locking again is harmless because the public register methods already hold the same reentrant
   * lock.
   */
  @NonNull private synchronized List<ConverterEntry<?, ?>> getOrCreateHandlers(
      @NonNull String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }
    List<ConverterEntry<?, ?>> entries = handlersByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      handlersByKey.put(key, entries);
    }
    return entries;
  }

  public static class ConverterEntry<T, R> {
    public final Class<T> sourceType;
    public final Class<R> targetType;
    public final Converter<T, R> converter;

    public ConverterEntry(@NonNull Class<T> sourceType, @NonNull Class<R> targetType,
        Converter<T, R> converter) {
      this.sourceType = sourceType;
      this.targetType = targetType;
      this.converter = converter;
    }
    /**
     * Example: an entry from Object to String matches a request from Integer to CharSequence,
     * because Object accepts Integer and CharSequence accepts String.
     */
    public boolean matches(@NonNull Class<?> sourceType, @NonNull Class<?> targetType) {
      return this.sourceType.isAssignableFrom(sourceType)
          && targetType.isAssignableFrom(this.targetType);
    }
  }
}
