/*
 * Iterator over primitive ints. Subclasses supply nextPrimitive and hasNext; nextInt returns the
 * value unboxed, and next boxes it for the generic Iterator. Removal always throws, because the
 * sequence is read-only.
 */
package unnamed;

import java.util.Iterator;

@AnnotationHolder
@SinceKotlin(version = "1.3")
public abstract class IntValueIterator implements Iterator, KIterator {
    public abstract int nextPrimitive();

    public final int nextInt() {
        return nextPrimitive();
    }

    @Override
    public Object next() {
        return IntConversionsKt.box(nextInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
