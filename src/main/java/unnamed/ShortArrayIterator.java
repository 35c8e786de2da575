/*
 * Iterates a short array in order from index zero; hasNext compares the index with the array
 * length.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ShortArrayIterator extends ShortIteratorBase {
    public int index;
    public final short[] data;

    public ShortArrayIterator(@NotNull short[] array) {

        super();
        KotlinIntrinsics.checkParameterIsNotNull(array, "array");
        this.data = array;
    }

    @Override
    public short nextShort() {
        try {
            return data[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so the index stays at the length after a failed read and
            // hasNext keeps returning false.
            --index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
    @Override
    public boolean hasNext() {
        return index < data.length;
    }
}
