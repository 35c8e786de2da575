/*
 * Picks the greatest or least value under a given Comparator, from two values, three values, or
 * one value plus an array. The three-value forms reduce to the two-value ones: b is compared with
 * c first, then a with that winner. The array forms scan left to right, starting from a. On a tie
 * the earlier value is kept, because only a strict difference makes a later value replace the
 * current one.
 */
package unnamed;

import java.util.Comparator;

public class ComparablesKt extends ComparablesKtBase {

    @SinceVersion(version = "1.1")
    public static final <T> T maxOf(T a, T b, T c, @NonNull2 Comparator<? super T> comparator) {
        Assertions.e(comparator, "comparator");
        T maxOfBC = maxOf(b, c, comparator);
        return maxOf(a, maxOfBC, comparator);
    }

    @SinceVersion(version = "1.1")
    public static final <T> T minOf(T a, T b, T c, @NonNull2 Comparator<? super T> comparator) {
        Assertions.e(comparator, "comparator");
        T minOfBC = minOf(b, c, comparator);
        return minOf(a, minOfBC, comparator);
    }

    @SinceVersion(version = "1.1")
    public static final <T> T maxOf(T a, T b, @NonNull2 Comparator<? super T> comparator) {
        Assertions.e(comparator, "comparator");
        // A compare result of 0 picks a; for example, two strings of equal length under a length
        // comparator give back the first.
        return comparator.compare(a, b) >= 0 ? a : b;
    }

    @SinceVersion(version = "1.1")
    public static final <T> T minOf(T a, T b, @NonNull2 Comparator<? super T> comparator) {
        Assertions.e(comparator, "comparator");
        // A result of 0 keeps a here as well, matching maxOf's tie rule.
        return comparator.compare(a, b) <= 0 ? a : b;
    }

    @SinceVersion(version = "1.4")
    public static final <T> T maxOf(T a, @NonNull2 T[] other, @NonNull2 Comparator<? super T> comparator) {
        Assertions.e(other, "other");
        Assertions.e(comparator, "comparator");
        T result = a;
        T[] elements = other;
        int size = other.length;

        for(int index = 0; index < size; ++index) {
            T element = elements[index];
            // A strict less-than means an equal later element does not displace the current
            // result; an empty array returns a unchanged.
            if (comparator.compare(result, element) < 0) {
                result = element;
            }
        }

        return result;
    }

    @SinceVersion(version = "1.4")
    public static final <T> T minOf(T a, @NonNull2 T[] other, @NonNull2 Comparator<? super T> comparator) {
        Assertions.e(other, "other");
        Assertions.e(comparator, "comparator");
        T result = a;
        T[] elements = other;
        int size = other.length;

        for(int index = 0; index < size; ++index) {
            T element = elements[index];
            if (comparator.compare(result, element) > 0) {
                result = element;
            }
        }

        return result;
    }
}
