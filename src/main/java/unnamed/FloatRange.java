/*
 * Closed float interval from start to endInclusive that counts as empty when start is not at most
 * end, and tests membership inclusively at both ends. The Comparable overloads unbox through
 * Number.floatValue and delegate to the float versions, so an argument that is not a Number throws
 * ClassCastException.
 */
package unnamed;

public final class FloatRange implements FloatingRange {
    public final float start;
    public final float endInclusive;

    @Override
    public boolean equals(@Nullable3 Object other) {
        // Two empty ranges are equal whatever their bounds, e.g. 3..1 equals 5..2; two non-empty
        // ranges must match in both bounds.
        if (other instanceof FloatRange) {
            if (!this.isEmpty() || !((FloatRange)other).isEmpty()) {
                if (this.start != ((FloatRange)other).start || this.endInclusive != ((FloatRange)other).endInclusive) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, in line with equals treating all empty ranges as equal.
        return this.isEmpty() ? -1 : (Float.valueOf(this.start).hashCode() * 31 + Float.valueOf(this.endInclusive).hashCode());
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated <=, so a NaN bound also makes the range empty; e.g. 2..1 is empty
        // while 1..1 holds only 1.
        return !(this.start <= this.endInclusive);
    }

    @Override
    @NonNull2
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public boolean lessThanOrEqual(float a, float b) {
        return a <= b;
    }

    public boolean contains(float value) {
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        return this.contains(((Number)value).floatValue());
    }

    @Override
    public boolean lessThanOrEqual(Comparable a, Comparable b) {
        return this.lessThanOrEqual(((Number)a).floatValue(), ((Number)b).floatValue());
    }

    public FloatRange(float start, float endInclusive) {
        super();
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    @NonNull2
    public Float getStart() {
        return this.start;
    }

    @Override
    @NonNull2
    public Float getEndInclusive() {
        return this.endInclusive;
    }
}
