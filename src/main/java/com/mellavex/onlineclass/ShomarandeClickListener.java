/*
 * Records StudentKanoon as false in Preferences, so a later Register sends IsKanoonStd as false,
 * then opens Dlg_shomarande and closes Dlg_StudKanoon.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

import com.mellavex.tools.Preferences;

class ShomarandeClickListener implements View.OnClickListener {
	final Dlg_StudKanoon dialog;

	ShomarandeClickListener(Dlg_StudKanoon dlgStudKanoon) {
		dialog=dlgStudKanoon;
	}

	@Override
	public void onClick(View v) {
		Preferences.put(dialog.context, "StudentKanoon", false);
        Intent intent=new Intent(dialog.context,Dlg_shomarande.class);
        dialog.startActivity(intent);
        dialog.finish();
	}
}
