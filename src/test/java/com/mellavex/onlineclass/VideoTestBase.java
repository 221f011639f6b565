/*
 * Common setup for the video screen tests. Before each test, video 101 and its high, low and cover
 * files are loaded into the server, phone-state permission and a device id are granted, the
 * comments dialog's static state is reset, and any saved copy of 101 is removed. video builds the
 * VideoItem a list would hand over, and open passes it with the list's extras to Act_SelectedVideo
 * and runs the activity until it is resumed.
 */
package com.mellavex.onlineclass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Videos on the stand-in (101 with a high and a low file, 102..) and the screens that show them. */
public abstract class VideoTestBase extends AppTestBase {
    static final String HOST = "http://mobileapp2.edu.example";

    @Before
    public void videos() {
        // Both video entries serve video.mp4, and the last field sets the length served: 2621440
        // bytes for high and 1048576 for low, which the save tests then find on disk.
        server.load("doc\t101\tVideo\t5\t2\t12,7\tحل تمرین\tعلی رضایی\t<b>فصل</b> دوم\t12:30\t" + HOST + "/V/101hight.mp4\t"
                + HOST + "/P/101.png\t2024-09-01\t3\t10\n"
                + "file\t/V/101hight.mp4\tstubs/server/files/video.mp4\t2621440\n"
                + "file\t/V/101low.mp4\tstubs/server/files/video.mp4\t1048576\n"
                + "file\t/P/101.png\tstubs/server/files/picture.png");
        // The device id set here is what the screen reports as the visitor of a video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
        // Static fields outlive a single test in the same JVM, so the comments dialog's flag and
        // list are cleared every time.
        Dlg_VideoComments.isDialogOpen = false;
        Dlg_VideoComments.comments.clear();
        // A copy left by an earlier test would make the screen open that file instead of the play
        // dialog.
        saved(101).delete();
    }

    @After
    public void removeSaved() {
        saved(101).delete();
    }

    static File saved(int id) {
        return new File(AppConfig.receivedVideoDir, id + ".mp4");
    }

    /** A video as VideoListParser makes it from a GetDocument row of the stand-in. */
    VideoItem video(int id) {
        server.WebServiceStub.Document d = server.document(id);
        VideoItem v = new VideoItem();
        v.id = id;
        v.title = d.title;
        v.subtitle = v.teacher = v.teacherName = d.subtitle;
        v.detail = v.description = d.detail;
        v.info = v.length = d.info;
        v.firstCount = "" + d.visits;
        v.secondCount = v.likeCount = "" + d.likes;
        // The comment count is the size of the server's list for this id, so it stays "0" until
        // comments are added.
        v.thirdCount = v.commentCount = "" + server.comments(id).size();
        v.videoUrl = v.url = v.downloadUrl = v.fileUrl = v.filePath = d.videoUrl;
        v.imageUrl = v.thumbUrl = d.imageUrl;
        v.categoryCodes = v.groupCodes = d.lessonCodes;
        v.extraValue = v.createDate = d.extra;
        v.baseName = "" + id;
        return v;
    }

    Act_SelectedVideo open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_SelectedVideo.class)
                .putExtra("Value", video(id)).putExtra("MasterCode", 5).putExtra("DocType", "Video")
                .putExtra("Group", 2).putExtra("Sort", 0);
        // Robolectric's setup drives the activity through create, start and resume, so the
        // returned screen is already showing.
        return Robolectric.buildActivity(Act_SelectedVideo.class, intent).setup().get();
    }
}
