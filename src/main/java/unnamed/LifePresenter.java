package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU cache bounded by the total of getSize over its entries, not by entry count.
 */
public class LifePresenter<T, Y> {

    /**
     * Access order (true) makes iteration start at the least recently used entry, which trimToSize
     * evicts first; get counts as an access.
     */
    public final Map<T, Y> presenter = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    public long sizeLimit;
    public long currentSize;

    /**
     * @param size The maximum size of the presenter, the units should be the same as those used by
     *             {@link #getSize(Object)}.
     */
    public LifePresenter(long size) {
        this.initialMaxSize = size;
        this.sizeLimit = size;
    }

    private void trimToSizeLimit() {
        trimToSize(sizeLimit);
    }

    /**
     * Sets a size multiplier that will be applied to the size provided in the constructor to
     * calculate the new size of the cache, then trims the cache to that size.
     *
     * @param multiplier the size multiplier, must not be negative.
     */
    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        // E.g. initial size 100 with multiplier 0.5 gives limit 50 and evicts at once; multiplier
        // 0 empties the cache.
        sizeLimit = Math.round(initialMaxSize * multiplier);
        trimToSizeLimit();
    }

    /**
     * Returns the current maximum size.
     */
    public synchronized long getPresenter() {
        return sizeLimit;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    /**
     * Returns the number of items in the presenter.
     */
    public synchronized int getCount() {
        return presenter.size();
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return presenter.get(key);
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        Y value = presenter.remove(key);
        if (value != null) {
            currentSize -= getSize(value);
        }
        return value;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        long itemSize = getSize(item);
        // An item as large as the limit or larger is never stored: it is reported evicted, null is
        // returned, and any existing entry under the key stays.
        if (itemSize >= sizeLimit) {
            onItemEvicted(key, item);
            return null;
        }

        // A null item is stored but adds nothing to currentSize.
        if (item != null) {
            currentSize += itemSize;
        }
        Y old = presenter.put(key, item);
        if (old != null) {

            currentSize -= getSize(old);

            // Replacing a value with an equal one fires no eviction callback.
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSizeLimit();

        return old;
    }


    public synchronized boolean contains(@NonNull T key) {
        return presenter.containsKey(key);
    }

    public void onDestroy() {
        // Empties the cache, calling onItemEvicted for every entry.
        trimToSize(0);
    }

    public synchronized void trimToSize(long size) {
        Map.Entry<T, Y> last;
        Iterator<Map.Entry<T, Y>> cache;
        while (currentSize > size) {
            cache = presenter.entrySet().iterator();
            last = cache.next();
            Y toRemove = last.getValue();
            currentSize -= getSize(toRemove);
            T key = last.getKey();
            cache.remove();
            onItemEvicted(key, toRemove);
        }
    }

    /**
     * Returns the size of a given item, defaults to one.
     *
     * @param item The item to get the size of.
     */
    public int getSize(@Nullable Y item) {
        return 1;
    }

    /**
     * A callback called whenever an item is evicted from the presenter. Subclasses can override.
     *
     * @param key  The key of the evicted item.
     * @param item The evicted item.
     */
    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
        // optional override
    }
}
