/*
 * Walks a byte array from first to last element, returning one byte per call; hasNext turns false
 * once index reaches the array length.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends u80 {

    public final byte[] array;

    public int index;

    public ByteArrayIterator(@bx0 byte[] array) {
        super();
        ih0.f(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public byte b() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the post-increment, so a failed read past the end leaves index at the length
            // and hasNext stays false.
            index -= 1;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
