/*
 * Walks a double array in index order, keeping the next position in the public field i, so hasNext
 * is true while i is below the length.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DoubleArrayIterator2 extends ClassMarker {
    public final double[] values;

    public int i;

    @Override
    public boolean hasNext() {
        return this.i < this.values.length;
    }

    @Override
    public double nextDouble() {
        try {
            double[] array = this.values;
            // Increments i before the read; if the read fails, i is stepped back so the position
            // is unchanged, and the failure becomes NoSuchElementException. E.g. length 3, i 3:
            // index 3 throws and i returns to 3.
            int index = this.i++;
            return array[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.i = this.i - 1;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public DoubleArrayIterator2(@NonNull2 double[] values) {
        super();
        Assertions.checkNotNullParameter(values, "array");
        this.values = values;
    }
}
