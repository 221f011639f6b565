package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunShowsTheMenuAndKeepsTheChoice() {
        Act_Splash splash = Robolectric.buildActivity(Act_Splash.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(2);
        waitFor(() -> splash.isFinishing());
        assertEquals(2, TextUtils.reshapeMode);
        assertEquals(2, Preferences.getInt(RuntimeEnvironment.getApplication(), "ReshapeIDx", -1));
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(Act_Main.class.getName(), started.getComponent().getClassName());
    }
}
