/*
 * Builds the main screen from three parts. It sets up a ViewPager driven by a MainPagerAdapter,
 * four bottom-bar buttons wired to listener classes, and an action bar with a custom view and two
 * tabs. The tabs and pager are kept in step through MainTabSelectionListener and
 * MainPageChangeListener. Update responses come in through the static onUpdateResponse, and
 * handleUpdateResponse then decides whether to start Dlg_GetApkUpdate. Back opens an exit dialog
 * whose buttons go to RateAppClickListener and FinishClickListener.
 */
package com.mellavex.onlineclass;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Act_Main extends Activity {

    DrawerLayout drawerLayout;
    Context context;
    LinearLayout bottomBar;
    ViewPager viewPager;
    MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.act_main);

        viewPager = (ViewPager) findViewById(R.id.act_main_pager);
        Button btnSettings = (Button) findViewById(R.id.act_main_right_btn);
        Button btnShare = (Button) findViewById(R.id.act_main_share_btn);
        Button btnSwipe = (Button) findViewById(R.id.act_main_swipe_btn);
        Button btnUpdate = (Button) findViewById(R.id.act_main_refresh_btn);
        bottomBar = (LinearLayout) findViewById(R.id.act_main_bottombar_linear);
        drawerLayout = (DrawerLayout) findViewById(R.id.dlFengShui);

        btnUpdate.setTypeface(AppConfig.getFontTypeface(context));
        btnSwipe.setTypeface(AppConfig.getFontTypeface(context));
        btnSettings.setTypeface(AppConfig.getFontTypeface(context));
        btnShare.setTypeface(AppConfig.getFontTypeface(context));

        btnUpdate.setText(TextUtils.reshape(context, R.string.act_aboutus_title));
        btnSettings.setText(TextUtils.reshape(context, R.string.act_main_settings_btn));
        btnSwipe.setText(TextUtils.reshape(context, R.string.act_main_colorswipe_btn));
        btnShare.setText(TextUtils.reshape(context, R.string.act_main_share_btn));

        // The adapter receives this activity, the fragment manager and 10.
        pagerAdapter = new MainPagerAdapter(this, this.getFragmentManager(), 10);
        viewPager.setAdapter(pagerAdapter);
        // Listeners pair with variables, not labels. btnSettings gets OtherProductClickListener,
        // btnSwipe gets CheckUpdatesClickListener, and btnUpdate, labelled with the about-us
        // title, gets AboutUsClickListener.
        btnSettings.setOnClickListener(new OtherProductClickListener(this));
        btnShare.setOnClickListener(new ShareClickListener(this));
        btnSwipe.setOnClickListener(new CheckUpdatesClickListener(this));
        bottomBar.setOnClickListener(new NoOpClickListener(this));
        btnUpdate.setOnClickListener(new AboutUsClickListener(this));
        // There is no null check here, so the theme must supply an action bar or these calls throw
        // NullPointerException.
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customNavView = inflater.inflate(R.layout.action_bar_act_main, null);
        // The version label font is loaded directly from assets, and a missing file makes
        // createFromAsset throw.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/BNazanin.ttf");

        TextView txtVersion = (TextView) customNavView.findViewById(R.id.actionbaract_main_txt_version);
        txtVersion.setTypeface(font, Typeface.BOLD);
        ((TextView) customNavView.findViewById(R.id.actionbaract_main_txt_version)).setText(TextUtils.reshape(getString(R.string.aboutus_header)));
        ImageButton rightDrawerToggle = (ImageButton) customNavView.findViewById(R.id.actionbaract_main_btn_rightdrawertoggle);
        rightDrawerToggle.setOnClickListener(new ExpandCollapseClickListener(this));

        // tab navigation mode
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // The bar and the stacked tab row use the same colour.
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F40B2E")));

        getActionBar().setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#F40B2E")));

        getActionBar().setCustomView(customNavView);
        getActionBar().show();
        // Set up the action bar to show tabs.
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Index 0 is the details tab and index 1 the sample-classes tab; the loop bound of 2 must
        // equal this array's length.
        int[] tabTitles = new int[]{R.string.act_main_details, R.string.act_main_sampleclasses};
        // For each of the sections in the app, add a tab to the action bar.
        for (int i = 0; i < 2; i++) {

            getActionBar().addTab(getActionBar().newTab().setText(tabTitles[i]).setTabListener(new MainTabSelectionListener(this)));
        }
        // Tab 1 is selected before the page-change listener is attached.
        getActionBar().setSelectedNavigationItem(1);

        // The pager starts on page 1, the second tab. Keep it in step with the
        // setSelectedNavigationItem(1) call just above.
        viewPager.setCurrentItem(1);
        // Attached after setCurrentItem(1), so that first move is not reported to
        // MainPageChangeListener.
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

    }

    // Lets the response callbacks reach the private handler.
    static void onUpdateResponse(Act_Main activity, SoapObject result) {
        activity.handleUpdateResponse(result);
    }

    /**
     * Expects getProperty(0) to be JSON array text and uses only its first object. VerNumber, ApkAddress and
     * ForceAppVer are required. Any failure skips the update dialog, but DismissDialogRunnable
     * still runs.
     */
    private void handleUpdateResponse(SoapObject res) {
        Object result = null;
        String apkVersion = "";
        String url = "";
        String desc = "";
        // This call sits outside the try, so res must have at least one property. If it fails, the
        // exception leaves the method and DismissDialogRunnable does not run.
        result = res.getProperty(0);
        try {
            JSONArray arrayResult = new JSONArray(result.toString());
            JSONObject obj = arrayResult.getJSONObject(0);
            apkVersion = obj.getString("VerNumber");
            // For example, VerNumber "2.1" and ApkAddress "app.apk" give baseUrl +
            // "/AppUpdates/BookApp/2.1/app.apk".
            url = AppConfig.baseUrl + "/AppUpdates/BookApp/" + apkVersion + "/" + obj.getString("ApkAddress");
            try {
                // Desc is optional: when it is missing, getString throws and a fixed reshaped
                // message is used instead.
                desc = obj.getString("Desc");
            } catch (Exception e2) {
                desc = TextUtils.reshape("نسخه جدید یافت شد");
            }
            // The key is the version followed by a fixed suffix, for example
            // "2.1IgnorUpdateVerstionApp".
            boolean ignored = Preferences.getBoolean(context, apkVersion + "IgnorUpdateVerstionApp");
            Intent i = new Intent(context, Dlg_GetApkUpdate.class);
            i.putExtra("ApkVer", apkVersion);
            // ApkName also receives the version string.
            i.putExtra("ApkName", apkVersion);
            i.putExtra("ApkText", desc);
            i.putExtra("FileAdress", url);
            String minVersion = obj.getString("ForceAppVer");
            // Versions are compared as the integers left after removing dots. For example, current
            // "1.2.3" becomes 123 and ForceAppVer "1.3" becomes 13; since 123 < 13 is false, the
            // update is not forced.
            minVersion = minVersion.replace(".", "");
            int currentVersion = Integer.parseInt(AppConfig.getAppVersion(context).replace(".", ""));
            int j = Integer.parseInt(minVersion);
            if (currentVersion < j) {
                // A forced update also needs SupportTime, or getString throws and no dialog
                // starts.
                i.putExtra("StopRun", true);
                i.putExtra("IsForce", true);
                i.putExtra("BreakTime", obj.getString("SupportTime"));
            } else {
                i.putExtra("StopRun", false);
                i.putExtra("IsForce", false);
            }
            // A version the user chose to ignore is skipped, unless the update is forced.
            if (!ignored || i.getBooleanExtra("IsForce", false)) context.startActivity(i);
        } catch (Exception e) {
        }
        // Reached after both success and a caught exception, so the dismiss step runs whether or
        // not the dialog started.
        Runnable mShowProgres = new DismissDialogRunnable(this);
        ((Activity) context).runOnUiThread(mShowProgres);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back alone never finishes the activity; only the exit dialog
        // can.
        showExitDialog();
    }

    public void showExitDialog() {
        // The dialog has an empty title and uses AppConfig's shared typeface for its message.
        Dialog dialog = new Dialog(this, "",
                TextUtils.reshape(context, R.string.act_main_exit_msg), AppConfig.getFontTypeface(context));
        dialog.setAcceptButtonText(TextUtils.reshape(context, R.string.act_main_exit_btn_yes));
        // The accept button, labelled yes, goes to RateAppClickListener; the cancel button,
        // labelled no, goes to FinishClickListener.
        dialog.setOnAcceptButtonClickListener(new RateAppClickListener(this));
        dialog.setOnCancelButtonClickListener(new FinishClickListener(this));
        dialog.addCancelButton(TextUtils.reshape(context, R.string.act_main_exit_btn_no));
        dialog.show();
    }

}
