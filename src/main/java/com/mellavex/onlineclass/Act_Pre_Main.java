/*
 * Launch screen with no title bar. It starts Act_Main when the "loginkey" preference is true and
 * Dlg_StudKanoon otherwise, then ignores Back.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.mellavex.tools.Preferences;

public class Act_Pre_Main extends Activity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.pre_act_main);
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.pre_act_main_layout_rel);
        // This activity is not finished, so it stays in the back stack beneath whichever screen
        // starts.
        if (Preferences.getBoolean(context, "loginkey"))
            startActivity(new Intent(context, Act_Main.class));
        else
            startActivity(new Intent(context, Dlg_StudKanoon.class));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onBackPressed() {
        // Back is swallowed here so the launch screen cannot be left this way.
        return;
    }

}
