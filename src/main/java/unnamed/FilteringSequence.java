package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

@g60(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010(\n\0\b\0\u0018\0*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002B1\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00028\u00000\u0002\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u00050\u0007\u00a2\u0006\u0002\u0010\bJ\u000f\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\nH\u0096\u0002R\u001a\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u00050\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00028\u00000\u0002X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lkotlin/sequences/FilteringSequence;", "T", "Lkotlin/sequences/Sequence;", "sequence", "sendWhen", "", "predicate", "Lkotlin/Function1;", "(Lkotlin/sequences/Sequence;ZLkotlin/jvm/functions/Function1;)V", "iterator", "", "kotlin-stdlib"}, k = 1, mv = {1, 1, 15})
public final class FilteringSequence<T extends Object>
implements el0<T> {
    public final el0<T> sequence;
    public final boolean sendWhen;
    public final rf0<T, Boolean> predicate;

    public FilteringSequence(@bx0 el0<? extends T> iterableSource, boolean bl, @bx0 rf0<? super T, Boolean> keySelector) {
        this.sequence = (el0<T>) iterableSource;
        this.sendWhen = bl;
        this.predicate = (rf0<T, Boolean>) keySelector;
    }

    // Defaults sendWhen to true when bit 2 of the mask is set
    public FilteringSequence(el0 iterableSource, boolean bl, rf0 keySelector, int n, yg0 marker) {
        this(iterableSource, (n & 2) != 0 ? true : bl, keySelector);
    }

    @Override
    @bx0
    public Iterator<T> iterator() {
        final class FilteringIterator
        implements Iterator<T>,
        xh0 {
            @bx0
            public final Iterator<T> iterator;
            @cx0
            public T nextItem;
            // -1: not computed yet, 0: exhausted, 1: nextItem holds a match
            public int state;

            private final void computeNext() {
                while (this.iterator.hasNext()) {
                    T t = this.iterator.next();
                    boolean res = ((Boolean)FilteringSequence.access$getPredicate$p(FilteringSequence.this).invoke(t)).booleanValue();
                    if (res != FilteringSequence.access$getSendWhen$p(FilteringSequence.this)) continue;
                    this.nextItem = t;
                    this.state = 1;
                    return;
                }
                this.state = 0;
            }

            @bx0
            public final Iterator<T> getIterator() {
                return this.iterator;
            }

            @cx0
            public final T getNextItem() {
                return this.nextItem;
            }

            public final void setNextItem(@cx0 T t) {
                this.nextItem = t;
            }

            public final int getState() {
                return this.state;
            }

            public final void setState(int n) {
                this.state = n;
            }

            @Override
            public T next() {
                if (this.state == -1) {
                    this.computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                T t = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return t;
            }

            @Override
            public boolean hasNext() {
                if (this.state == -1) {
                    this.computeNext();
                }
                return this.state == 1;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            {
                this.iterator = FilteringSequence.access$getSequence$p(FilteringSequence.this).iterator();
                this.state = -1;
            }
        }
        return new FilteringIterator();
    }

    public static final rf0 access$getPredicate$p(FilteringSequence $this) {
        return $this.predicate;
    }

    public static final boolean access$getSendWhen$p(FilteringSequence $this) {
        return $this.sendWhen;
    }

    public static final el0 access$getSequence$p(FilteringSequence $this) {
        return $this.sequence;
    }
}
