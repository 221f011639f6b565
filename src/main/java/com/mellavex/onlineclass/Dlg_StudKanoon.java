/*
 * Shows a dialog-style activity with a title and two buttons: a login button handled by
 * KanoonLoginClickListener and a counter button handled by ShomarandeClickListener. The window is
 * sized to 80% of the screen width and 75% of its height. The back key is swallowed, so pressing
 * back does not close it.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.TextView;

import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

public class Dlg_StudKanoon extends Activity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();

		// The casts truncate, so a 1080x1920 screen gives a window 864 pixels wide and 1440 pixels
		// high.
		int h = (int) (dm.heightPixels * 0.75);
		int w = (int) (dm.widthPixels * 0.8);

		getWindow().setLayout(w, h);

		setContentView(R.layout.dlg_studkanoon);

		TextView title = (TextView) findViewById(R.id.txt_title);
		title.setText(TextUtils.reshape(context, R.string.studkanoon_title));
		title.setTypeface(AppConfig.getFontTypeface(context));

		Button btnLogin = (Button) findViewById(R.id.btn_login);
		btnLogin.setText(TextUtils.reshape(context, R.string.stud_login));
		btnLogin.setTypeface(AppConfig.getFontTypeface(context));

		Button btnShomar = (Button) findViewById(R.id.btn_shomarande);
		btnShomar.setText(TextUtils.reshape(context, R.string.stud_counter));
		btnShomar.setTypeface(AppConfig.getFontTypeface(context));

		btnLogin.setOnClickListener(new KanoonLoginClickListener(this));
		btnShomar.setOnClickListener(new ShomarandeClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// the back key is ignored while this dialog is shown
		return;
	}

}
