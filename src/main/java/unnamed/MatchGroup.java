/*
 * Immutable pair of a matched substring and its character range, with data-class members:
 * component accessors, copy with defaulted arguments, and equals, hashCode and toString built from
 * both fields.
 */
package unnamed;

public final class MatchGroup {
    @NotNull
    public final CharRange range;
    @NotNull
    public final String value;

    @NotNull
    public final CharRange getGroupRange() {
        return this.range;
    }

    @NotNull
    public final String getGroupValue() {
        return this.value;
    }

    /**
     * Both arguments pass checkParameterIsNotNull before assignment, and both fields are final.
     */
    public MatchGroup(@NotNull String value, @NotNull CharRange range) {
        KotlinIntrinsics.checkParameterIsNotNull(value, "value");
        KotlinIntrinsics.checkParameterIsNotNull(range, "range");
        this.value = value;
        this.range = range;
    }

    /**
     * Mask bit 1 reuses the group's value and bit 2 reuses its range; for example, mask 1 with
     * range r yields a copy with the old value and range r. The marker argument is not read.
     */
    public static MatchGroup copy$default(MatchGroup group, String value, CharRange range, int mask, Object marker) {
        if ((mask & 1) != 0) {
            value = group.value;
        }

        if ((mask & 2) != 0) {
            range = group.range;
        }

        return group.copy(value, range);
    }

    @NotNull
    public final String component1() {
        return this.value;
    }

    @NotNull
    public final CharRange component2() {
        return this.range;
    }

    @NotNull
    public final MatchGroup copy(@NotNull String value, @NotNull CharRange range) {
        KotlinIntrinsics.checkParameterIsNotNull(value, "value");
        KotlinIntrinsics.checkParameterIsNotNull(range, "range");
        return new MatchGroup(value, range);
    }

    @Override
    @NotNull
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }

    /**
     * The value hash times 31 plus the range hash: hashes 5 and 7 give 5*31+7 = 162.
     */
    @Override
    public int hashCode() {
        String value = this.value;
        int result = (value != null ? value.hashCode() : 0) * 31;
        CharRange range = this.range;
        return result + (range != null ? range.hashCode() : 0);
    }

    /**
     * True for the same reference; otherwise true only for another MatchGroup whose value and
     * range are both equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof MatchGroup) {
                MatchGroup group = (MatchGroup)other;
                if (KotlinIntrinsics.areEqual(this.value, group.value) && KotlinIntrinsics.areEqual(this.range, group.range)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
