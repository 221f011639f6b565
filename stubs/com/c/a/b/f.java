// Stand-in for Universal Image Loader's DisplayImageOptions.Builder, under the obfuscated name the
// app uses. Hands each call on to the real builder.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Drawable shown while the image loads. */
    public f a(int imageResId) {
        builder.showImageOnLoading(imageResId);
        return this;
    }

    /** Drawable shown when loading fails. */
    public f b(int imageResId) {
        builder.showImageOnFail(imageResId);
        return this;
    }

    /** Keep loaded images in the memory cache. */
    public f a(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    /** Keep downloaded images in the disk cache. */
    public f b(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}
