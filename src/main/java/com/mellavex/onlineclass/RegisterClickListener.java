/*
 * Validates the Dlg_Login form and sends a Register service request through the given
 * WebServiceClient, with RegisterCallback taking the response. Checks run in order, and each
 * failure shows its own toast: first city, state and mobile must be filled, then the mobile format
 * must pass, then the spinner choice must be other than index 0.
 */
package com.mellavex.onlineclass;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mellavex.models.NameValue;
import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;
import com.mellavex.tools.WebServiceClient;

class RegisterClickListener implements View.OnClickListener {
	final Dlg_Login login;
	final EditText mobileInput;
	final EditText cityInput;
	final EditText stateInput;
	/**
	 * masterNames and masterCodes run parallel to the spinner items, so one index selects both the
	 * name and the code that are sent.
	 */
	final String[] masterNames;
	final Spinner masterSpinner;
	final int[] masterCodes;
	final WebServiceClient api;

	RegisterClickListener(Dlg_Login dlgLogin, EditText cellnum,
			EditText city, EditText state, String[] names, Spinner spinner,
			int[] codes, WebServiceClient fontHelper) {
		login = dlgLogin;
		mobileInput=cellnum;
		cityInput=city;
		stateInput=state;
		masterNames=names;
		masterSpinner=spinner;
		masterCodes=codes;
		api=fontHelper;
	}

	@Override
	public void onClick(View arg0) {
		String mob = mobileInput.getText().toString();
		String cinput = cityInput.getText().toString();
		String Sinput = stateInput.getText().toString();
		// Both arrays are read before any validation, so they must cover index 0 as well.
		String master = masterNames[masterSpinner.getSelectedItemPosition()];
		int masterCode = masterCodes[masterSpinner.getSelectedItemPosition()];
		// IsKanoonStd carries this StudentKanoon flag, set by KanoonLoginClickListener or
		// ShomarandeClickListener.
		Boolean stdKanoon=Preferences.getBoolean(login.context, "StudentKanoon");
		if (cinput.trim().equals("") | Sinput.trim().equals("") | mob.equals(""))
			Toast.makeText(login.context, TextUtils.reshape(login.context, R.string.loginerrorNotFill),
					Toast.LENGTH_SHORT).show();
		else {

			// A mobile needs the 09 prefix and at least 11 characters, so a 10-character value
			// starting with 09 is refused. City and state are trimmed before the blank check; the
			// mobile is not.
			if (!mob.startsWith("09") || mob.length() < 11)
				Toast.makeText(login.context, TextUtils.reshape(login.context, R.string.mobileerror),
						Toast.LENGTH_SHORT).show();
			else if (masterSpinner.getSelectedItemPosition() == 0)
				Toast.makeText(
						login.context,TextUtils.reshape(login.context, R.string.semesterMastererror),
						Toast.LENGTH_SHORT).show();
			else {
				NameValue cellnum = new NameValue("Mob",mob);
				NameValue city = new NameValue("cityName",cinput);
				NameValue state = new NameValue("stateName",Sinput);
				NameValue masterName = new NameValue("masterName",master);
				NameValue mCode = new NameValue("masterCode",masterCode);
                NameValue kanoon = new NameValue("IsKanoonStd",stdKanoon);

				api.sendServiceRequest("Register",
						new NameValue[] {cellnum,city,state,masterName,mCode,kanoon}, false,
						false, new RegisterCallback(this));
			}
		}

	}
}
