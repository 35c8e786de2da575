/*
 * Static helpers over Iterator that run an action on each remaining element, wrap the iterator
 * with indexes, or return the iterator as it is.
 */
package unnamed;

import java.util.Iterator;

public class TimedValue extends CollectionsBase {
    public final static <T> void forEach(@NonNullMarker final Iterator<? extends T> $this$forEach,
                                         @NonNullMarker final ActionFunction<? super T, UnitValue> operation) {
        Intrinsics.e($this$forEach, "$this$forEach");
        Intrinsics.e(operation, "operation");
        // Consumes the iterator: elements taken before the call are skipped, and the iterator ends
        // exhausted.
        while ($this$forEach.hasNext()) {
            operation.invoke($this$forEach.next());
        }
    }

    @NonNullMarker
    public final static <T> Iterator<IndexedValue<T>> withIndex(
            @NonNullMarker final Iterator<? extends T> $this$withIndex) {
        Intrinsics.e($this$withIndex, "$this$withIndex");
        return new IndexingIterator<T>($this$withIndex);
    }

    @InlineOnlyMarker
    public final static <T> Iterator<T> iterator(final Iterator<? extends T> $this$iterator) {
        Intrinsics.e($this$iterator, "$this$iterator");
        // The same object is returned with a cast, not a copy, so advancing either reference
        // advances both.
        return (Iterator<T>) $this$iterator;
    }
}
