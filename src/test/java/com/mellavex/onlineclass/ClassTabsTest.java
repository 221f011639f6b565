/*
 * Drives Act_Main's two class tabs against stub schedule rows. It covers the kept list on the
 * online tab and its refresh, the schedule tab's dates, times and play intent, the time window
 * that gates opening a class, and the row shown when no class is today. Rows are tab-separated
 * lines loaded into the stub.
 */
package com.mellavex.onlineclass;

import static com.mellavex.onlineclass.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.View;
import android.widget.ListView;

import com.mellavex.tools.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClassTabsTest extends AppTestBase {
    static final String URLS = "\thttp://x/c\thttp://x/p.png\thttp://live.example/hls/";
    /** Open all day, one that ended at 00:01 and one that starts at 23:58, all today. */
    static final String ALL_DAY = "class\tG\ttoday 00:00\ttoday 23:59\tMath\ttrue\tDerivative\tAli\tRezaei\t1" + URLS + "1.m3u8";
    static final String ENDED = "class\tG\ttoday 00:00\ttoday 00:01\tPhysics\ttrue\tMotion\tSara\tAhmadi\t2" + URLS + "2.m3u8";
    static final String LATER = "class\tG\ttoday 23:58\ttoday 23:59\tChemistry\ttrue\tAtoms\tHasan\tKarimi\t3" + URLS + "3.m3u8";

    static ListView classList(Act_Main main, int rows) {
        ListView list = (ListView) main.findViewById(R.id.classListView);
        // Waits for the exact row count, so a list still filling or one with extra rows times out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    static View row(ListView list, int position) {
        // Asks the adapter for a fresh view each time, so a click runs that view's listeners.
        return list.getAdapter().getView(position, null, list);
    }

    static List<String> keptClasses() {
        List<String> names = new ArrayList<>();
        // An empty where reads every row; the cursor starts before the first row, so moveToNext
        // visits each in turn.
        Cursor cursor = AppConfig.getDatabase().query("tblOnlineClass", "");
        while (cursor.moveToNext())
            names.add(cursor.getString(cursor.getColumnIndex("SumCrsName")));
        cursor.close();
        return names;
    }

    /** Makes the MX Player "ad" package launchable. */
    static void installPlayer() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mxtech.videoplayer.ad");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "com.mxtech.videoplayer.ad";
        player.activityInfo.name = "Player";
        // Adds a launcher activity for the package, so looking up its launch intent succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, player);
    }

    @Test
    public void onlineClassTab() throws Exception {
        // A row saved before launch, in its own date format, stands for classes kept from an
        // earlier run.
        AppConfig.getDatabase().insert("tblOnlineClass", new String[] {"SumCrsName", "SumSbjName", "StartDate", "EndDate"},
                new Object[] {"Kept", "Row", "1/5/2027 08:00:00 AM", "1/5/2027 09:00:00 AM"});
        server.load(MainScreenTest.CLASS + "\n" + ALL_DAY);
        Act_Main main = startMain();
        main.getActionBar().getTabAt(0).select();
        MainScreenTest.idle();
        // The online tab starts from the saved row only, shown as course and subject.
        ListView list = classList(main, 1);
        assertEquals("Kept Row", text(row(list, 0), R.id.lesson));

        main.findViewById(R.id.refreshBtn).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progress.isShowing());
        // The refresh shows a progress dialog until the reply is in. Call 0 was startMain's
        // schedule fetch, so call 1 is the refresh.
        waitFor(() -> !progress.isShowing());
        assertEquals("getOnlineClassSchedul", server.calls().get(1).get("method"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Math Derivative", text(row(list, 0), R.id.lesson));
        assertEquals("Fresh S", text(row(list, 1), R.id.lesson));
        // The table now holds just the fresh rows in reply order, so the refresh replaces the kept
        // row instead of adding to it. waitFor covers a write that lands later.
        waitFor(() -> keptClasses().equals(List.of("Math", "Fresh")));
    }

    @Test
    public void scheduleTab() throws Exception {
        server.load(ALL_DAY + "\n" + LATER);
        Act_Main main = startMain();
        assertEquals("getOnlineClassSchedul", server.calls().get(0).get("method"));
        ListView list = classList(main, 2);
        Calendar today = Calendar.getInstance(new ULocale("en@calendar=persian"));
        today.setTime(new Date());
        // The expected date comes from ICU's Persian calendar, whose MONTH counts from 0, in the
        // same form as PersianDate.format.
        assertEquals(String.format(Locale.ENGLISH, "%04d/%02d/%02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), text(row(list, 0), R.id.time));
        assertEquals("Math Derivative", text(row(list, 0), R.id.lesson));
        // Start times show in 12-hour form with the app's own AM and PM strings: 00:00 is 12:00:00
        // and 23:58 is 11:58:00.
        assertEquals("12:00:00 " + string(R.string.AM), text(row(list, 0), R.id.desc));
        assertEquals("11:58:00 " + string(R.string.PM), text(row(list, 1), R.id.desc));

        installPlayer();
        row(list, 0).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://live.example/hls/1.m3u8", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void classOpensOnlyInsideItsTimeWindow() throws Exception {
        server.load(ALL_DAY + "\n" + ENDED + "\n" + LATER);
        ListView list = classList(startMain(), 3);
        row(list, 1).performClick();
        // ENDED has closed and LATER hasn't opened, so both give the no-class toast and start
        // nothing.
        assertEquals(string(R.string.no_class_today), lastToast());
        row(list, 2).performClick();
        assertEquals(string(R.string.no_class_today), lastToast());
        assertNull(nextStarted());

        // no player installed: the store page of one
        row(list, 0).performClick();
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", nextStarted().getDataString());
        // From here an intent that no activity matches fails, as on a phone, so the store link
        // can't open and the install toast shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(list, 0).performClick();
        assertEquals(string(R.string.install_player), lastToast());

        // a player that can't take the stream: the class page opens in a browser
        installPlayer();
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter page = new IntentFilter(Intent.ACTION_VIEW);
        page.addCategory(Intent.CATEGORY_DEFAULT);
        page.addDataScheme("http");
        page.addDataType("text/html");
        packages.addIntentFilterForActivity(browser, page);
        row(list, 0).performClick();
        // Only the browser's http text/html filter matches, so the click ends on the class page
        // URL.
        assertEquals("http://x/c", nextStarted().getDataString());
    }

    @Test
    public void classesOnOtherDaysGiveTheNoClassRows() throws Exception {
        server.load(MainScreenTest.CLASS);
        View row = row(classList(startMain(), 1), 0);
        // A schedule with only a class tomorrow gives a single placeholder row: the fixed title
        // compared after trimming, no picture, and not clickable.
        assertEquals("امروز کلاس آنلاین پخش نمی شود", text(row, R.id.title).trim());
        assertEquals(View.GONE, row.findViewById(R.id.userPicImageView).getVisibility());
        assertFalse(row.isEnabled());
    }
}
