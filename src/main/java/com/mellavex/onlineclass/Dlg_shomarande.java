/*
 * Shows a small dialog-style activity where the user types a counter value and confirms it.
 * onCreate labels the title and button with reshaped strings in the app font. It gives
 * CounterClickListener the edit field itself, so the value is read at click time. Back presses are
 * ignored, so the back key does not close it.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;
import com.mellavex.tools.WebServiceClient;

public class Dlg_shomarande extends Activity {
	Context context;
	WebServiceClient fontHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		fontHelper = new WebServiceClient(context);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dlg_shomarande);
		TextView title = (TextView) findViewById(R.id.txt_shomarande_title);
		EditText counter = (EditText) findViewById(R.id.editCounter);

		title.setText(TextUtils.reshape(context, R.string.shomarande));
		title.setTypeface(AppConfig.getFontTypeface(context));
		counter.setTypeface(AppConfig.getFontTypeface(context));

		Button ok = (Button) findViewById(R.id.cmdOK);
		ok.setText(TextUtils.reshape(context, R.string.confirm));
		ok.setTypeface(AppConfig.getFontTypeface(context));
		ok.setOnClickListener(new CounterClickListener(this, counter));
	}

	@Override
	public void onBackPressed() {
		// the back key is ignored while this dialog is shown
		return;
	}

}
