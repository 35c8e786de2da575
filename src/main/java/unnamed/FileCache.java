/*
 * Holds the directory, key factory, serializer and DiskCache given at construction. getFile turns
 * a key string into a file under that directory.
 */
package unnamed;

import java.io.File;

/**
 * Maps cache keys to files in a cache directory.
 */
public class FileCache {
    public final File directory;
    public final KeyFactory keyFactory;
    public final Serializer serializer;
    public final DiskCache cacheStore;

    public FileCache(File directory, KeyFactory keyFactory, Serializer serializer,DiskCache cacheStore) {
        this.directory = directory;
        this.keyFactory = keyFactory;
        this.serializer = serializer;
        this.cacheStore = cacheStore;
    }

    public File getFile(String keyString) {
        // The raw key goes through keyFactory first, so the file name is whatever buildKey
        // returns, not the caller's string.
        String imageKey = this.keyFactory.buildKey(keyString);
        return new File(directory, imageKey);
    }
}
