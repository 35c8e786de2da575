/*
 * Fixed-capacity char buffer built on SpreadBuilder. append writes a char at the current position
 * and advances it, and toArray copies into a new array sized by getTotalLength through spread.
 */
package unnamed;

public final class CharArrayBuffer extends SpreadBuilder<char[]> {
    public final char[] buffer;

    @Override
    public int sizeOf(@NotNull char[] array) {
        Intrinsics.checkParameterIsNotNull(array, "$this$getSize");
        return array.length;
    }

    @NotNull
    public final char[] toArray() {
        char[] array = new char[this.getTotalLength()];
        return this.spread(this.buffer, array);
    }

    public final void append(char value) {
        int position = this.getPosition();
        this.setPosition(position + 1);
        // There is no capacity check, so appending past bufferSize chars throws
        // ArrayIndexOutOfBoundsException after the position has already advanced.
        this.buffer[position] = value;
    }

    public CharArrayBuffer(int bufferSize) {
        super(bufferSize);
        this.buffer = new char[bufferSize];
    }
}
