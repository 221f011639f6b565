/*
 * Submits the counter number typed in Dlg_shomarande as the single Counter parameter of a
 * KanoonRegister service request, passing this listener to KanoonRegisterCallback so the response
 * can reach the dialog. A blank or whitespace-only entry shows a not-filled toast instead;
 * otherwise the untrimmed text is sent.
 */
package com.mellavex.onlineclass;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellavex.models.NameValue;
import com.mellavex.tools.TextUtils;

class CounterClickListener implements View.OnClickListener {
	final Dlg_shomarande dialog;
	final EditText input;

	CounterClickListener(Dlg_shomarande dlgShomarande, EditText txtnumber) {
		dialog=dlgShomarande;
		input=txtnumber;
	}

	@Override
	public void onClick(View v) {
		String counter=input.getText().toString();
		if(counter.trim().equals(""))
			Toast.makeText(dialog.context, TextUtils.reshape(dialog.context, R.string.loginerrorNotFill),
					Toast.LENGTH_SHORT).show();
		else{
			NameValue param = new NameValue("Counter",counter);
			dialog.fontHelper.sendServiceRequest("KanoonRegister",
					new NameValue[] {param}, false,
					false, new KanoonRegisterCallback(this));
			
		}
		
	}
}
