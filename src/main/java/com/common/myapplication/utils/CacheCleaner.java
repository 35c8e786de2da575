package com.common.myapplication.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: the files under its internal and external cache folders (the image cache
 * included). size counts them, clear deletes them and keeps the folders.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clear(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    /** Bytes held in the cache folders. */
    public static long size(Context context) {
        return size(context.getCacheDir()) + size(context.getExternalCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            delete(file);
            file.delete();
        }
    }

    private static long size(File file) {
        if (file == null) return 0;
        File[] files = file.listFiles();
        if (files == null) return file.length();
        long total = 0;
        for (File child : files) total += size(child);
        return total;
    }
}
