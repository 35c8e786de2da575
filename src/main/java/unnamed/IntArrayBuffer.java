/*
 * Buffers ints into an array whose size is fixed at construction. getArray copies them out through
 * SpreadBuilder's spread into a new array of getTotalLength elements.
 */
package unnamed;

/** Collects int values into a fixed-size array that can be spread into a new one. */
public final class IntArrayBuffer extends SpreadBuilder<int[]> {
    public final int[] data;

    public IntArrayBuffer(int size) {
        super(size);
        this.data = new int[size];
    }

    @NonNull2
    public final int[] getArray() {
        int[] values = this.data;
        int[] target = new int[this.getTotalLength()];
        return this.spread(values, target);
    }

    public final void add(int value) {
        int[] values = this.data;
        int position = this.getSize();
        // The current getSize value is the slot, and the position is advanced before the store.
        // Once that slot reaches the constructor size, the store throws
        // ArrayIndexOutOfBoundsException.
        this.setPosition(position + 1);
        values[position] = value;
    }

    @Override
    public int sizeOf(@NonNull2 int[] $this$getSize) {
        KotlinIntrinsics.checkNotNullParameter($this$getSize, "$this$getSize");
        return $this$getSize.length;
    }
}
