package unnamed;

import java.util.NoSuchElementException;

/**
 * An `Iterator` over the values of a `double` array.
 *
 * @param array The array to iterate over.
 */
public final class DoubleArrayIterator extends DoubleIterator {
    public DoubleArrayIterator(@NonNull2 double[] array) {
        super();
        KotlinIntrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    /**
     * Position of the next element, from 0 to array.length.
     */
    public int index;
    @NonNull2
    public final double[] array;

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public double nextDouble() {
        try {
            // The index moves past the end before the read. On failure it is stepped back, so it
            // stays at array.length and hasNext stays false.
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
