/*
 * lazyOf wraps a value that is already known. getValue lets a LazyValue serve as a delegated
 * property by returning lazy.getValue().
 */
package unnamed;

import kotlin.InitializedLazyImpl;

public class LazyKt2 extends LazyKt {
  @NonNull2
  public static final <T> LazyValue<T> lazyOf(T value) {
    return new InitializedLazyImpl<>(value);
  }
  
  @InlineOnly
  public static final <T> T getValue(
      LazyValue<? extends T> lazy, 
      Object thisRef, 
      PropertyMeta<?> p) {
    return lazy.getValue();
  }
}
