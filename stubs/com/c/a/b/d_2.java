// Stand-in for Universal Image Loader's DisplayImageOptions, under the obfuscated name the app uses.
// Holds the real (final) DisplayImageOptions, built by f.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {

    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
