/*
 * A read-only collection of MatchGroup whose indexed get may return null.
 */
package unnamed;

import java.util.Collection;

public interface ItemList2 extends Collection<MatchGroup>, KMappedMarker {
    @Nullable
    MatchGroup get(int i);
}
