/*
 * Key lookup and removal for a single coroutine context element, with support for ContextKey, a
 * key that can stand for a family of sub keys. With a ContextKey, the element matches when the key
 * accepts the element's own key as a sub key and tryCast succeeds. With any other key, only
 * identity between element.getKey() and the key counts.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PolymorphicContextKt {
  @SinceVersion(
      version = "1.3"
  )
  @Nullable3
  @ExperimentalMarker2
  public static final <E extends CoroutineContext.Element> E getPolymorphicElement(@NonNull2 CoroutineContext.Element element, @NonNull2 CoroutineContext.Key<E> key) {
    Assertions.checkNotNullParameter(element, "$this$getPolymorphicElement");
    Assertions.checkNotNullParameter(key, "key");
    
    // For a polymorphic key, the result is whatever tryCast returns, or null when that is not an
    // Element.
    if (key instanceof ContextKey) {
      ContextKey contextKey = (ContextKey)key;
      if (contextKey.isSubKey(element.getKey())) {
        E casted = (E) contextKey.tryCast(element);
        return (E)(casted instanceof CoroutineContext.Element? casted : null);
      } else {
        return null;
      }
    } else {
      return (E)(element.getKey() == key? element : null);
    }
  }
  
  @SinceVersion(
      version = "1.3"
  )
  @NonNull2
  @ExperimentalMarker2
  public static final CoroutineContext minusPolymorphicKey(@NonNull2 CoroutineContext.Element element, @NonNull2 CoroutineContext.Key<?> key) {
    Assertions.checkNotNullParameter(element, "$this$minusPolymorphicKey");
    Assertions.checkNotNullParameter(key, "key");
    // A match yields the empty context, so removing the element leaves nothing. Otherwise the
    // element itself comes back unchanged.
    return (CoroutineContext)(key instanceof ContextKey? (((ContextKey)key).isSubKey(element.getKey()) && ((ContextKey)key).tryCast(element) != null? (CoroutineContext)EmptyCoroutineContext.INSTANCE : element) : (element.getKey() == key? (CoroutineContext)EmptyCoroutineContext.INSTANCE : element));
  }
}
