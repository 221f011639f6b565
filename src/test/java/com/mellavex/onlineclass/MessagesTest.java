/*
 * Tests the dialog helper and the web service client under Robolectric: sending stored click
 * counts, answering message and progress dialogs, the error dialogs a rejected or failed request
 * brings, and which button slot each DialogButtons set fills. The helpers work together. screen
 * builds a live activity to host dialogs, and latest fetches the newest dialog Robolectric
 * recorded. click presses a button and then goes once through waitFor, and message reads a
 * dialog's text. Each test relies on the base class's server stub, preferences and database, and
 * sets its own preferences before the code under test reads them.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;

import com.mellavex.models.NameValue;
import com.mellavex.tools.AlertHelper;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.DialogButtons;
import com.mellavex.tools.MessageType;
import com.mellavex.tools.Preferences;
import com.mellavex.tools.WebServiceClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessagesTest extends AppTestBase {
    /**
     * Index n follows the positive, negative, neutral order, so SLOTS[n] pairs with column n + 1
     * of the expected table in dialogButtonSlots.
     */
    static final int[] SLOTS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};

    @Test
    public void sendTopUserClicks() {
        Context app = RuntimeEnvironment.getApplication();
        // The user name and display name must be stored before AppConfig reads them, because both
        // are expected in the sent fields.
        Preferences.put(app, "UserName", "09121234567");
        Preferences.put(app, "Name", "سارا");
        AppConfig.getUserName(app); // read at start, as the app does
        AppConfig.getDatabase().insert("tblClickCount", new String[] {"NewsItem", "OtherItem"}, new Object[] {7, 3});
        new WebServiceClient(app).sendTopUserClicks();
        // The last-send key is the constant prefix followed by the user name, here "09121234567".
        // Once that key has a value, the send has finished and the server's record can be read.
        waitFor(() -> !Preferences.get(app, "LASTSENDCLICKCOUNT09121234567", "").isEmpty());
        Map<String, String> sent = server.clicks().get(0);
        assertEquals("7", sent.get("NewsClick"));
        assertEquals("3", sent.get("OtherClick"));
        assertEquals("سارا", sent.get("Name"));
        assertEquals("09121234567", sent.get("Cls_MetaData.UserName"));
        // A successful send must leave no rows in tblClickCount.
        try (Cursor left = AppConfig.getDatabase().query("tblClickCount", "")) {
            assertEquals(0, left.getCount());
        }
        // The stored value is today's local midnight rendered by Date.toString. Calendar.set with
        // six fields leaves the milliseconds untouched, which is why they are cleared on the next
        // line.
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals(today.getTime().toString(), Preferences.get(app, "LASTSENDCLICKCOUNT09121234567", ""));
    }

    Activity screen() throws Exception {
        return Robolectric.buildActivity(Act_AboutUs.class).setup().get();
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The condition is already true, so this is a single pass through waitFor; whatever
        // waiting it does before checking runs after every click, before the caller asserts.
        waitFor(() -> true);
    }

    static String message(AlertDialog dialog) {
        // String.valueOf turns a null message into "null", so the startsWith checks in the polling
        // lambdas never throw.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void messageDialogs() throws Exception {
        Activity screen = screen();
        List<String> ran = new ArrayList<>();
        AlertHelper.showDialog(screen, "پرسش", "ادامه؟", DialogButtons.OKCancel, () -> ran.add("ok"),
                () -> ran.add("cancel"), null, MessageType.Question);
        AlertDialog dialog = latest();
        assertEquals("ادامه؟", message(dialog));
        assertEquals("پرسش", shadowOf(dialog).getTitle().toString());
        // Negative is pressed before positive, so the expected list order proves each button ran
        // its own action.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("cancel", "ok"), ran);

        AlertHelper.showProgressDialog(screen, "", null, true);
        AlertDialog progress = latest();
        assertTrue(progress.isShowing());
        // dismissDialog is given the activity, not the dialog, and must still close the progress
        // dialog shown for it.
        AlertHelper.dismissDialog(screen);
        assertFalse(progress.isShowing());

        WebServiceClient client = new WebServiceClient(screen);
        // "123" is too short to be a mobile number. The expected dialog has the error title and
        // the close icon.
        client.sendServiceRequest("Register", new NameValue[] {new NameValue("Mob", "123")}, false, false, null);
        waitFor(() -> message(latest()).startsWith("شماره تلفن همراه معتبر نیست"));
        assertEquals(string(R.string.ErrorTitle), shadowOf(latest()).getTitle().toString());
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, shadowOf(latest()).getIconId());
        // The old dialog is kept so that the next wait can tell the new connection-error dialog
        // apart from it.
        AlertDialog refused = latest();
        Preferences.put(screen, "ForceUpdateStudentState", true);
        client.sendServiceRequest("NoSuchMethod", null, false, false, null);
        waitFor(() -> latest() != refused && "خطا در برقراری ارتباط با سرور".equals(message(latest())));
        assertTrue(AppConfig.getForceUpdateStudentState(screen)); // kept for the next request that gets through
        List<String> failed = new CopyOnWriteArrayList<>();
        // This variant hands failures to the callback. The list is a CopyOnWriteArrayList so it
        // may be filled from a thread other than the one polling it.
        client.sendServiceRequestWithErrorCallback("NoSuchMethod", null, false, true, null, (response, params) -> failed.add("failed"));
        waitFor(() -> !failed.isEmpty());
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the request is expected to end in the no-internet message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        client.sendServiceRequest("getProduct", null, false, false, null);
        waitFor(() -> "خطا در اتصال به اینترنت".equals(message(latest())));
    }

    @Test
    public void dialogButtonSlots() throws Exception {
        Activity screen = screen();
        // Each row gives the set name, then "caption:action" for the positive, negative and
        // neutral slots, with null for a slot the set leaves unused. For example, AbortRetryIgnore
        // ties its first caption to action a in the positive slot.
        String[][] expected = {
                {"OK", "تایید:a", null, null},
                {"OKCancel", "تایید:a", "انصراف:b", null},
                {"RetryCancel", "تلاش مجدد:a", "انصراف:b", null},
                {"YesNo", "بله:a", "خیر:b", null},
                {"YesNoCancel", "بله:a", "خیر:b", "انصراف:c"},
                {"AbortRetryIgnore", "انصراف:a", "تلاش مجدد:b", "نادیده گرفتن:c"}};
        for (String[] set : expected) {
            List<String> ran = new ArrayList<>();
            AlertHelper.showDialog(screen, "", "پیام", DialogButtons.valueOf(set[0]), () -> ran.add("a"),
                    () -> ran.add("b"), () -> ran.add("c"), MessageType.OK);
            AlertDialog dialog = latest();
            // A second dialog of the same set with no actions checks that every shown button still
            // closes its dialog.
            AlertHelper.showDialog(screen, "", "پیام", DialogButtons.valueOf(set[0]), null, null, null, MessageType.OK);
            AlertDialog plain = latest();
            for (int n = 0; n < 3; n++) {
                Button button = dialog.getButton(SLOTS[n]);
                if (set[n + 1] == null) {
                    // An unused slot must not be visible; set[0] names the failing set in the
                    // message.
                    assertNotEquals(set[0], View.VISIBLE, button.getVisibility());
                    continue;
                }
                click(dialog, SLOTS[n]);
                // The button's caption is joined with the last action recorded. For OK this must
                // equal the caption followed by ":a".
                assertEquals(set[0], set[n + 1], button.getText() + ":" + ran.get(ran.size() - 1));
                click(plain, SLOTS[n]); // with no action the button only closes the dialog
            }
            // Every set fills at least the positive slot, so the plain dialog has been clicked and
            // must now be closed.
            assertFalse(set[0], plain.isShowing());
        }
    }
}
