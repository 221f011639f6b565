/*
 * Tests the sign-in path. Act_Pre_Main routes on the loginkey preference, either to Act_Main or to
 * a choice dialog. That dialog records StudentKanoon and opens either the registration form or the
 * counter-code dialog. The tests then check the form's validation and what it sends, and the
 * counter code, which on success sets loginkey and moves on to Act_Main. The helpers read
 * preferences from the application context and build each started screen only after checking that
 * its intent names the expected class.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.mellavex.tools.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class RegistrationTest extends AppTestBase {

    static boolean pref(String key) {
        return Preferences.getBoolean(RuntimeEnvironment.getApplication(), key);
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Checking the component first makes a wrong route fail with both class names rather than
        // with a build error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the error dialog with this message and checks its title. */
    static void assertErrorDialog(String message) {
        AlertDialog dialog = waitForDialog(message);
        assertEquals(string(R.string.ErrorTitle), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void loginGate() {
        Preferences.put(RuntimeEnvironment.getApplication(), "loginkey", true);
        Robolectric.buildActivity(Act_Pre_Main.class).setup();
        // With loginkey true, the gate goes straight to Act_Main.
        assertEquals(Act_Main.class.getName(), nextStarted().getComponent().getClassName());

        Preferences.put(RuntimeEnvironment.getApplication(), "loginkey", false);
        Robolectric.buildActivity(Act_Pre_Main.class).setup();
        // The gate intent is kept and reused to build a second choice dialog later.
        Intent gate = nextStarted();
        Dlg_StudKanoon choice = start(gate, Dlg_StudKanoon.class);
        choice.findViewById(R.id.btn_login).performClick();
        start(nextStarted(), Dlg_Login.class);
        // The login button must set StudentKanoon, open Dlg_Login and finish the choice dialog.
        assertTrue(pref("StudentKanoon"));
        assertTrue(choice.isFinishing());

        choice = start(gate, Dlg_StudKanoon.class);
        choice.findViewById(R.id.btn_shomarande).performClick();
        start(nextStarted(), Dlg_shomarande.class);
        // The other button must clear StudentKanoon.
        assertFalse(pref("StudentKanoon"));
    }

    @Test
    public void register() {
        Preferences.put(RuntimeEnvironment.getApplication(), "StudentKanoon", true);
        Dlg_Login form = Robolectric.buildActivity(Dlg_Login.class).setup().get();
        Spinner roles = form.findViewById(R.id.spin_be_4);
        assertEquals(6, roles.getAdapter().getCount());
        // Position 3 is the Dlg_Login_Hellper role in registrationChecks' list, and it is sent as
        // masterCode "4", one more than the position.
        roles.setSelection(3);
        type(form, R.id.editText_dlr_state, "تهران");
        type(form, R.id.editText_dlr_city, "تهران");
        type(form, R.id.editText_dlr_numb, "09121234567");
        form.findViewById(R.id.btn_dlr_reg).performClick();
        waitFor(() -> form.isFinishing());
        Map<String, String> sent = server.registrations().get(0);
        assertEquals("09121234567", sent.get("Mob"));
        assertEquals(string(R.string.Dlg_Login_Hellper), sent.get("masterName"));
        assertEquals("4", sent.get("masterCode"));
        // IsKanoonStd carries the StudentKanoon preference set at the start of this test, as the
        // text "true".
        assertEquals("true", sent.get("IsKanoonStd"));
        assertEquals(string(R.string.saved), lastToast());
        assertEquals(Act_Main.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registrationChecks() throws Exception {
        Dlg_Login form = Robolectric.buildActivity(Dlg_Login.class).setup().get();
        Spinner roles = form.findViewById(R.id.spin_be_4);
        int[] names = {R.string.Dlg_Login_Student, R.string.Dlg_Login_Teacher, R.string.Dlg_Login_Parent,
                R.string.Dlg_Login_Hellper, R.string.txt_bb_Order, R.string.Dlg_Login_HeadMaster};
        for (int i = 0; i < names.length; i++)
            assertEquals(string(names[i]), roles.getAdapter().getItem(i));

        type(form, R.id.editText_dlr_numb, "09121234567");
        type(form, R.id.editText_dlr_state, "تهران");
        // A city made only of spaces must count as unfilled.
        type(form, R.id.editText_dlr_city, "  ");
        form.findViewById(R.id.btn_dlr_reg).performClick();
        assertEquals(string(R.string.loginerrorNotFill), lastToast());

        type(form, R.id.editText_dlr_city, "تهران");
        roles.setSelection(1);
        // Both numbers must be refused: "0935" is short, and "12345678901" has eleven digits but
        // does not begin with 09.
        for (String bad : new String[] {"0935", "12345678901"}) {
            type(form, R.id.editText_dlr_numb, bad);
            form.findViewById(R.id.btn_dlr_reg).performClick();
            assertEquals(bad, string(R.string.mobileerror), lastToast());
        }

        type(form, R.id.editText_dlr_numb, "09121234567");
        // With every field valid, role position 0 is refused with semesterMastererror.
        roles.setSelection(0);
        form.findViewById(R.id.btn_dlr_reg).performClick();
        assertEquals(string(R.string.semesterMastererror), lastToast());

        Thread.sleep(500); // a request, had one gone, would have reached the server by now
        assertTrue(server.calls().isEmpty());
        assertTrue(server.logHits().isEmpty());
        Robolectric.buildActivity(Act_Pre_Main.class).setup(); // a rejected form registers no one
        assertEquals(Dlg_StudKanoon.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void counterCode() {
        // The stub knows only counter code 1234.
        server.load("counter\t1234\tشمارنده منطقه ۱");
        Dlg_shomarande dialog = Robolectric.buildActivity(Dlg_shomarande.class).setup().get();
        dialog.findViewById(R.id.cmdOK).performClick();
        assertEquals(string(R.string.loginerrorNotFill), lastToast());

        type(dialog, R.id.editCounter, "9999");
        dialog.findViewById(R.id.cmdOK).performClick();
        // An unknown code brings an error dialog rather than a toast.
        assertErrorDialog("کد شمارنده وارد شده معتبر نیست.");

        type(dialog, R.id.editCounter, "1234");
        dialog.findViewById(R.id.cmdOK).performClick();
        waitFor(() -> dialog.isFinishing());
        assertEquals("1234", server.kanoonRegistrations().get(0).get("Counter"));
        assertEquals(string(R.string.saved), lastToast());
        // A good code sets loginkey, so the next start of Act_Pre_Main would go straight to the
        // main screen.
        assertTrue(pref("loginkey"));
        assertEquals(Act_Main.class.getName(), nextStarted().getComponent().getClassName());
    }
}
