/*
 * No-op ObjectCache: get always returns null, and put and release discard everything, so every
 * lookup misses.
 */
package unnamed;

public class UmengPreferences implements ObjectCache {
    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry entry) {

    }

    @Override
    public void release() {

    }
}
