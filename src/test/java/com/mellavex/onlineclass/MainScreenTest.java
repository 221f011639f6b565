/*
 * Covers Act_Main's frame: the action bar header, tabs kept in step with the pager, the drawer
 * toggle, and the exit dialog's rate and leave buttons. It also covers sharing, the about page and
 * the last-change list. Every test but lastChange loads CLASS and starts through startMain.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class MainScreenTest extends AppTestBase {
    /**
     * A single class tomorrow from 13:00 to 14:00, so today's schedule is empty and the online
     * list shows "Fresh S".
     */
    static final String CLASS = "class\tG\ttoday+1 13:00\ttoday+1 14:00\tFresh\ttrue\tS\tAli\tR\t1\thttp://x/c\thttp://x/p.png\thttp://x/h.m3u8";

    /** Starts Act_Main and waits until the schedule it asks for has come (the server needs a class). */
    static Act_Main startMain() throws Exception {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // The wait reads the latest alert dialog, so it relies on Act_Main having shown its
        // progress dialog during setup; with none, the lambda fails on null.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return main;
    }

    static void idle() {
        // Runs what is queued on the main looper, such as the fragment swap after a tab change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickButton(Dialog dialog, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the label and clicks only the Buttons among them,
        // every one if several match.
        dialog.getWindow().getDecorView().findViewsWithText(found, string(label), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
            if (view instanceof Button)
                view.performClick();
    }

    @Test
    public void mainScreen() throws Exception {
        server.load(CLASS);
        Act_Main main = startMain();
        ActionBar bar = main.getActionBar();
        assertEquals(string(R.string.aboutus_header), text(bar.getCustomView(), R.id.actionbaract_main_txt_version));
        assertEquals(2, bar.getTabCount());
        assertEquals(string(R.string.act_main_details), bar.getTabAt(0).getText());
        assertEquals(string(R.string.act_main_sampleclasses), bar.getTabAt(1).getText());
        // Starts on tab 1, the schedule.
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.act_main_pager) instanceof OnlineClassScheduleFragment);

        bar.getTabAt(0).select();
        idle();
        // Selecting a tab moves the pager, and further down moving the pager selects the tab, so
        // both directions are checked.
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.act_main_pager) instanceof OnlineClassFragment);
        main.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.act_main_pager) instanceof OnlineClassScheduleFragment);

        View drawer = main.findViewById(R.id.act_main_bottombar_linear);
        View toggle = bar.getCustomView().findViewById(R.id.actionbaract_main_btn_rightdrawertoggle);
        // Each click flips the bottom bar between shown and gone.
        toggle.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        toggle.performClick();
        assertEquals(View.GONE, drawer.getVisibility());

        main.onBackPressed();
        clickButton(ShadowDialog.getLatestDialog(), R.string.act_main_exit_btn_yes);
        // The exit dialog's yes button opens the app's own store page for rating.
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_EDIT, rate.getAction());
        assertEquals("bazaar://details?id=com.mellavex.onlineclass", rate.getDataString());
        // Now unmatched intents fail, so yes shows the error toast and the screen stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onBackPressed();
        clickButton(ShadowDialog.getLatestDialog(), R.string.act_main_exit_btn_yes);
        assertEquals(string(R.string.err), lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        clickButton(ShadowDialog.getLatestDialog(), R.string.act_main_exit_btn_no);
        // The no button is the one that closes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void share() throws Exception {
        server.load(CLASS);
        startMain().findViewById(R.id.act_main_share_btn).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser titled with the app name, wrapping a send of the
        // subject and share text.
        assertEquals(string(R.string.appName), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(string(R.string.appName), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(string(R.string.shareText), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutUs() throws Exception {
        server.load(CLASS);
        Act_Main main = startMain();
        main.getActionBar().getCustomView().findViewById(R.id.actionbaract_main_btn_rightdrawertoggle).performClick();
        // The act_main_refresh_btn button hides the drawer and starts Act_AboutUs; that intent
        // builds the activity below.
        main.findViewById(R.id.act_main_refresh_btn).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.act_main_bottombar_linear).getVisibility());
        Act_AboutUs about = Robolectric.buildActivity(Act_AboutUs.class, nextStarted()).setup().get();
        assertEquals("Ver 1.0.0", text(about, R.id.act_aboutus_ver));
        assertEquals(string(R.string.aboutus_header), text(about, R.id.act_aboutus_header_txt));
        assertEquals(string(R.string.act_aboutus_description), text(about, R.id.act_aboutus_txtmain));
        assertEquals(string(R.string.act_aboutus_welcome), text(about, R.id.act_aboutus_footer_txt));
    }

    @Test
    public void lastChange() {
        Act_LastChange lastChange = Robolectric.buildActivity(Act_LastChange.class).setup().get();
        ListView list = (ListView) lastChange.findViewById(R.id.act_lastchange_listview);
        // Lays out the list's rows so getChildAt works without a real screen.
        shadowOf(list).populateItems();
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        View detail = row.findViewById(R.id.answer);
        assertEquals(string(R.string.act_lastchange_item0), text(row, R.id.question));
        assertEquals(string(R.string.act_lastchange_item1), text(row, R.id.answer));
        assertEquals(View.VISIBLE, detail.getVisibility());
        // A tap on the row hides the answer, and a second tap shows it again.
        row.performClick();
        assertEquals(View.GONE, detail.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
    }
}
