/*
 * Adds no members; everything comes from the inherited Kotlin unsigned-array class.
 */
package unnamed;

import kotlin.collections.unsigned.UArraysKt___UArraysKt;

public final class UnsignedArrayHelper extends UArraysKt___UArraysKt {
}
