/*
 * Coroutine context key that can stand for a subtype of elements under a base key. tryCast narrows
 * a general element to E by returning whatever safeCast yields. isSubKey accepts either this key
 * or its base.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

@cl0(version = "1.3")
@zj0
public abstract class AbstractKey<B extends CoroutineContext.a, E extends B> implements CoroutineContext.b<E> {
    public final CoroutineContext.b<?> baseKey;
    public final nt0<CoroutineContext.a, E> safeCast;

    public AbstractKey(@pb1 CoroutineContext.b<B> baseKey, @pb1 nt0<? super CoroutineContext.a, ? extends E> safeCast) {
        fv0.e(baseKey, "baseKey");
        fv0.e(safeCast, "safeCast");
        this.safeCast = (nt0<CoroutineContext.a, E>) (nt0) safeCast;
        // When the base key is itself an AbstractKey, that key's base is taken instead, so a chain
        // of keys always resolves to the root key that isSubKey compares against.
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).baseKey : baseKey;
    }

    @qb1
    public final E tryCast(@pb1 CoroutineContext.a element) {
        fv0.e(element, "element");
        return (E) this.safeCast.invoke(element);
    }

    public final boolean isSubKey(@pb1 CoroutineContext.b<?> key) {
        fv0.e(key, "key");
        return key == this || this.baseKey == key;
    }
}
