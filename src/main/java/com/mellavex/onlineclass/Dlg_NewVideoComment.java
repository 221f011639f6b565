/*
 * Shows a dialog-style activity for writing a comment on a video. onCreate loads a font from
 * assets and uses it for reshaped label and button text. It reads the video id from the launching
 * intent and hides the email row when a user name is saved. The cancel and submit buttons go to
 * CommentCancelListener and CommentSubmitListener, and the submit listener gets the name, comment
 * and email fields. The static activeInstance lets other code reach the last created instance, and
 * onStart and onStop report the screen to EasyTracker.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;
import com.mellavex.tools.WebServiceClient;

public class Dlg_NewVideoComment extends Activity {
	public static int counter = 0;
	/**
	 * Stays -1 until onCreate reads the VideoID extra, and stays -1 when the launching intent
	 * carries none.
	 */
	int videoId = -1;
	com.mellavex.tools.WebServiceClient fontHelper = new WebServiceClient(this);
	/**
	 * Set on every onCreate, so it refers to the most recently created instance of this dialog.
	 */
	public static Activity activeInstance;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activeInstance = this;
		context = this;

		// The font file named by AppConfig.regularFontFile is read from the font/ asset folder;
		// only the asset manager is needed, so this can run before super.onCreate.
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"font/" + com.mellavex.tools.AppConfig.regularFontFile);

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws; dropping the
		// title bar makes the activity look like a dialog.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_newvideocomment);

		EditText comment, email;
		TextView nam = (TextView) findViewById(R.id.txtName);
		TextView vidcom = (TextView) findViewById(R.id.txtComment);
		TextView newvid = (TextView) findViewById(R.id.video);
		TextView mobile = (TextView) findViewById(R.id.txtMobile);
		TextView desc = (TextView) findViewById(R.id.txtDesc);
		EditText name = (EditText) findViewById(R.id.editName);
		comment = (EditText) findViewById(R.id.editComment);

		email = (EditText) findViewById(R.id.editMobile);
		TextView txtMail = (TextView) findViewById(R.id.txtMail);
		txtMail.setTypeface(typeFace);
		txtMail.setText(TextUtils.reshape("ایمیل"));
		
		TextView txtMailDesc = (TextView) findViewById(R.id.tvEmailDesc);
		
		Button add = (Button) findViewById(R.id.cmdComAdd);
		Button cancel = (Button) findViewById(R.id.cmdComCancel);
		// here you get the calling video id and keep it in a field
		Intent intent = getIntent();
		videoId = intent.getIntExtra("VideoID", -1);
		newvid.setText(TextUtils.reshape("ثبت نظر"));
		nam.setText(TextUtils.reshape("نام"));
		vidcom.setText(TextUtils.reshape("متن نظر"));
		add.setText(TextUtils.reshape("تایید"));
		cancel.setText(TextUtils.reshape("انصراف"));

		newvid.setTypeface(typeFace);
		nam.setTypeface(typeFace);
		vidcom.setTypeface(typeFace);
		add.setTypeface(typeFace);
		cancel.setTypeface(typeFace);
		name.setTypeface(typeFace);
		comment.setTypeface(typeFace);

		nam.setTextColor(Color.BLACK);
		vidcom.setTextColor(Color.BLACK);
		mobile.setTextColor(Color.BLACK);
		desc.setTextColor(Color.BLACK);
		cancel.setTextColor(Color.BLACK);
		add.setTextColor(Color.BLACK);

		// A non-empty saved user name means no email is asked for; INVISIBLE keeps the row's space
		// in the layout, unlike GONE.
		if (!AppConfig.getUserName(context).equals(""))
		{
			email.setVisibility(View.INVISIBLE);
			txtMail.setVisibility(View.INVISIBLE);
			txtMailDesc.setVisibility(View.INVISIBLE);
			
		}
		cancel.setOnClickListener(new CommentCancelListener(this));
		// The listener gets the edit fields themselves, not their text, so it reads whatever the
		// user typed at click time.
		add.setOnClickListener(new CommentSubmitListener(this, name, comment,
				email));

	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so EasyTracker sees when this screen becomes visible
		// and hidden.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);

	}

}
