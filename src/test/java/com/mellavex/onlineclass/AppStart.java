/*
 * Starts the seeded stub server and points the JVM's HTTP proxy at it, so the app's requests reach
 * it. It then launches the splash screen and runs the main looper until the splash shows a dialog
 * or finishes. Last, it prints the screen's visible texts and any menu entries before stopping the
 * server.
 */
package com.mellavex.onlineclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;

import server.WebServiceStub;

/**
 * The start, not a test: runs the app as a phone does, with Robolectric as the host, against the
 * web service stand-in and its seed data, and prints the screen the splash reaches.
 * mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The seed path is relative to the working directory the test runs in.
        WebServiceStub server = new WebServiceStub(Paths.get("stubs/server/seed.txt"));
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Act_Splash splash = Robolectric.buildActivity(Act_Splash.class).setup().get();
        // At most 200 rounds of idling plus a 20 ms sleep, about four seconds, since replies
        // arrive on other threads and are posted to the looper.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + splash.getClass().getSimpleName());
        print(splash.getWindow().getDecorView());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        if (menu != null) {
            System.out.println("== menu");
            for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++)
                System.out.println("  " + menu.getListView().getAdapter().getItem(i));
        }
        server.stop();
    }

    static void print(View view) {
        // Depth-first; any shown TextView, buttons included, prints its text.
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
