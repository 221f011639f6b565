/*
 * Before each test it starts a new stub server, points the JVM's proxy properties at it, resets
 * the app's static fields and database file, and sets the text mode back to 0. After each test the
 * server stops and Parse's plugins reset. The helpers drive Robolectric's main looper and shadows
 * to wait for results from other threads and to read toasts, started intents, texts and dialogs.
 */
package com.mellavex.onlineclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mellavex.tools.AlertHelper;
import com.mellavex.tools.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import server.WebServiceStub;

/**
 * Runs each test against a fresh web service stand-in, reached through the JVM's HTTP proxy
 * settings, and clears the state the app keeps in static fields between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected WebServiceStub server;

    @Before
    public void startServer() throws Exception {
        server = new WebServiceStub();
        server.start();
        // http.proxyHost and http.proxyPort route plain HTTP connections in this JVM through the
        // stub, so app URLs need no change.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Fields are found by name through reflection, so renaming one in AppConfig or AlertHelper
        // makes every test fail here with NoSuchFieldException.
        setStatic(AppConfig.class, "cachedDatabase", null);
        setStatic(AppConfig.class, "userName", "");
        setStatic(AppConfig.class, "lastStateId", "");
        setStatic(AlertHelper.class, "currentDialog", null);
        // Deleted so the tables start empty; the result is ignored, since the file may not exist
        // yet.
        new File(AppConfig.appDataDir, AppConfig.databaseName).delete();
        // Static, so a mode chosen in an earlier test would otherwise carry over.
        com.mellavex.tools.TextUtils.reshapeMode = 0;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Parse keeps its setup in static fields; without this the next test's Application fails
        Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idling and a 20 ms sleep, about ten seconds, then one final idle and
        // check before failing with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Removes and returns the oldest started intent not yet taken, or null when none is left.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the latest dialog to show this message, and returns it. */
    protected static AlertDialog waitForDialog(String message) {
        // The message is compared through String.valueOf, so a dialog with no message reads as
        // "null" and doesn't match a real message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
