// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder, under the obfuscated name
// the app uses. Hands each call on to the real builder (1.9.5). The disk-cache compress format and
// quality, which 1.9.5 keeps on the disk cache itself, are passed on to the disk cache at build.
package com.c.a.b;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class j {

    private final ImageLoaderConfiguration.Builder builder;
    private Bitmap.CompressFormat diskCompressFormat;
    private int diskCompressQuality = -1;
    private com.c.a.a.a.a.c diskCache;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** Largest width and height kept in the memory cache. */
    public j a(int maxWidth, int maxHeight) {
        builder.memoryCacheExtraOptions(maxWidth, maxHeight);
        return this;
    }

    /** Largest width and height saved to the disk cache, their format, quality and processor. */
    public j a(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality,
            BitmapProcessor processor) {
        builder.diskCacheExtraOptions(maxWidth, maxHeight, processor);
        diskCompressFormat = format;
        diskCompressQuality = quality;
        return this;
    }

    /** Keep only one size of each image in memory. */
    public j a() {
        builder.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    public j a(com.c.a.a.b.a.c memoryCache) {
        builder.memoryCache(memoryCache);
        return this;
    }

    /** Memory cache size in bytes (UIL ignores it once a memory cache is set). */
    public j a(int memoryCacheSize) {
        builder.memoryCacheSize(memoryCacheSize);
        return this;
    }

    public j a(com.c.a.a.a.a.c diskCache) {
        builder.diskCache(diskCache);
        this.diskCache = diskCache;
        return this;
    }

    /** Disk cache size in bytes (UIL ignores it once a disk cache is set). */
    public j b(int diskCacheSize) {
        builder.diskCacheSize(diskCacheSize);
        return this;
    }

    /** Disk cache file count (UIL ignores it once a disk cache is set). */
    public j c(int diskCacheFileCount) {
        builder.diskCacheFileCount(diskCacheFileCount);
        return this;
    }

    /** Disk cache file names (UIL ignores it once a disk cache is set). */
    public j a(com.c.a.a.a.b.b_2 fileNameGenerator) {
        builder.diskCacheFileNameGenerator(fileNameGenerator);
        return this;
    }

    public h b() {
        if (diskCache instanceof BaseDiskCache) {
            if (diskCompressFormat != null) {
                ((BaseDiskCache) diskCache).setCompressFormat(diskCompressFormat);
            }
            if (diskCompressQuality >= 0) {
                ((BaseDiskCache) diskCache).setCompressQuality(diskCompressQuality);
            }
        }
        return new h(builder.build());
    }
}
