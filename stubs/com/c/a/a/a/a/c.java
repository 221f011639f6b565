// Stand-in for Universal Image Loader's UnlimitedDiskCache, under the obfuscated name the app uses:
// a disk cache in the given folder, with no size limit.
package com.c.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class c extends UnlimitedDiskCache {

    public c(File cacheDir) {
        super(cacheDir);
    }
}
