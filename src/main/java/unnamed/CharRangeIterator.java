package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
public final class CharRangeIterator extends CharIterator {
    public final int end;
    public boolean hasRemaining;
    public final int step;
    public int next;

    public CharRangeIterator(char first, char last, int step) {
        this.step = step;
        this.end = last;
        // Empty when the step points away from last, for example first 'z', last 'a', step 1.
        this.hasRemaining = this.step > 0 ? first <= last : first >= last;
        // For an empty range next is set to end, so the first nextChar reaches the end branch and
        // throws.
        if (!this.hasRemaining) {
            this.next = this.end;
        } else {
            this.next = first;
        }
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public char nextChar() {
        int value = this.next;
        // The end is found by equality. last must therefore be reachable from first in whole
        // steps, or the iteration never stops.
        if (value == this.end) {
            // The end value is returned once. The call after it throws NoSuchElementException.
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.next + this.step;
        }
        return (char) value;
    }
}
