/*
 * Shows an app update prompt with the new version, its notes and a progress text, and opens the
 * file address through ACTION_VIEW when Install is pressed. Values go from Intent extras into
 * static fields, so a launch without extras reuses those of the previous one. When the update is
 * forced and a break time other than "null" or "0" arrives, the notes gain a break-time sentence
 * and the Later button is hidden. Back presses are ignored in every case.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

import java.net.URL;
import java.net.URLConnection;

public class Dlg_GetApkUpdate extends Activity implements View.OnClickListener {
    public static String apkVersion = "";
    public static String fileAddress = "";
    public static String apkText = "";
    public static boolean isForce;
    public static boolean stopRun;
    /**
     * Stays "" unless a forced update supplies BreakTime.
     */
    String breakTime = "";
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = Dlg_GetApkUpdate.this;
        // Loaded from assets before super.onCreate; it later replaces the AppConfig typeface on
        // the title, version, notes and both buttons.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/"
                + AppConfig.regularFontFile);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_update);
        // Reset to false, then overwritten by the StopRun extra when extras exist.
        stopRun = false;
        Bundle bData = getIntent().getExtras();
        if (bData != null) {
            apkVersion = bData.getString("ApkVer");
            apkText = bData.getString("ApkText");
            // Read from the key "FileAdress" exactly as written; a sender using any other key
            // leaves this null.
            fileAddress = bData.getString("FileAdress");
            isForce = bData.getBoolean("IsForce");
            stopRun = bData.getBoolean("StopRun");
        }
        if(isForce){
            try {
                // A missing BreakTime gives null, whose equals call throws and is caught, leaving
                // breakTime as "".
                breakTime = getIntent().getStringExtra("BreakTime");
                // E.g. BreakTime "30" appends the two intro strings around 30; "0" or "null" adds
                // nothing.
                if (!breakTime.equals("null")&&!breakTime.equals("0")) {
                    apkText += "\n" + getString(R.string.UpdateService_breakTimeIntro1) + breakTime +
                            getString(R.string.UpdateService_breakTimeIntro2);
                }
            }catch (Exception ex){
                breakTime ="";
            }
        }
        TextView newVer_text = (TextView) findViewById(R.id.txt_dlSplash_appNewVersionText);
        TextView getTil = (TextView) findViewById(R.id.txt_dlSplash_getTitile);
        TextView apkNewVer_Text = (TextView) findViewById(R.id.txt_dlSplash_appNewVersion);
        TextView appInfoText = (TextView) findViewById(R.id.txt_dlSplash_appInfoText);
        TextView apkDelSatus = (TextView) findViewById(R.id.txt_dlSplash_appInfo);
        TextView sizeUnitText = (TextView) findViewById(R.id.txt_dlSplash_mb);
        TextView apkProgress = (TextView) findViewById(R.id.txt_dlSplash_progress);
        Button installButton = (Button) findViewById(R.id.btn_dlInstall);
        Button laterButton = (Button) findViewById(R.id.btn_dlLater);
        // Fonts
        sizeUnitText.setTypeface(AppConfig.getFontTypeface(context));
        apkDelSatus.setTypeface(AppConfig.getFontTypeface(context));
        apkProgress.setTypeface(AppConfig.getFontTypeface(context));
        newVer_text.setTypeface(AppConfig.getFontTypeface(context));
        getTil.setTypeface(AppConfig.getFontTypeface(context));
        appInfoText.setTypeface(AppConfig.getFontTypeface(context));
        apkNewVer_Text.setTypeface(AppConfig.getFontTypeface(context));
        installButton.setTypeface(AppConfig.getFontTypeface(context));
        laterButton.setTypeface(AppConfig.getFontTypeface(context));
        sizeUnitText.setText(TextUtils.reshape("\u0645\u06af\u0627\u0628\u0627\u06cc\u062a"));
        apkDelSatus.setText(TextUtils.reshape("\u062d\u062c\u0645 \u0628\u0631\u0646\u0627\u0645\u0647"));
        newVer_text.setText(TextUtils.reshape("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f"));
        getTil.setText(TextUtils.reshape("\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0628\u0631\u0646\u0627\u0645\u0647"));
        apkNewVer_Text.setText(TextUtils.reshape(apkVersion));
        appInfoText.setText(TextUtils.reshape(apkText));
        installButton.setText(TextUtils.reshape("\u0646\u0635\u0628"));
        laterButton.setText(TextUtils.reshape("\u0628\u0639\u062f\u0627"));
        // Setting Fonts
        getTil.setTypeface(tf);
        apkNewVer_Text.setTypeface(tf);
        appInfoText.setTypeface(tf);
        installButton.setTypeface(tf);
        laterButton.setTypeface(tf);
        // Forced with breakTime "30" hides Later, while "0" or "null" keeps it; a caught failure
        // leaves "", which also hides it. A non-forced update always keeps Later.
        if (isForce && ((!breakTime.equals("null"))&&((!breakTime.equals("0"))))){
            laterButton.setVisibility(View.GONE);
        }
        new Thread(new ProgressUpdater(this, apkProgress))
                .start();
        laterButton.setOnClickListener(this);
        installButton.setOnClickListener(this);
    }

    // Block back press
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Forced: returns false, leaving the touch unhandled; otherwise every touch is reported as
        // consumed.
        if (isForce) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    public double getFileSizeMb(String fileUrl) {
        double fileSize = 0;
        try {
            URL url = new URL(fileUrl);
            URLConnection urlCon = url.openConnection();
            urlCon.connect();
            // Both operands are ints, so 5000000 bytes gives 4, stored as 4.0; any failure returns
            // 0.
            fileSize = (urlCon.getContentLength() / 1048576);
        } catch (Exception ex) {
        }
        return fileSize;
    }

    @Override
    public void onClick(View v) {
        AppConfig.incrementClickCount();
        // Later just closes the dialog; Install hands fileAddress to whatever app handles
        // ACTION_VIEW for that URI.
        switch (v.getId()) {
            case R.id.btn_dlLater:
                finish();
                break;
            case R.id.btn_dlInstall:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileAddress)));
                break;
        }

    }
}
