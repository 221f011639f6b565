// Stand-in for Universal Image Loader's ImageLoader, under the obfuscated name the app uses.
// Wraps com.nostra13.universalimageloader.core.ImageLoader's singleton.
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g {

    private static g instance;
    private final ImageLoader loader = ImageLoader.getInstance();

    private g() {
    }

    /** The single instance. */
    public static synchronized g a() {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    /** Initializes the loader; only the first configuration counts. */
    public void a(h configuration) {
        loader.init(configuration.configuration);
    }

    /** Loads the image at the URL into the view, with these options. */
    public void a(String uri, ImageView imageView, d_2 options) {
        loader.displayImage(uri, imageView, options == null ? null : options.options);
    }
}
