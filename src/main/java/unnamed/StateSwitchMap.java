package unnamed;

import kotlin.collections.State;

/**
 * Maps {@link State} constants to the indices used by switch statements.
 */

public final class StateSwitchMap {
    public static final int[] $SwitchMap$kotlin$collections$State = new int[State.values().length];

    static {
        $SwitchMap$kotlin$collections$State[State.Done.ordinal()] = 1;
        $SwitchMap$kotlin$collections$State[State.Ready.ordinal()] = 2;
    }
}
