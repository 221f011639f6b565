// Stand-in for Universal Image Loader's Md5FileNameGenerator, under the obfuscated name the app
// uses: names cached files by the MD5 of their URL.
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class b_2 extends Md5FileNameGenerator {
}
