/*
 * Collects spread arguments in slots and then writes one flat array. A slot filled with add holds
 * a whole array to splice in, while an empty slot takes the single value at the same index in the
 * values array. The subclass supplies sizeOf for its array type, and setPosition moves the next
 * slot to fill.
 */
package unnamed;

/**
 * Builder class for building arrays in spread operator.
 */
public abstract class SpreadBuilder<T> {
    public int position;

    public final int capacity;

    public final  T[] elements;

    public final int getSize() {
        return this.position;
    }

    /**
     * Counts each empty slot as 1 and each filled slot as its sizeOf across all capacity slots;
     * for slots [null, {a,b,c}, null] the total is 1 + 3 + 1 = 5.
     */
    public final int getTotalLength() {
        int last = this.capacity - 1;
        int totalLength = 0;
        if (last >= 0) {
            int index = 0;
            while (true) {
                T element = this.elements[index];
                totalLength += element != null ? this.sizeOf(element) : 1;
                if (index == last) {
                    return totalLength;
                }
                index++;
            }
        }

        return totalLength;
    }

    public abstract int sizeOf(@NotNull T element);

    public final void setPosition(int value) {
        this.position = value;
    }

    public final void add(@NotNull T spreadArgument) {
        KotlinIntrinsics.checkParameterIsNotNull(spreadArgument, "spreadArgument");
        this.elements[this.position++] = spreadArgument;
    }

    @NotNull
    public final T spread(@NotNull T values, @NotNull T result) {
        KotlinIntrinsics.checkParameterIsNotNull(values, "values");
        KotlinIntrinsics.checkParameterIsNotNull(result, "result");
        int last = this.capacity - 1;
        int copyFrom = 0;
        int copyTo;
        if (last >= 0) {
            int index = 0;
            copyFrom = 0;
            copyTo = 0;
            while (true) {
                T element = this.elements[index];
                if (element != null) {
                    if (copyFrom < index) {
                        int count = index - copyFrom;
                        System.arraycopy(values, copyFrom, result, copyTo, count);
                        copyTo += count;
                    }

                    int sizeOfElement = this.sizeOf(element);
                    System.arraycopy(element, 0, result, copyTo, sizeOfElement);
                    copyTo += sizeOfElement;
                    copyFrom = index + 1;
                }

                if (index == last) {
                    break;
                }

                ++index;
            }
        } else {
            copyTo = 0;
        }

        // Copies the single values after the last filled slot, up to capacity.
        int size = this.capacity;
        if (copyFrom < size) {
            System.arraycopy(values, copyFrom, result, copyTo, size - copyFrom);
        }

        return result;
    }

    public static void noOp() {
    }

    /**
     * Creates SpreadBuilder with given numbers of element containers
     *
     * @param size number of containers
     */
    public SpreadBuilder(int size) {
        this.capacity = size;
        // Java cannot create a generic array, so an Object array is cast to T[].
        this.elements = (T[]) new Object[size];
    }
}
