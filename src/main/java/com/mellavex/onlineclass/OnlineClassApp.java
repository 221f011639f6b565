package com.mellavex.onlineclass;

import android.app.Application;
import android.graphics.Bitmap;

import com.mellavex.tools.AppConfig;
import com.parse.Parse;
import com.parse.ParseInstallation;

import java.io.File;

public class OnlineClassApp extends Application {

	public static com.c.a.b.d_2 options = new com.c.a.b.f()
			.a(R.drawable.loadingpict).b(R.drawable.loaderror).a(true)
			.b(true).a();

	@Override
	public void onCreate() {
		super.onCreate();
		// Parse must be initialized before the current installation is fetched and saved below.
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY");
		ParseInstallation.getCurrentInstallation().saveInBackground();

		File cacheDir = new File(AppConfig.appDataDir + "/CatchedImages/");

		// image loader setup: 2 MB memory cache, 50 MB disk cache in cacheDir
		com.c.a.b.h config = new com.c.a.b.j(
				getApplicationContext())
				.a(480, 800)
				.a(480, 800, Bitmap.CompressFormat.JPEG, 75, null)
				.a().a(new com.c.a.a.b.a.c(2 * 1024 * 1024))
				.a(2 * 1024 * 1024).a(new com.c.a.a.a.a.c(cacheDir))
				.b(50 * 1024 * 1024).c(100).a(new com.c.a.a.a.b.b_2()).b();

		// The configuration is built first and applied here, once per process.
		com.c.a.b.g.a().a(config);

	}

}
