/*
 * One overload per primitive array type. Each rejects a null array through
 * Assertions.checkNotNullParameter, reporting the parameter as "array". It then wraps the array in
 * a new object chosen for that element type and returns it. The declared return type differs by
 * overload, so callers get a type specific to each primitive rather than a common one.
 */
package unnamed;

public final class PrimitiveArraysKt {
    @NonNull
    public static final dn0 asIterable(@NonNull byte[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new ByteArrayIterator(array);
    }

    @NonNull
    public static final CharIterator asIterable(@NonNull char[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new TypeProjection(array);
    }

    @NonNull
    public static final ShortIterator asIterable(@NonNull short[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new ShortArrayIterator2(array);
    }

    @NonNull
    public static final IntIterator asIterable(@NonNull int[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new IntArrayIterator(array);
    }

    @NonNull
    public static final LongIterator asIterable(@NonNull long[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new ju0(array);
    }

    @NonNull
    public static final SourceOnlyMarker asIterable(@NonNull float[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new FloatArrayIterator(array);
    }

    @NonNull
    public static final ClassMarker asIterable(@NonNull double[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new DoubleArrayIterator2(array);
    }

    @NonNull
    public static final BooleanIterator asIterable(@NonNull boolean[] array) {
        Assertions.checkNotNullParameter(array, "array");
        return new BooleanArrayIterator(array);
    }
}
