/*
 * Iterates over a short array from index 0 upward and returns primitive shorts without boxing.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ShortArrayIterator2 extends AbstractShortIterator {
  public int index;
  public final short[] array;
  
  @Override
  public short nextShort() {
    try {
      return this.array[this.index++];
    } catch (ArrayIndexOutOfBoundsException e) {
      // The index is restored so a call past the end leaves the iterator unchanged, and the array
      // error becomes the NoSuchElementException that iterators throw.
      --this.index;
      throw new NoSuchElementException(e.getMessage());
    }
  }
  
  @Override
  public boolean hasNext() {
    return this.index < this.array.length;
  }
  
  public ShortArrayIterator2(@NonNull2 short[] array) {
    super();
    
    Assertions.checkNotNullParameter(array, "array");
    this.array = array;
  }
}
