/*
 * Shows a registration form with phone number, state and city fields and a spinner of six reshaped
 * role labels, and hands them to RegisterClickListener together with a WebServiceClient. Back
 * presses are ignored, so Back cannot dismiss the form.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellavex.adapters.StringSpinnerAdapter;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;
import com.mellavex.tools.WebServiceClient;

public class Dlg_Login extends Activity {
    Context context;
    WebServiceClient fileHelper = (new WebServiceClient(context));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; here it also runs before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = Dlg_Login.this;
        // Built after context is assigned; this local, not the field, is what the listener
        // receives.
        final WebServiceClient fileHelper = (new WebServiceClient(context));
        // Six labels, in the order the spinner shows them.
        final String[] masters = {
                TextUtils.reshape(context,
                        R.string.Dlg_Login_Student),
                TextUtils.reshape(context,
                        R.string.Dlg_Login_Teacher),
                TextUtils.reshape(context,
                        R.string.Dlg_Login_Parent),
                TextUtils.reshape(context,
                        R.string.Dlg_Login_Hellper),
                TextUtils.reshape(context,
                        R.string.txt_bb_Order),
                TextUtils.reshape(context,
                        R.string.Dlg_Login_HeadMaster)};
        setContentView(R.layout.dlg_register);
        TextView main = (TextView) findViewById(R.id.txt_dlr_main);
        Button regbutton = (Button) findViewById(R.id.btn_dlr_reg);
        EditText number = (EditText) findViewById(R.id.editText_dlr_numb);
        EditText state = (EditText) findViewById(R.id.editText_dlr_state);
        EditText city = (EditText) findViewById(R.id.editText_dlr_city);
        number.setTypeface(AppConfig.getFontTypeface(context));
        state.setTypeface(AppConfig.getFontTypeface(context));
        city.setTypeface(AppConfig.getFontTypeface(context));
        regbutton.setTypeface(AppConfig.getFontTypeface(context));
        main.setTypeface(AppConfig.getFontTypeface(context));
        regbutton.setTypeface(AppConfig.getFontTypeface(context));
        main.setText(TextUtils.reshape(context,
                R.string.Dlg_SelectedVideo_insertRegisterData));
        final Spinner sPin = (Spinner) findViewById(R.id.spin_be_4);
        number.setHint(TextUtils.reshape(context,
                R.string.Dlg_Login_cTypePhone));
        sPin.setAdapter(new StringSpinnerAdapter((Activity) context,
                masters));
        // The listener receives the input views themselves, plus six codes -1, 5, 2, 4, 3, 1, one
        // for each label.
        regbutton.setOnClickListener(new RegisterClickListener(this, number,
                city, state, masters, sPin, new int[]{-1, 5, 2, 4, 3, 1}, fileHelper));
    }

    /**
     * Empty override: Back does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
