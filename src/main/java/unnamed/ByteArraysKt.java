package unnamed;

public final class ByteArraysKt {

    /**
     * Returns a new byte array with the specified [size], where each element is calculated by calling the specified
     * [init] function.
     *
     * The function [init] is called for each array element sequentially starting from the first one.
     * It should return the value for an array element given its index.
     */
    @UnsignedTypesMarker
    @SinceVersion(version = "1.3")
    @InlineOnlyMarker
    public static final byte[] byteArrayOf(int size, ActionFunction<? super Integer, UnsignedByte> init) {
        int index;
        byte[] result = new byte[size];
        for (index = 0; index < size; ++index) {
            result[index] = init.invoke(index).storage();
        }
        return UnsignedByteArrays.asStorage(result);
    }

    /**
     * Returns the given [elements] as a byte array.
     */
    @UnsignedTypesMarker
    @SinceVersion(version = "1.3")
    @InlineOnlyMarker
    public static final byte[] byteArrayOf(byte... elements) {
        return elements;
    }
}
