/*
 * Shows an about screen with the action bar hidden. It fills the header, description, footer and
 * version texts from string resources run through TextUtils.reshape and sets their fonts. onStart
 * and onStop report the screen to EasyTracker.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

public class Act_AboutUs extends Activity {

    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.act_aboutus);
        // The title is reshaped twice: the inner call takes the resource id and the outer call
        // takes the resulting string.
        setTitle(TextUtils.reshape(TextUtils.reshape(context, R.string.act_aboutus_title)));

        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // Loads the title font from assets/font/ using the file named in AppConfig.titleFontFile.
        // createFromAsset throws if that file is missing.
        Typeface font = Typeface.createFromAsset(getAssets(), "font/" + AppConfig.titleFontFile);

        // All five ids must exist in act_aboutus, or findViewById returns null and the setText
        // calls below throw.
        TextView title=(TextView)findViewById(R.id.act_aboutus_header_txt);
        TextView version=(TextView)findViewById(R.id.act_aboutus_ver);
        TextView footer=(TextView)findViewById(R.id.act_aboutus_footer_txt);
        TextView txtMain=(TextView)findViewById(R.id.act_aboutus_txtmain);
        TextView txtWebsite=(TextView)findViewById(R.id.act_aboutus_txtwebsite);
        // For example, an app version of "1.2" shows as "Ver 1.2".
        version.setText("Ver " + AppConfig.getAppVersion(this));

        title.setText(TextUtils.reshape(context, R.string.aboutus_header));
        txtMain.setText(TextUtils.reshape(context, R.string.act_aboutus_description));
        footer.setText(TextUtils.reshape(context, R.string.act_aboutus_welcome));
        title.setTypeface(font);
        txtMain.setTypeface(font);
        // The footer uses AppConfig's shared typeface, not the title font loaded above.
        footer.setTypeface(AppConfig.getFontTypeface(context));
        txtWebsite.setText("www.institute.example");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the activityStop(this) call in onStop, so add or remove both together.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EasyTracker.getInstance(this).activityStop(this);
    }

}
