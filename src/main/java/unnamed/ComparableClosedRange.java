/*
 * Represents a closed range between two comparable bounds and hands containment and emptiness to
 * ClosedRange.DefaultImpls. Equality and hashing treat every empty range alike: two empty ranges
 * are equal whatever their bounds, and each one hashes to -1.
 */
package unnamed;

public class ComparableClosedRange<T extends Comparable<? super T>> implements ClosedRange<T> {
    @NonNull2
    public final T start;
    @NonNull2
    public final T endInclusive;

    public ComparableClosedRange(@NonNull2 T start, @NonNull2 T endInclusive) {
        super();
        KotlinIntrinsics.checkNotNullParameter(start, "start");
        KotlinIntrinsics.checkNotNullParameter(endInclusive, "endInclusive");
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    @NonNull2
    public T getStart() {
        return this.start;
    }

    @Override
    @NonNull2
    public T getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof ComparableClosedRange) {
            // Bounds are compared only when at least one range is non-empty. When both are empty,
            // the check is skipped and the method returns true.
            if (!this.isEmpty() || !((ComparableClosedRange)other).isEmpty()) {
                if (!KotlinIntrinsics.areEqual(this.getStart(), ((ComparableClosedRange)other).getStart()) || !KotlinIntrinsics.areEqual(this.getEndInclusive(), ((ComparableClosedRange)other).getEndInclusive())) {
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
        int result;
        if (this.isEmpty()) {
            // Every empty range gets this hash, which matches equals treating all empty ranges as
            // equal.
            result = -1;
        } else {
            Comparable bound = this.getStart();
            // Combines the two bound hashes as 31 * start + end. For example, a start hash of 2
            // and an end hash of 5 give 67.
            int startHash = 31 * bound.hashCode();
            bound = this.getEndInclusive();
            result = startHash + bound.hashCode();
        }

        return result;
    }

    @Override
    public boolean contains(@NonNull2 T value) {
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        return ClosedRange.DefaultImpls.contains(this, value);
    }

    @Override
    public boolean isEmpty() {
        return ClosedRange.DefaultImpls.isEmpty(this);
    }

    @Override
    @NonNull2
    public String toString() {
        // Formats the range as start..endInclusive, so a range from "a" to "c" prints as a..c.
        return (new StringBuilder()).append(this.getStart()).append("..").append(this.getEndInclusive()).toString();
    }
}
