/*
 * Defines a string-keyed store of CacheEntry values with put, get and release.
 */
package unnamed;

public interface DiskCache {

    /**
     * 缓存数据
     *
     */
    void put(String key, CacheEntry entry);

    /**
     * 获取数据
     *
     */
    CacheEntry get(String key);

    /**
     * 释放缓存
     *
     */
    void release();
}
