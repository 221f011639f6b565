/*
 * Checks the splash screen's text-mode menu. On first run it shows the sample sentence rendered in
 * each mode, stores the picked mode under ReshapeIDx and moves on to Act_Main. When a mode is
 * already stored, the menu is skipped.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTestBase {

    /**
     * Shown as the three menu items, one per mode.
     */
    static final String SAMPLE = "کلاس آنلاین برای همه دانش‌آموزان";

    static Act_Splash launch() {
        // setup runs create, start and resume, as a normal launch would.
        return Robolectric.buildActivity(Act_Splash.class).setup().get();
    }

    static int keptMode() {
        // -1 tells a missing value from a stored mode 0.
        return Preferences.getInt(RuntimeEnvironment.getApplication(), "ReshapeIDx", -1);
    }

    @Test
    public void firstRunShowsTheMenuAndKeepsTheChoice() {
        Act_Splash splash = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // Item i is the sample in mode i, built with the same TextUtils methods.
        assertEquals(SAMPLE, items.getItem(0).toString());
        assertEquals(TextUtils.reshapeModeOne(SAMPLE), items.getItem(1).toString());
        assertEquals(TextUtils.reshapeModeTwo(SAMPLE), items.getItem(2).toString());
        shadowOf(menu).clickOnItem(2);
        // Picking an item finishes the splash; the choice is both set in TextUtils and stored.
        waitFor(() -> splash.isFinishing());
        assertEquals(2, TextUtils.reshapeMode);
        assertEquals(2, keptMode());
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(Act_Main.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void secondLaunchUsesTheKeptMode() {
        Preferences.putInt(RuntimeEnvironment.getApplication(), "ReshapeIDx", 1);
        Act_Splash splash = launch();
        waitFor(() -> splash.isFinishing());
        // A stored mode means no menu at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, TextUtils.reshapeMode);
        assertEquals(Act_Main.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachMenuItemKeepsItsMode() {
        // 1 runs first so that the later 0 has to overwrite it, rather than matching the 0 the
        // base class sets.
        for (int item : new int[] {1, 0}) {
            // a kept choice skips the menu, so each launch starts as a first run
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
            // Forgets the previous menu so the wait below finds the new one.
            ShadowAlertDialog.reset();
            launch();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            // Checked right after the click with no waiting, so the choice takes effect within the
            // click itself.
            assertEquals(item, TextUtils.reshapeMode);
            assertEquals(item, keptMode());
        }
    }
}
