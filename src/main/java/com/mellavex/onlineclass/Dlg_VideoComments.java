/*
 * Shows a video's comments along with a form for adding a new one. onCreate reads the video id,
 * sizes the window to 80% of the screen width and 75% of its height, labels fields and buttons in
 * the app font, and hides the name field when a user name is saved. The list shows the static
 * comments list, which is shared by all instances. An adapter is attached only when that list is
 * non-empty, and onDestroy clears the list and resets isDialogOpen. The static adapter and flags
 * can be reached from outside this class.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;
import com.mellavex.tools.WebServiceClient;

import java.util.ArrayList;

public class Dlg_VideoComments extends Activity {
	/**
	 * Replaced only when onCreate finds comments to show, so between openings it can still refer
	 * to an earlier instance's adapter.
	 */
	public static CommentsAdapter adapter;
	Context context;
	WebServiceClient fontHelper;

	public static boolean isLoaded = true;
	public static boolean commentsEnabled = true;
	/**
	 * Reset to false in onDestroy; nothing in this class sets it to true.
	 */
	public static boolean isDialogOpen = false;

	/**
	 * Shared by all instances; onCreate only reads it and onDestroy empties it, so it has to be
	 * filled before this activity starts for any comments to appear.
	 */
	public static ArrayList comments = new ArrayList();

	public static int commentCount = 0;

	int currentPage = 1;
	int videoId = -1;

	public static int sortCode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		fontHelper = new WebServiceClient(this);
		super.onCreate(savedInstanceState);
		// Called after super.onCreate but before setContentView, which is the order Android
		// accepts for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();

		int h = (int) (dm.heightPixels * 0.75);
		int w = (int) (dm.widthPixels * 0.8);
		Intent i = getIntent();
		videoId = i.getIntExtra("VideoID", -1);

		setContentView(R.layout.dlg_videocomments);
		// Applied after setContentView; on a 720x1280 screen the window becomes 576 by 960 pixels.
		getWindow().setLayout(w, h);

		TextView txtName, txtNotice;
		Button cmdSend, cmdClose;

		EditText editName, editMobile, editComment;

		txtName = (TextView) findViewById(R.id.txtName);
		txtNotice = (TextView) findViewById(R.id.txtNotice);
		cmdSend = (Button) findViewById(2131296438);
		cmdClose = (Button) findViewById(R.id.btnClose);
		editComment = (EditText) findViewById(R.id.editComment);
		editName = (EditText) findViewById(R.id.editCommentName);
		editMobile = (EditText) findViewById(R.id.editMobile);

		editName.setTypeface(AppConfig.getFontTypeface(context));
		editComment.setTypeface(AppConfig.getFontTypeface(context));
		editMobile.setTypeface(AppConfig.getFontTypeface(context));
		cmdClose.setTypeface(AppConfig.getFontTypeface(context));
		cmdSend.setTypeface(AppConfig.getFontTypeface(context));
		txtName.setTypeface(AppConfig.getFontTypeface(context));
		txtNotice.setTypeface(AppConfig.getFontTypeface(context));

		editName.setHint(TextUtils.reshape(getString(R.string.comment_name)));
		editComment
				.setHint(TextUtils.reshape(getString(R.string.comment_text)));
		editMobile
				.setHint(TextUtils.reshape(getString(R.string.comment_mobile)));
		cmdSend.setText(TextUtils.reshape(getString(R.string.submit)));
		cmdClose.setText(TextUtils.reshape(getString(R.string.close)));
		txtName.setText(TextUtils.reshape(getString(R.string.newcomment_title)));
		txtNotice.setText(TextUtils.reshape(getString(R.string.comment_notice)));

		// GONE removes the name field from the layout entirely once a user name is saved.
		if (!AppConfig.getUserName(context).equals(""))
			editName.setVisibility(View.GONE);

		cmdClose.setOnClickListener(new CommentsCloseListener(this));
		// The listener gets the three fields themselves, so it reads their contents at click time.
		cmdSend.setOnClickListener(new VideoCommentSubmitListener(this,
				editName, editComment, editMobile));

		ListView listView = (ListView) findViewById(R.id.list_comments);

		// With no comments, no adapter is set, so the list shows nothing rather than reusing the
		// previous static adapter.
		if (comments.size() != 0) {
			adapter = new CommentsAdapter(this, this, comments);
			listView.setAdapter(adapter);
		}

		Button btnNew = (Button) findViewById(R.id.cmdNewVideoComment);
		// A disabled button delivers no clicks, so the listener set below only fires when comments
		// are enabled.
		if (!commentsEnabled)
			btnNew.setEnabled(false);

		btnNew.setOnClickListener(new NewCommentClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Emptying the shared list here means the next opening shows no comments unless the list
		// is filled again first.
		comments.clear();
		isDialogOpen = false;
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);

	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);

	}

}
