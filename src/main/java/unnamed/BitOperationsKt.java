/*
 * Bit-level helpers for int, long, byte and short values, mostly thin static wrappers over the
 * Integer and Long bit methods. The int and long forms call those methods directly. The byte and
 * short forms first widen to int, with a mask or an extra set bit, so that sign extension and the
 * wider width don't skew the result, and they narrow back where needed. Results of the take and
 * rotate forms pass through asUInt, asULong, asUByte or asUShort, and the byte and short rotations
 * are handed to RotationKt.
 */
package unnamed;

public final class BitOperationsKt {
    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countLeadingZeroBits(int i) {
        // For 0 this is 32, since no bit is set.
        return Integer.numberOfLeadingZeros(i);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countOneBits(int i) {
        // Counts set bits of the two's-complement form, so -1 gives 32.
        return Integer.bitCount(i);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countTrailingZeroBits(int i) {
        // For 0 this is 32.
        return Integer.numberOfTrailingZeros(i);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int takeHighestOneBit(int i) {
        // Keeps only the highest set bit: 0 stays 0, and any negative value gives the sign bit
        // alone.
        return IntConversionsKt.asUInt(Integer.highestOneBit(i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int takeLowestOneBit(int i) {
        // Keeps only the lowest set bit, e.g. 12 (binary 1100) gives 4.
        return IntConversionsKt.asUInt(Integer.lowestOneBit(i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final int rotateLeft(int i, int i2) {
        // Integer.rotateLeft uses only the low five bits of the distance, so 33 rotates like 1,
        // and a negative distance rotates the other way.
        return IntConversionsKt.asUInt(Integer.rotateLeft(i, i2));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final int rotateRight(int i, int i2) {
        return IntConversionsKt.asUInt(Integer.rotateRight(i, i2));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countTrailingZeroBits(long j) {
        // For 0L this is 64.
        return Long.numberOfTrailingZeros(j);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final long takeHighestOneBit(long j) {
        return LongConversionsKt.asULong(Long.highestOneBit(j));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final long takeLowestOneBit(long j) {
        return LongConversionsKt.asULong(Long.lowestOneBit(j));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countLeadingZeroBits(long j) {
        // For 0L this is 64, twice the int result.
        return Long.numberOfLeadingZeros(j);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countOneBits(long j) {
        return Long.bitCount(j);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countTrailingZeroBits(byte b) {
        // Setting bit 8 caps the count at the byte width: 0 becomes 256 and gives 8, not 32. For a
        // non-zero byte a lower set bit is found first, so the result is unchanged, and the
        // sign-extended high bits of a negative byte all sit above bit 7.
        return Integer.numberOfTrailingZeros(b | 256);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final byte takeHighestOneBit(byte b) {
        // Masking with 255 drops the sign extension, so a negative byte is read as 128..255. For
        // example, -128 becomes 128, whose top bit, 128, casts back to the byte -128.
        return ByteConversionsKt.asUByte((byte) Integer.highestOneBit(b & 255));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final byte takeLowestOneBit(byte b) {
        return ByteConversionsKt.asUByte((byte) Integer.lowestOneBit(b & 255));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final long rotateLeft(long j, int i) {
        return LongConversionsKt.asULong(Long.rotateLeft(j, i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final long rotateRight(long j, int i) {
        return LongConversionsKt.asULong(Long.rotateRight(j, i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countTrailingZeroBits(short s) {
        // Bit 16 does for shorts what bit 8 does for bytes: a zero short gives 16.
        return Integer.numberOfTrailingZeros(s | 65536);
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final short takeHighestOneBit(short s) {
        // Masks to 0..65535 before looking for the top bit, then casts back to short.
        return ShortConversionsKt.asUShort((short) Integer.highestOneBit(s & 65535));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final short takeLowestOneBit(short s) {
        return ShortConversionsKt.asUShort((short) Integer.lowestOneBit(s & 65535));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countLeadingZeroBits(byte b) {
        // The mask leaves the byte in the low 8 bits of an int whose upper 24 bits are zero, so 24
        // is subtracted: 1 gives 31 - 24 = 7, and -1 (255) gives 0.
        return Integer.numberOfLeadingZeros(b & 255) - 24;
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countOneBits(byte b) {
        // Without the mask, a negative byte would also count its sign-extended bits: -1 would give
        // 32 instead of 8.
        return Integer.bitCount(IntConversionsKt.asUInt(b & 255));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final byte rotateLeft(byte b, int i) {
        return ByteConversionsKt.asUByte(RotationKt.rotateLeft(b, i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final byte rotateRight(byte b, int i) {
        return ByteConversionsKt.asUByte(RotationKt.rotateRight(b, i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countLeadingZeroBits(short s) {
        // Same as the byte form, but with 16 spare bits: 1 gives 31 - 16 = 15.
        return Integer.numberOfLeadingZeros(s & 65535) - 16;
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.4")
    @OptInRequirement(markerClass = {ExperimentalMarker2.class})
    @InlineOnly
    public static final int countOneBits(short s) {
        // Masked so that -1 counts 16 bits, not 32.
        return Integer.bitCount(IntConversionsKt.asUInt(s & 65535));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final short rotateLeft(short s, int i) {
        return ShortConversionsKt.asUShort(RotationKt.rotateLeft(s, i));
    }

    @AnnotationHolder
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @ExperimentalMarker2
    public static final short rotateRight(short s, int i) {
        return ShortConversionsKt.asUShort(RotationKt.rotateRight(s, i));
    }
}
