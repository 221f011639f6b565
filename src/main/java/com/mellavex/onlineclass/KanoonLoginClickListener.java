/*
 * Records StudentKanoon as true in Preferences, which RegisterClickListener later sends as
 * IsKanoonStd, then opens Dlg_Login and closes Dlg_StudKanoon.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

import com.mellavex.tools.Preferences;

class KanoonLoginClickListener implements View.OnClickListener {
	final Dlg_StudKanoon dialog;

	KanoonLoginClickListener(Dlg_StudKanoon dlgStudKanoon) {
		dialog=dlgStudKanoon;
	}

	@Override
	public void onClick(View v) {
		Preferences.put(dialog.context, "StudentKanoon", true);
        Intent intent=new Intent(dialog.context,Dlg_Login.class);
        dialog.startActivity(intent);
        dialog.finish();
	}
}
