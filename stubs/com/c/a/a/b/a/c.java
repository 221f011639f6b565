// Stand-in for Universal Image Loader's LruMemoryCache, under the obfuscated name the app uses:
// a memory cache of at most the given number of bytes.
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class c extends LruMemoryCache {

    public c(int maxSizeBytes) {
        super(maxSizeBytes);
    }
}
