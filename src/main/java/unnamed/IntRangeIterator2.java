/*
 * Iterates an int progression from first to last by step, counting down when step is not positive.
 * An empty range starts with hasNext false. nextInt returns the current value and adds step. When
 * it reaches finalElement it returns that value once, and the call after that throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator2 extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntRangeIterator2(int first, int last, int step) {
        this.finalElement = last;
        boolean z = true;
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        this.step = step;
        this.next = this.hasNext ? first : this.finalElement;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // For example, 1 to 5 with step 2 yields 1, 3 and 5, then stops.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
            return value;
        }
        this.next += this.step;
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    public final int getStep() {
        return this.step;
    }
}
