// Stand-in for Universal Image Loader's ImageLoaderConfiguration, under the obfuscated name the app
// uses. Holds the real (final) configuration, built by j.
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {

    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
