/*
 * Shows a full-screen splash logo, starts SplashThread and offers, through a long-press menu on
 * the logo, a choice of three text-reshaping modes. Picking a mode sets TextUtils.reshapeMode,
 * stores it in Preferences under "ReshapeIDx" and opens Act_Main.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

public class Act_Splash extends Activity {
    static long splashDelay = 1;
    Button retryButton;
    Context context;
    static String className = Act_Splash.class.getName();

    ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = Act_Splash.this;
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_image);
        SplashThread aSplashThread = new SplashThread(this);
        aSplashThread.start();
        logoView = (ImageView) findViewById(R.id.img_Splash_Logo);
        // A long press on the logo opens the menu built in onCreateContextMenu.
        registerForContextMenu(logoView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Exact class match: only a plain ImageView gets the menu, not a subclass.
        if (v.getClass().equals(ImageView.class)) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.video_lib_context_menu, menu);
            try {
                // Items 1 and 2 get their titles reshaped in mode one and mode two, so each option
                // is shown in its own shaping; with fewer items the call throws and the inflated
                // titles stay.
                menu.getItem(1).setTitle(
                        TextUtils.reshapeModeOne(menu.getItem(1).getTitle().toString()));
                menu.getItem(2).setTitle(
                        TextUtils.reshapeModeTwo(menu.getItem(2).getTitle().toString()));
            }catch (Exception ex){

            }
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // action_3, action_4 and action_5 map to modes 0, 1 and 2 and go straight to the main
        // screen.
        switch (item.getItemId()) {
            case R.id.action_3:
                TextUtils.reshapeMode = 0;
                goToMain();
                break;
            case R.id.action_4:
                TextUtils.reshapeMode = 1;
                goToMain();
                break;
            case R.id.action_5:
                TextUtils.reshapeMode = 2;
                goToMain();
                break;
        }
        // Runs for any item, including unmatched ones, which store the current mode again
        // unchanged.
        Preferences.putInt(getApplicationContext(), "ReshapeIDx", TextUtils.reshapeMode);
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from a launched activity ends the splash.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        } else {
            retryButton.setVisibility(View.VISIBLE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes the splash after starting Act_Main, so Back does not return to it.
     */
    final void goToMain() {
        Intent intent = new Intent(this, Act_Main.class);
        startActivity(intent);
        finish();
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
}
