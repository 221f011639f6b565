/*
 * Sets up process-wide services when the application starts: registers with Parse and saves the
 * current installation in the background, then builds Universal Image Loader's caches and
 * initializes its singleton for later image loads. The static options carry the display settings
 * for individual loads.
 */
package com.mellavex.onlineclass;

import android.app.Application;
import android.graphics.Bitmap;

import com.mellavex.tools.AppConfig;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;
import com.parse.ParseInstallation;

import java.io.File;

public class OnlineClassApp extends Application {

	/**
	 * Shows loadingpict while an image loads and loaderror if it fails, caching the results in
	 * memory and on disk.
	 */
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loadingpict).showImageOnFail(R.drawable.loaderror).cacheInMemory(true)
			.cacheOnDisk(true).build();

	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY");
		ParseInstallation.getCurrentInstallation().saveInBackground();

		// Cached images live in a CatchedImages folder under AppConfig.appDataDir.
		File cacheDir = new File(AppConfig.appDataDir + "/CatchedImages/");
		// Disk cache entries are saved as JPEG at quality 75.
		UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDir);
		diskCache.setCompressFormat(Bitmap.CompressFormat.JPEG);
		diskCache.setCompressQuality(75);

		// image loader setup: 2 MB memory cache, 50 MB disk cache in cacheDir
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.memoryCacheExtraOptions(480, 800)
				.diskCacheExtraOptions(480, 800, null)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024).diskCache(diskCache)
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100).diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();

		// ImageLoader must be initialized before any use elsewhere; 2 * 1024 * 1024 is 2,097,152
		// bytes, and 480x800 caps the size of images decoded into memory and written to disk.
		ImageLoader.getInstance().init(config);

	}

}
