/*
 * Adds nothing to the inherited Kotlin sequence helpers beyond this class name.
 */
package unnamed;

import kotlin.sequences.SequencesKt___SequencesKt;

public final class SequenceHelper extends SequencesKt___SequencesKt {
}
