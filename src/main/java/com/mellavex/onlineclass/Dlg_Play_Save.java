/*
 * Lets the user play or save a video passed in as a serialized VideoItem. onCreate shows either
 * the download row or the play row, depending on the Save extra. It derives masterCode from the
 * MasterCode and DocType extras and starts two background threads that fill in the file-size
 * labels. In onClick, the two save buttons start a VideoDownloader for the normal or the
 * low-quality URL. The two play buttons hand the matching stream URL to any app that views
 * video/mp4. getFileSizeMb gives a remote file's size in megabytes from its Content-Length header.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.download.VideoDownloader;
import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

import java.net.URL;
import java.net.URLConnection;

public class Dlg_Play_Save extends Activity implements View.OnClickListener {
	VideoItem video;
	Context context;
	String masterCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Overwritten a few lines below by the Value extra from the intent.
		video = new VideoItem();
		context = this;
		// Called before setContentView, as Android requires for window features; it removes the
		// title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		getResources().getDisplayMetrics();

		setContentView(R.layout.dlg_play_or_save);
		LinearLayout lin_dwnOnly = (LinearLayout) findViewById(R.id.lin_dwnOnly);
		LinearLayout lin_play = (LinearLayout) findViewById(R.id.layPlay);
		video = (VideoItem) getIntent().getSerializableExtra("Value");

		TextView msg = (TextView) findViewById(R.id.txtMsg1);
		Button play = (Button) findViewById(R.id.cmdPlay);
		Button save = (Button) findViewById(R.id.cmdSave);
		Button saveLow = (Button) findViewById(R.id.cmdSaveLow);
		TextView tv = (TextView) findViewById(R.id.cmdDwnOnly);

		TextView tvFileSize = (TextView) findViewById(R.id.txt_filesize);

		TextView tvSize = (TextView) findViewById(R.id.tvSize);

		TextView tvPerFileSize = (TextView) findViewById(R.id.txtVideoSize);

		TextView tvPerSize = (TextView) findViewById(R.id.tvPerSize);

		TextView tvPerValue = (TextView) findViewById(2131296482);

		Button btnPerLow = (Button) findViewById(R.id.cmdSizePerLow);

		
		tvPerValue.setTypeface(AppConfig.getFontTypeface(context));
		tvPerFileSize.setTypeface(AppConfig.getFontTypeface(context));
		tvPerSize.setTypeface(AppConfig.getFontTypeface(context));
		tvFileSize.setTypeface(AppConfig.getFontTypeface(context));
		tvSize.setTypeface(AppConfig.getFontTypeface(context));
		msg.setTypeface(AppConfig.getFontTypeface(context));
		play.setTypeface(AppConfig.getFontTypeface(context));
		save.setTypeface(AppConfig.getFontTypeface(context));
		saveLow.setTypeface(AppConfig.getFontTypeface(context));
		tv.setTypeface(AppConfig.getFontTypeface(context));
		btnPerLow.setTypeface(AppConfig.getFontTypeface(context));

		tv.setText(TextUtils.reshape(context, R.string.tvSize));

		tvFileSize.setText(TextUtils.reshape("حجم فایل "));
		msg.setText(TextUtils.reshape("لطفا انتخاب کنید"));
		play.setText(TextUtils.reshape("پخش فایل  "));
		save.setText(TextUtils.reshape("ذخیره فایل"));
		saveLow.setText(TextUtils.reshape("ذخیره با کیفیت پایین"));
		tvPerFileSize.setText(TextUtils.reshape("در حال دریافت ..."));
		tvSize.setText(TextUtils.reshape("در حال دریافت ..."));

		btnPerLow.setText(TextUtils.reshape("پخش با کیفیت پایین"));

		// Defaults to true, so without a Save extra the play row is hidden and only the
		// download-only row shows.
		boolean isSavePackage = getIntent().getBooleanExtra("Save", true);
		if (isSavePackage) {
			lin_play.setVisibility(View.GONE);
		} else {
			lin_dwnOnly.setVisibility(View.GONE);
		}
		// A missing MasterCode extra gives "0". A DocType of "-1" overrides it to "-1", and the
		// downloaders started in onClick receive that value. The intent must carry DocType, since
		// its value is compared directly.
		masterCode = String.valueOf(getIntent().getIntExtra("MasterCode", 0));
		
		if(getIntent().getStringExtra("DocType").equals("-1"))
			masterCode = "-1";

		// Both loaders run off the UI thread and get the labels they fill; until they do, those
		// labels show the placeholder text set above.
		new Thread(new LowQualityLoader(this, tvSize, tvPerSize)).start();
		new Thread(new HighQualityLoader(this, tvPerFileSize, tvPerValue)).start();

		saveLow.setOnClickListener(this);
		save.setOnClickListener(this);
		play.setOnClickListener(this);
		btnPerLow.setOnClickListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The activityStart(this) here is paired with activityStop(this) in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);

	}

	/**
	 * Opens a connection only to read the Content-Length header and divides by 1048576 bytes per
	 * megabyte, so 5242880 bytes gives 5.0. Any exception leaves the result at 0. When the server
	 * sends no length, getContentLength returns -1, which gives a tiny negative result.
	 */
	public double getFileSizeMb(String link) {
		double res = 0;
		try {
			URL u = new URL(link);
			URLConnection c = u.openConnection();
			c.connect();

			res = c.getContentLength() / 1048576.0;

		} catch (Exception ex) {
		}
		return res;
	}

	@Override
	public void onClick(View arg0) {
		// Every click is counted before the button is identified.
		AppConfig.incrementClickCount();
		switch (arg0.getId()) {
		case R.id.cmdSaveLow:
			String temp = video.videoUrl;
			// The low-quality file is found by replacing the hight.mp4 suffix with low.mp4 in the
			// same URL; a URL without that suffix is left as it is, so the normal file is fetched.
			temp = temp.replace("hight.mp4", "low.mp4");
			VideoDownloader vd1 = new VideoDownloader(temp, 1, context, video,
					masterCode);
			vd1.start();
			break;

		case R.id.cmdSave:
			String v = video.videoUrl;

			VideoDownloader vd = new VideoDownloader(v, 1, context, video, masterCode);
			vd.start();
			break;

		case R.id.cmdPlay:
			Intent viewMovieIntent = new Intent();
			viewMovieIntent.setAction(Intent.ACTION_VIEW);

			String guid = AppConfig.receivedVideoDir + "/" + video.id + ".mp4";

			// Hands the remote URL, not a local copy, to the system viewer; without an installed
			// app for video/mp4, startActivity throws ActivityNotFoundException.
			viewMovieIntent.setDataAndType(Uri.parse(video.videoUrl), "video/mp4");
			startActivity(viewMovieIntent);

			break;

		case R.id.cmdSizePerLow:
			Intent viewMovieIntent2 = new Intent();
			viewMovieIntent2.setAction(Intent.ACTION_VIEW);

			String url = video.videoUrl;
			String murl = url.replace("hight.mp4", "low.mp4");

			String guid2 = AppConfig.receivedVideoDir + "/" + video.id + ".mp4";

			// Same as cmdPlay, but it uses the low.mp4 URL derived the same way as in cmdSaveLow.
			viewMovieIntent2.setDataAndType(Uri.parse(murl), "video/mp4");
			startActivity(viewMovieIntent2);

			break;
		}
	}
}
