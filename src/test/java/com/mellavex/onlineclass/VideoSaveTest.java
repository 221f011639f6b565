/*
 * Drives video 101's play-or-save dialog and checks where each button leads: a viewer intent for a
 * remote URL, a saved file of the right length, a progress dialog that ends full, and a row in
 * tblDownloadFile. choose opens the dialog from the screen's cover. viewer waits for the view
 * intent that ends each action, and rows reads the download table. So each step clicks, waits on
 * viewer, and only then asserts on files or rows.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;

import com.mellavex.tools.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoSaveTest extends VideoTestBase {

    Dlg_Play_Save choose(Act_SelectedVideo screen) {
        screen.findViewById(R.id.img_vd_cover).performClick();
        Intent started = nextStarted();
        assertEquals(Dlg_Play_Save.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Dlg_Play_Save.class, started).setup().get();
    }

    /** Waits for the download to end in the viewer intent it sends. */
    static Intent viewer() {
        Intent[] seen = new Intent[1];
        // The array lets the lambda keep what it found, and once seen[0] is set the || skips the
        // call, so nextStarted is called only until it gives an intent.
        waitFor(() -> seen[0] != null || (seen[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, seen[0].getAction());
        assertEquals("video/mp4", seen[0].getType());
        return seen[0];
    }

    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Columns 0, 5 and 7 are joined by spaces, giving rows such as "101 HOST/V/101hight.mp4
        // 5". Try-with-resources closes the cursor on every way out.
        try (Cursor c = AppConfig.getDatabase().query("tblDownloadFile", "")) {
            while (c.moveToNext())
                rows.add(c.getString(0) + " " + c.getString(5) + " " + c.getString(7));
        }
        return rows;
    }

    @Test
    public void playOrSave() {
        Act_SelectedVideo screen = open(101);
        Dlg_Play_Save dialog = choose(screen);
        // The high file is served as 2621440 bytes (2621440 / 1048576 = 2.5) and the low one as
        // 1048576 (1.0). Waiting on both texts makes sure the sizes are in before any button is
        // pressed.
        waitFor(() -> text(dialog, R.id.txtVideoSize).equals("2.5") && text(dialog, R.id.tvSize).equals("1.0"));
        dialog.findViewById(R.id.cmdPlay).performClick();
        assertEquals(HOST + "/V/101hight.mp4", viewer().getDataString());
        dialog.findViewById(R.id.cmdSizePerLow).performClick();
        assertEquals(HOST + "/V/101low.mp4", viewer().getDataString());
        dialog.findViewById(R.id.cmdSave).performClick();
        // It is read right after the click, so this is the dialog the save opened; its state is
        // checked only once viewer shows the download ended.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("file:///" + saved(101).getPath(), viewer().getDataString());
        assertEquals(2621440, saved(101).length());
        // The maximum counts units of 1024 bytes: 2621440 / 1024 = 2560, and progress equal to the
        // maximum means every unit arrived.
        assertEquals(2560, progress.getMax());
        assertEquals(2560, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(List.of("101 " + HOST + "/V/101hight.mp4 5"), rows());
        // With the file on disk, both the cover and the download button open it at once; viewer
        // would fail if the dialog were started instead.
        screen.findViewById(R.id.img_vd_cover).performClick();
        assertEquals("file://" + saved(101).getPath(), viewer().getDataString());
        screen.findViewById(R.id.imgBtn_vd_download).performClick();
        assertEquals("file://" + saved(101).getPath(), viewer().getDataString());
    }

    @Test
    public void downloadPaths() {
        Act_SelectedVideo screen = open(101);
        // The low choice saves the 1048576-byte low file, which is deleted afterwards so the next
        // download starts with no file.
        choose(screen).findViewById(R.id.cmdSaveLow).performClick();
        viewer();
        assertEquals(1048576, saved(101).length());
        saved(101).delete();
        // Back while the file comes in: the part is deleted, nothing is kept or opened
        server.load("file\t/V/101hight.mp4\tstubs/server/files/video.mp4\t60000000");
        screen.findViewById(R.id.imgBtn_vd_download).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The loop yields until the partial file appears, so the back press hits a running
        // transfer, not one that has not begun.
        while (!saved(101).exists())
            Thread.yield();
        progress.onBackPressed();
        waitFor(() -> "دریافت فایل کنسل شد".equals(lastToast()));
        assertFalse(saved(101).exists());
        // a file the server lacks: the message, no file
        server.load("file\t/V/101hight.mp4\tstubs/server/files/missing.mp4");
        // This clears the alert dialog Robolectric last recorded, so the wait below can only match
        // the dialog this failure shows.
        ShadowAlertDialog.reset();
        screen.findViewById(R.id.imgBtn_vd_download).performClick();
        // the progress dialog shows first; the message replaces it
        waitForDialog("خطا در دریافت  فایل دوباره امتحان کنید");
        assertFalse(saved(101).exists());
        assertEquals(List.of("101 " + HOST + "/V/101hight.mp4 5"), rows()); // the video's own URL, saved low or not
        // Neither the cancelled nor the failed download started a viewer.
        assertNull(nextStarted());
    }
}
