/*
 * Click handler on Act_Main that starts Act_OtherProduct without finishing Act_Main.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

class OtherProductClickListener implements View.OnClickListener {
	final Act_Main activity;

	OtherProductClickListener(Act_Main act_Main) {
		activity=act_Main;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, Act_OtherProduct.class);
		activity.startActivity(intent);
	}
}
