/*
 * Tests the video comments dialog opened from Act_SelectedVideo. The stub serves comments in
 * pages. Top-level comments become rows, newest first, and replies are nested in their parent's
 * panel. New comments are posted from the list itself or through Dlg_NewVideoComment, and the
 * expected messages cover missing fields, a refusal, success and no network. Rows are read through
 * the dialog's static adapter, so a test sees whichever list was built last. Server calls are
 * filtered by method to check which pages were requested and what was sent.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.stream.Collectors;

public class VideoCommentsTest extends VideoTestBase {
    /**
     * These are the exact texts the dialogs must show.
     */
    static final String SAVED = "نظر شما ثبت شد", REFUSED = "نظر شما ثبت نشد لطفا دروباره امتحان کنید",
            MISSING = "لطفا اطلاعات لازم را وارد نمایید", OFFLINE = "خطا در اتصال به اینترنت";

    static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    void comment(int id, int parent, String text) {
        // Record fields are id, video 101, parent id (0 for a top-level comment), author, text and
        // time.
        server.load("comment\t" + id + "\t101\t" + parent + "\tرضا\t" + text + "\t2024-09-02T10:15:30.123");
    }

    /** Taps the screen's comments button and opens the comment list it starts. */
    ActivityController<Dlg_VideoComments> showComments(Act_SelectedVideo screen) {
        // Dlg_VideoComments.isDialogOpen is a static flag set once the button has done its work;
        // the started intent must carry the video id.
        screen.findViewById(R.id.btn_vd_comments).performClick();
        waitFor(() -> Dlg_VideoComments.isDialogOpen);
        Intent started = nextStarted();
        assertEquals(101, started.getIntExtra("VideoID", 0));
        return Robolectric.buildActivity(Dlg_VideoComments.class, started).setup();
    }

    static View row(int position) {
        // A null convertView makes the adapter build a fresh row, so each call shows the row's own
        // state.
        return Dlg_VideoComments.adapter.getView(position, null, null);
    }

    static List<String> replies(View row) {
        // Each child of panelReply is one reply, read in display order.
        ViewGroup panel = row.findViewById(R.id.panelReply);
        List<String> texts = new java.util.ArrayList<>();
        for (int n = 0; n < panel.getChildCount(); n++)
            texts.add(text(panel.getChildAt(n), R.id.txtReplyFName));
        return texts;
    }

    List<String> asked(String method, String param) {
        // Returns the given parameter from every recorded call to the method, in call order.
        return server.calls().stream().filter(c -> c.get("method").equals(method)).map(c -> c.get(param))
                .collect(Collectors.toList());
    }

    /** Fills the form's fields by id, taps its button and waits for the message it brings. */
    static void send(android.app.Activity form, int button, String message, Object... fields) {
        // fields holds id and text pairs, so an odd count throws. Clearing the recorded dialogs
        // keeps waitForDialog from matching an earlier dialog with the same message.
        for (int n = 0; n < fields.length; n += 2)
            ((EditText) form.findViewById((Integer) fields[n])).setText((String) fields[n + 1]);
        ShadowAlertDialog.reset();
        form.findViewById(button).performClick();
        waitForDialog(message);
    }

    @Test
    public void comments() {
        comment(1, 0, "سوال");
        comment(2, 1, "پاسخ");
        // With 22 comments, the first page holds only 20.
        for (int id = 3; id <= 22; id++)
            comment(id, 0, "نظر " + id);
        showComments(open(101));
        assertEquals(20, Dlg_VideoComments.adapter.getCount()); // newest first: 22..3
        assertEquals("نظر 22", text(row(0), R.id.txtItemName));
        // Building the last row of the first page asks for page 2.
        row(19);
        waitFor(() -> Dlg_VideoComments.adapter.getCount() == 22);
        assertEquals(List.of("1", "2"), asked("GetComment", "pageIndex"));
        assertEquals("سوال", text(row(21), R.id.txtItemName));
        // After page 2, row 21 is comment 1, and comment 2 sits in its reply panel.
        assertEquals(List.of("پاسخ"), replies(row(21)));
        // Row 20 is comment 2 itself, a reply, and it has no name view as a list row.
        assertNull(row(20).findViewById(R.id.txtItemName));
    }

    @Test
    public void commentTree() throws Exception {
        comment(1, 0, "اول");
        comment(2, 1, "پاسخ یک");
        comment(3, 0, "دوم");
        comment(4, 1, "پاسخ دو");
        Act_SelectedVideo screen = open(101);
        showComments(screen); // [4, 3, 2, 1]
        // The order is [4, 3, 2, 1]: row 1 is comment 3, which has no replies, and row 3 is
        // comment 1 with its replies newest first.
        assertEquals(List.of(), replies(row(1)));
        assertEquals(List.of("پاسخ دو", "پاسخ یک"), replies(row(3)));
        View recycled = row(1);
        recycled.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, -2)); // as the list recycles it
        // Reusing row 1's view for position 2, a reply, must yield a hidden view.
        assertEquals(View.GONE, Dlg_VideoComments.adapter.getView(2, recycled, null).getVisibility());
        row(3); // the last row, but all are loaded
        Thread.sleep(300);
        // After the sleep, only page 1 has been requested.
        assertEquals(List.of("1"), asked("GetComment", "pageIndex"));

        goOffline();
        screen.findViewById(R.id.btn_vd_comments).performClick();
        // The progress dialog shown while loading must close once the offline message appears.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        waitForDialog(OFFLINE);
        assertFalse(progress.isShowing());
    }

    @Test
    public void postComment() {
        comment(1, 0, "سوال");
        Act_SelectedVideo screen = open(101);
        ActivityController<Dlg_VideoComments> list = showComments(screen);
        Dlg_VideoComments form = list.get();
        // The first send lacks a name, so MISSING is shown. The second send fills only the name,
        // which keeps the earlier fields, so SAVED is shown.
        send(form, R.id.btnSend, MISSING, R.id.editComment, "عالی بود", R.id.editMobile, "09121234567");
        send(form, R.id.btnSend, SAVED, R.id.editCommentName, "سارا");
        assertEquals(List.of("عالی بود"), asked("InsertComment", "comment"));
        form.findViewById(R.id.btnClose).performClick();
        // The old list goes through its full teardown before the button is tapped again.
        list.pause().stop().destroy();
        showComments(screen);
        // The posted comment appears as the newest row.
        assertEquals("عالی بود", text(row(0), R.id.txtItemName));
    }

    @Test
    public void newCommentAndReply() {
        comment(1, 0, "سوال");
        Dlg_VideoComments list = showComments(open(101)).get();
        list.findViewById(R.id.cmdNewVideoComment).performClick();
        Dlg_NewVideoComment form = Robolectric.buildActivity(Dlg_NewVideoComment.class, nextStarted()).setup().get();
        send(form, R.id.cmdComAdd, MISSING, R.id.editComment, "نظر تازه");
        // The mobile field is given e-mail-like text, and the send is still accepted.
        send(form, R.id.cmdComAdd, SAVED, R.id.editName, "سارا", R.id.editMobile, "s@x.ir");
        // The reply button on row 0 opens a form for a reply to comment 1.
        row(0).findViewById(R.id.btnItemreply).performClick();
        form = Robolectric.buildActivity(Dlg_NewVideoComment.class, nextStarted()).setup().get();
        send(form, R.id.cmdComAdd, SAVED, R.id.editName, "مدیر", R.id.editComment, "پاسخ مدیر");
        List<server.WebServiceStub.Comment> kept = server.comments(101);
        assertEquals(3, kept.size());
        assertEquals("نظر تازه", kept.get(1).text);
        // The new top-level comment is kept with a null parent, while the reply keeps parent 1.
        assertNull(kept.get(1).parentId);
        assertEquals("پاسخ مدیر", kept.get(2).text);
        assertEquals(Integer.valueOf(1), kept.get(2).parentId);
        // A comment made only of spaces is refused and nothing is stored.
        send(form, R.id.cmdComAdd, REFUSED, R.id.editComment, "   ");
        assertEquals(3, server.comments(101).size());
        goOffline();
        // Going offline after a successful post still brings the no-internet message.
        send(form, R.id.cmdComAdd, OFFLINE, R.id.editComment, "دوباره");
    }
}
