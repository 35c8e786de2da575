/*
 * Kotlin-style helpers that make a Pair from two values and turn a Pair or a Triple into a List in
 * component order.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt__CollectionsKt;

public final class EnumerationSequencesKt
{
    @NonNullMarker
    public static final <A, B> Pair<A, B> toPair(final A $this$to, final B that) {
        // Neither value is checked, so nulls go into the Pair as given.
        return new Pair<>($this$to, that);
    }

    @NonNullMarker
    public static final <T> List<T> toList(@NonNullMarker final Pair<? extends T, ? extends T> $this$toList) {
        Intrinsics.e($this$toList, "$this$toList");
        // Elements keep component order: a Pair of 1 and 2 gives the list 1, 2, and a Triple adds
        // its third value last.
        return CollectionsKt__CollectionsKt.c($this$toList.getFirst(), $this$toList.getSecond());
    }

    @NonNullMarker
    public static final <T> List<T> toList(@NonNullMarker final Triple<? extends T, ? extends T, ? extends T> $this$toList) {
        Intrinsics.e($this$toList, "$this$toList");
        return CollectionsKt__CollectionsKt.c($this$toList.getFirst(), $this$toList.getSecond(), $this$toList.getThird());
    }
}
