/*
 * Iterable over a source that pairs a new source iterator with the key selector in a KeyedIterator
 * each time iteration starts, so no elements are read until then.
 */
package unnamed;

import java.util.Iterator;

public final class DistinctIterable<T, K> implements IterableSource<T> {
    public final IterableSource<T> source;
    public final KeySelector<T, K> keySelector;

    public DistinctIterable(@NotNull IterableSource<? extends T> source, @NotNull KeySelector<? super T, ? extends K> keySelector) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(keySelector, "keySelector");
        this.source = (IterableSource<T>)source;
        this.keySelector = (KeySelector<T, K>)keySelector;
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        // Each call builds a new KeyedIterator over a new source iterator, so separate iterations
        // share no state held by this class.
        return new KeyedIterator<T, K>(source.iterator(), this.keySelector);
    }
}
