/*
 * Read-only window onto a backing list. setRange checks the bounds against the list's current size
 * and stores the offset and length. get checks each index against length and then shifts it by
 * offset. A new view has length 0 until setRange runs.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView<E> extends AbstractReadOnlyList<E> implements RandomAccess {

    public int offset;
    public int length;
    public final List<E> backingList;

    public SubListView(@NonNull List<? extends E> backingList) {
        Assertions.checkNotNullParameter(backingList, "list");
        this.backingList = (List<E>) backingList;
    }

    public final void setRange(int startIndex, int endIndex) {
        Companion.checkRangeIndexes(startIndex, endIndex, this.backingList.size());
        this.offset = startIndex;
        this.length = endIndex - startIndex;
    }

    @Override
    public int getSize() {
        return length;
    }

    @Override
    public E get(int index) {
        Companion.checkElementIndex(index, length);
        return this.backingList.get(this.offset + index);
    }
}
