/*
 * Checks what the selected-video screen shows and does: the fields it fills, the visit it reports,
 * the related list that pages in 20 rows at a time as its last row is drawn, the like button, and
 * the in-screen player with its fallback to an outside viewer. Each test opens the screen through
 * VideoTestBase.open and then polls with waitFor, since the screen's server work finishes after
 * setup. related adds extra video rows, and pagesAsked reads back which pages the screen
 * requested.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import com.mellavex.tools.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class VideoScreenTest extends VideoTestBase {

    @Test
    public void videoScreen() {
        Act_SelectedVideo screen = open(101);
        // The 101 row carries 10 visits, so 11 means this open recorded one visit, made under the
        // device id set in VideoTestBase.
        waitFor(() -> server.visits(101) == 11);
        assertEquals(List.of("356938035643809"), server.visitors(101));
        assertEquals("حل تمرین", text(screen, R.id.txt_vd_tag));
        // The row's detail is "<b>فصل</b> دوم", and the screen shows it with the tags removed.
        assertEquals("فصل دوم", text(screen, R.id.txt_vd_description));
        assertEquals("علی رضایی", text(screen, R.id.txt_vd_teacher));
        assertEquals("12:30", text(screen, R.id.txt_vd_length));
        assertEquals("3", text(screen, R.id.txt_vd_likeCount));
        assertEquals("0", text(screen, R.id.txt_vd_commentCount));
        ImageView cover = screen.findViewById(R.id.img_vd_cover);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 48);
        // The test waits on the prefix first because the size text is filled later. 2.5 is the
        // high file's 2621440 bytes over 1048576, followed by the R.string.sec text.
        waitFor(() -> text(screen, R.id.txt_ldm_message).startsWith("2.5"));
        assertEquals("2.5" + string(R.string.sec), text(screen, R.id.txt_ldm_message));
    }

    void related(int count) {
        // Ids start at 200. Each row's title ends in its id, its video is /V/id.mp4 and its cover
        // reuses 101's picture.
        for (int id = 200; id < 200 + count; id++)
            server.load("doc\t" + id + "\tVideo\t5\t2\t12\tفیلم " + id + "\tمدرس\tشرح\t10:00\t" + HOST + "/V/" + id + ".mp4\t"
                    + HOST + "/P/101.png\t2024-09-01");
    }

    List<String> pagesAsked() {
        // This keeps the pageIndex of every GetDocument call, in the order the server received
        // them.
        return server.calls().stream().filter(c -> c.get("method").equals("GetDocument"))
                .map(c -> c.get("pageIndex")).collect(Collectors.toList());
    }

    @Test
    public void relatedVideos() {
        related(24); // with 101: 25 in all, 223..204 on page 1, 203..200 and 101 on page 2
        Act_SelectedVideo screen = open(101);
        screen.findViewById(R.id.btn_vd_seeMore).performClick();
        // dataLoader is set only after the click takes effect, and the wait covers that gap.
        waitFor(() -> screen.dataLoader != null);
        assertEquals(20, screen.dataLoader.getCount());
        assertEquals(List.of("1"), pagesAsked());
        // Drawing row 19, the last of the first 20, is what asks for page 2; the count becomes 25
        // once its 5 rows arrive.
        screen.dataLoader.getView(19, null, screen.listView);
        waitFor(() -> screen.dataLoader.getCount() == 25);
        assertEquals(List.of("1", "2"), pagesAsked());
        // Row 20 is the first of page 2, which is video 203 in the order noted above. Clicking it
        // finishes this screen and starts a new one for 203.
        screen.dataLoader.getView(20, null, screen.listView).performClick();
        assertTrue(screen.isFinishing());
        Act_SelectedVideo next = Robolectric.buildActivity(Act_SelectedVideo.class, nextStarted()).setup().get();
        waitFor(() -> server.visits(203) == 1);
        assertEquals("فیلم 203", text(next, R.id.txt_vd_tag));
        next.findViewById(R.id.img_vd_cover).performClick();
        Intent play = nextStarted();
        assertEquals(Dlg_Play_Save.class.getName(), play.getComponent().getClassName());
        // The play dialog receives the VideoItem under "Value", carrying 203's own URL rather than
        // 101's.
        assertEquals(HOST + "/V/203.mp4", ((com.mellavex.models.VideoItem) play.getSerializableExtra("Value")).videoUrl);
    }

    @Test
    public void pagingAsksOnlyAtTheLastRowWhileMoreRemain() throws Exception {
        related(44); // 45 in all: pages of 20, 20 and 5
        Act_SelectedVideo screen = open(101);
        screen.findViewById(R.id.btn_vd_seeMore).performClick();
        waitFor(() -> screen.dataLoader != null);
        // Rows 18 and 0 are not the last row, so they must ask for nothing; only row 19 asks for
        // page 2.
        screen.dataLoader.getView(18, null, screen.listView);
        screen.dataLoader.getView(0, null, screen.listView);
        screen.dataLoader.getView(19, null, screen.listView);
        waitFor(() -> screen.dataLoader.getCount() == 40);
        // Row 39 asks for page 3, which holds the last 5 rows.
        screen.dataLoader.getView(39, null, screen.listView);
        waitFor(() -> screen.dataLoader.getCount() == 45);
        // Row 44 is the last row, but all 45 are loaded, so no page 4 may be asked for. The sleep
        // gives a stray request time to show up before the calls are counted.
        screen.dataLoader.getView(44, null, screen.listView);
        Thread.sleep(500);
        assertEquals(List.of("1", "2", "3"), pagesAsked());
        assertEquals(45, screen.dataLoader.getCount());
    }

    @Test
    public void like() {
        Preferences.put(RuntimeEnvironment.getApplication(), "UserName", "09121234567");
        server.load("doc\t102\tVideo\t5\t2\t12\tحد\tمدرس\tشرح\t09:45\t" + HOST + "/V/102.mp4\t" + HOST + "/P/101.png\t2024-09-05");
        Act_SelectedVideo screen = open(101);
        screen.findViewById(R.id.btn_vd_save).performClick();
        waitFor(() -> "نظر شما ذخیره شد".equals(lastToast()));
        // Video 101 starts with 3 likes, so 4 means exactly one like went through.
        assertEquals(4, server.likes(101));
        assertFalse(screen.findViewById(R.id.btn_vd_save).isEnabled());
        // A fresh screen for 101 keeps the button disabled, so the like is remembered beyond this
        // screen. Video 102 stays enabled, so it is remembered per video.
        assertFalse(open(101).findViewById(R.id.btn_vd_save).isEnabled());
        assertTrue(open(102).findViewById(R.id.btn_vd_save).isEnabled());
    }

    @Test
    public void inScreenPlay() throws Exception {
        Act_SelectedVideo screen = open(101);
        VideoView player = screen.findViewById(R.id.video_view);
        ViewAnimator animator = screen.findViewById(R.id.vd_animator);
        screen.findViewById(R.id.img_vd_play).performClick();
        // With no saved file, the player gets the high URL and the animator moves to child 1.
        assertEquals(HOST + "/V/101hight.mp4", shadowOf(player).getVideoURIString());
        assertEquals(1, animator.getDisplayedChild());
        // A faked player error sends the same URL to an outside viewer and returns the animator to
        // child 0.
        shadowOf(player).getOnErrorListener().onError(null, 1, 0);
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(HOST + "/V/101hight.mp4", outside.getDataString());
        assertEquals(0, animator.getDisplayedChild());
        saved(101).getParentFile().mkdirs();
        saved(101).createNewFile();
        screen.findViewById(R.id.img_vd_play).performClick();
        assertEquals(saved(101).getPath(), shadowOf(player).getVideoURIString());
    }
}
