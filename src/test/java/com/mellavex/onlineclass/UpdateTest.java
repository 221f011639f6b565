/*
 * Tests the update check started from the main screen's drawer button. The stub serves a version
 * record and, where needed, the file to download. An update opens Dlg_GetApkUpdate, which shows
 * the new version and notes, reports download progress, starts an install intent and can be closed
 * with its later button. checkUpdates is called several times on the same main screen, and the
 * server is reloaded between calls.
 */
package com.mellavex.onlineclass;

import static com.mellavex.onlineclass.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateTest extends AppTestBase {

    /** Presses the drawer's update button; the update dialog it opens, or null. */
    static Dlg_GetApkUpdate checkUpdates(Act_Main main) {
        // A progress dialog is shown while the check runs. Once it has closed, a null started
        // intent means no update dialog was opened.
        main.findViewById(R.id.act_main_swipe_btn).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> !progress.isShowing());
        Intent started = nextStarted();
        return started == null ? null : Robolectric.buildActivity(Dlg_GetApkUpdate.class, started).setup().get();
    }

    static int later(Dlg_GetApkUpdate dialog) {
        return dialog.findViewById(R.id.btn_dlLater).getVisibility();
    }

    @Test
    public void updateCheck() throws Exception {
        // The version record is tab-separated, and its last field is the break time; the file line
        // gives the download's path, a local file and a size.
        server.load(MainScreenTest.CLASS + "\nversion\tOnlineClass\t1.2.0\tOnlineClass.apk\t1.0.0\tBetter streams\t2\n"
                + "file\t/AppUpdates/BookApp/1.2.0/OnlineClass.apk\tstubs/server/files/update.apk\t3500000");
        Dlg_GetApkUpdate dialog = checkUpdates(startMain());
        assertEquals("1.2.0", text(dialog, R.id.txt_dlSplash_appNewVersion));
        assertEquals("Better streams", text(dialog, R.id.txt_dlSplash_appInfoText));
        waitFor(() -> text(dialog, R.id.txt_dlSplash_progress).equals("3.0"));
        assertEquals(View.VISIBLE, later(dialog));
        dialog.findViewById(R.id.btn_dlInstall).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the server path of the downloaded file.
        assertEquals("http://mobileapp2.edu.example/AppUpdates/BookApp/1.2.0/OnlineClass.apk", install.getDataString());
        dialog.findViewById(R.id.btn_dlLater).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void forcedUpdateHidesLaterUnlessItHasNoBreakTime() throws Exception {
        server.load(MainScreenTest.CLASS + "\nversion\tOnlineClass\t1.0.0\tOnlineClass.apk\t1.1.0\tSame\t3");
        Act_Main main = startMain();
        // This record offers 1.0.0, and no update dialog is started.
        assertNull(checkUpdates(main));

        server.load("version\tOnlineClass\t1.2.0\tOnlineClass.apk\t1.1.0\tMust\t3");
        Dlg_GetApkUpdate dialog = checkUpdates(main);
        // With a break time of 3, the later button is hidden, and the notes are followed by the
        // two break-time strings with 3 between them.
        assertEquals(View.GONE, later(dialog));
        assertEquals("Must\n" + string(R.string.UpdateService_breakTimeIntro1) + "3"
                + string(R.string.UpdateService_breakTimeIntro2), text(dialog, R.id.txt_dlSplash_appInfoText));
        server.load("version\tOnlineClass\t1.3.0\tOnlineClass.apk\t1.1.0\tMust\t0");
        // A break time of 0 keeps the later button visible.
        assertEquals(View.VISIBLE, later(checkUpdates(main)));
        server.load("version\tOnlineClass\t1.4.0\tOnlineClass.apk\t1.1.0\tMust\tnull");
        dialog = checkUpdates(main);
        assertEquals(View.VISIBLE, later(dialog));
        // A "null" break time also keeps the button visible and leaves the notes without the
        // break-time text.
        assertEquals("Must", text(dialog, R.id.txt_dlSplash_appInfoText));
    }
}
