/*
 * Shows one video's details, taking the VideoItem from the launching Intent's "Value" extra, and
 * lets the user play or download it, open a list of related videos, open comments and like it.
 * onCreate records a visit, fills the views with reshaped, font-styled text and loads the cover
 * through ImageLoader. Opening the related list runs VideoLoadTask on a background thread. Its
 * FullLoadCallback calls onFullLoaded, which hands the SOAP result to WebDataHandler, and that
 * handler reports back through setLoadState, onLoadComplete and UI-thread runnables. The helper
 * classes read this activity's package fields (fileHelper, context, video, docType, masterCode,
 * group, sortOrder, totalCount, dataLoader) directly, so these must be set in onCreate before any
 * load starts.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.download.VideoDownloader;
import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;
import com.mellavex.tools.VerticalScrollview;
import com.mellavex.tools.WebServiceClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import org.ksoap2.serialization.SoapObject;

public class Act_SelectedVideo extends Activity implements View.OnClickListener, Serializable {
    /**
     * Captured once in onCreate from the display metrics and reused by onConfigurationChanged,
     * which does not refresh them.
     */
    static int screenHeight;
    static int screenWidth;
    public static String selectedPath = "";
    public static String lastVideoId = "0";
    public static String videoCount = "0";
    public static boolean isPlaying = false;
    /**
     * Static, so it holds the like button of the most recently created screen; onCreate disables
     * it when a like is already recorded.
     */
    public static ImageButton saveButton;
    public static ArrayList<String> downloadQueue = new ArrayList<String>();
    public static int pageIndex = 0;
    WebServiceClient fileHelper;
    VideoView videoView;
    VerticalScrollview scrollView;
    ListView listView;
    RelativeLayout videoContainer;
    com.a.a.a_2 adapter;
    LinearLayout headerLayout;
    Context context;
    /**
     * Replaced in onCreate by the Intent's "Value" extra; its title, description and teacher must
     * be non-null there, since replace is called on each of them directly.
     */
    VideoItem video = new VideoItem();
    /**
     * Total result count reported by the server; WebDataHandler sets it from the "count" property,
     * or to 0 when reading it fails.
     */
    int totalCount = 0;
    /**
     * Read from the MasterCode, Group and Sort extras (0 when absent) and passed to getDocuments
     * by VideoLoadTask; masterCode also goes to the play dialog and the downloader.
     */
    int masterCode, group, sortOrder;
    String docType;
    int page = 1;
    public List videoItems = null;
    /**
     * WebDataHandler treats null here as a first load and builds the adapter; any other value
     * makes it refresh the existing one.
     */
    VideoListAdapter dataLoader;
    /**
     * Opening the related list starts a load only while this list is empty.
     */
    ArrayList<VideoItem> itemList = new ArrayList<VideoItem>();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        fileHelper = new WebServiceClient(context);
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice = tm.getDeviceId(); //IMEI Number
        setContentView(R.layout.act_video);
        video = (VideoItem) getIntent()
                .getSerializableExtra("Value");
        // Counts a visit on every creation of this screen, sending the video id together with the
        // device identifier read above.
        fileHelper
                .incrementVisitCount(video.id, tmDevice);
        // Initializes
        TextView videoTitle = (TextView) findViewById(R.id.txt_vd_title);
        TextView length = (TextView) findViewById(R.id.txt_vd_length);
        TextView downloadText = (TextView) findViewById(R.id.txt_vd_download_text);
        TextView likeCount = (TextView) findViewById(R.id.txt_vd_likeCount);
        TextView likeText = (TextView) findViewById(R.id.txt_vd_like_text);
        TextView commentsCount = (TextView) findViewById(R.id.txt_vd_commentCount);
        TextView title = (TextView) findViewById(R.id.txt_vd_tag);
        TextView desc = (TextView) findViewById(R.id.txt_vd_description);
        TextView teacher = (TextView) findViewById(R.id.txt_vd_teacher);
        TextView commentText = (TextView) findViewById(R.id.txt_vd_comment_text);
        ImageButton downloadButton = (ImageButton) findViewById(R.id.imgBtn_vd_download);
        TextView loadingVideo = (TextView) findViewById(R.id.txt_vd_loadingVideo);
        TextView loadingMessage = (TextView) findViewById(R.id.txt_ldm_message);
        headerLayout = (LinearLayout) findViewById(R.id.layout_vd_header);
        videoContainer = (RelativeLayout) findViewById(R.id.layout_vd_videoContainer);
        ImageView playImage = (ImageView) findViewById(R.id.img_vd_play);
        ViewAnimator animator = (ViewAnimator) findViewById(R.id.vd_animator);
        videoView = (VideoView) findViewById(R.id.video_view);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progressBar);
        RelativeLayout player = (RelativeLayout) findViewById(R.id.layout_vd_player);
        listView = (ListView) findViewById(R.id.list_vd_videols);
        scrollView = (VerticalScrollview) findViewById(R.id.layout_vd_scrollview);
        // Settings
        listView.setVisibility(View.GONE);
        // Set Fonts

        loadingMessage.setTypeface(AppConfig.getFontTypeface(context));
        loadingVideo.setTypeface(AppConfig.getFontTypeface(context));

        commentText.setTypeface(AppConfig.getFontTypeface(context));
        title.setTypeface(AppConfig.getFontTypeface(context));
        desc.setTypeface(AppConfig.getFontTypeface(context));
        teacher.setTypeface(AppConfig.getFontTypeface(context));

        videoTitle.setTypeface(AppConfig.getFontTypeface(context));
        length.setTypeface(AppConfig.getFontTypeface(context));

        downloadText.setTypeface(AppConfig.getFontTypeface(context));
        likeCount.setTypeface(AppConfig.getFontTypeface(context));
        likeText.setTypeface(AppConfig.getFontTypeface(context));
        commentsCount.setTypeface(AppConfig.getFontTypeface(context));
        loadingMessage.setText(TextUtils.reshape(context,
                R.string.Act_SelectedVideo_LoadingComm));
        // Start LoadingMessage

        loadingVideo.setText(TextUtils.reshape(context,
                R.string.Act_SelectedVideo_LoadingVideo));
        // Starts VideoProgressRunnable on its own thread, handing it the comments loading-message
        // view.
        new Thread(new VideoProgressRunnable(this, loadingMessage)).start();
        // Calculating Container Height
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        adapter = new com.a.a.a_2(context, listView);

        // getScreenOrientation returns 1 for portrait, which equals
        // Configuration.ORIENTATION_PORTRAIT, so this test holds only in portrait.
        if (Act_SelectedVideo.getScreenOrientation((Activity) context) == Configuration.ORIENTATION_PORTRAIT) {
            // Integer math for a 3:2 box: a width of 1080 gives 1080 / 3 = 360, times 2 = 720
            // pixels.
            videoContainer.getLayoutParams().height = screenWidth / 3 * 2;
        } else {
            // In landscape the player takes the full screen height.
            videoContainer.getLayoutParams().height = screenHeight;
        }
        // Setting Text
        commentText.setText(TextUtils.reshape("\u0646\u0638\u0631\u0627\u062a"));
        videoTitle.setText(TextUtils.reshape(getString(R.string.AM_videos)));
        downloadText.setText(TextUtils.reshape(" \u062f\u0627\u0646\u0644\u0648\u062f"));
        likeText.setText(TextUtils.reshape("\u0645\u06cc \u067e\u0633\u0646\u062f\u0645"));
        // Missing int extras fall back to 0; DocType is null when absent and is forwarded as is.
        masterCode = getIntent().getIntExtra("MasterCode", 0);
        docType = getIntent().getStringExtra("DocType");
        group = getIntent().getIntExtra("Group", 0);
        sortOrder = getIntent().getIntExtra("Sort", 0);
        // SetButtons
        saveButton = (ImageButton) findViewById(R.id.btn_vd_save);
        ImageButton showMoreBtn = (ImageButton) findViewById(R.id.btn_vd_seeMore);
        ImageButton commentsBtn = (ImageButton) findViewById(R.id.btn_vd_comments);
        ImageView videoCover = (ImageView) findViewById(R.id.img_vd_cover);
        // Loading Content
        videoCover.setOnClickListener(this);

        downloadButton.setOnClickListener(this);
        // Removes the literal two characters slash and n (not a newline) before stripping HTML;
        // description and teacher get the same treatment.
        String strippedTitle = AppConfig.stripHtml(video.title
                .replace("/n", ""));
        String strippedDesc = AppConfig.stripHtml(video.description
                .replace("/n", ""));
        String strippedTeacher = AppConfig.stripHtml(video.teacher
                .replace("/n", ""));
        title.setText(TextUtils.reshape(strippedTitle));
        desc.setText(TextUtils.reshape(strippedDesc));
        teacher.setText(TextUtils.reshape(strippedTeacher));
        length.setText(TextUtils.reshape(String.valueOf(video.length)));
        likeCount.setText(TextUtils.reshape(String.valueOf(video.likeCount)));
        commentsCount
                .setText(TextUtils.reshape(String.valueOf(video.commentCount)));
        // Loading Thumbnails
        ImageLoader loader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading_rect_vertical)
                .showImageOnFail(R.drawable.loading_rect_vertical)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loader.displayImage(video.imageUrl,
                videoCover, options);
        // Set OnclickListeners
        showMoreBtn.setOnClickListener(this);
        commentsBtn.setOnClickListener(this);
        // Likes are remembered per user and video under user name + video id + "LK", e.g. user u1
        // and id 42 give "u142LK"; a stored true disables the like button.
        if (Preferences.getBoolean(context,
                AppConfig.getUserName(context) + video.id
                        + "LK")) {
            saveButton.setEnabled(false);
        }
        saveButton.setOnClickListener(this);
        // The play image uses its own listener, given the progress bar and animator, instead of
        // this activity's onClick.
        playImage.setOnClickListener(new VideoPlayClickListener(this, progress,
                animator));
        // Delayed by 500 ms so the scroll view has laid out before it is moved to the top.
        scrollView.postDelayed(new ScrollToTopRunnable(this), 500);
    }

    /**
     * Creates the folder first, so the listing finds a directory even on the first run; returns
     * true on the first exact, case-sensitive name match, and false when the folder is empty or
     * list() returns null.
     */
    public boolean fileExists(String folder, String fname) {
        // Read all files sorted into the values-array
        boolean exists = false;
        File dir = new File(folder);
        dir.mkdirs();
        String[] list = dir.list();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals(fname)) {
                    exists = true;
                    return exists;
                }
            }
        }
        return exists;
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public void onClick(View v) {
        // Every click on this screen is counted, whatever the view.
        AppConfig.incrementClickCount();
        if (v.getId() == R.id.img_vd_cover) {// ClickToPlay
            // A downloaded copy is looked up as <video id>.mp4 in receivedVideoDir; the download
            // button checks the same name, so both branches agree on what counts as downloaded.
            boolean exists = fileExists(AppConfig.receivedVideoDir,
                    video.id + ".mp4");
            if (!exists) {
                // Not yet on disk: open the play-or-save dialog with the video, master code, doc
                // type and Save set to true.
                Intent intent = new Intent(context, Dlg_Play_Save.class);
                intent.putExtra("Value", video);
                intent.putExtra("MasterCode", masterCode);
                intent.putExtra("DocType", docType);
                intent.putExtra("Save", true);
                startActivity(intent);
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            Uri.parse("file://" + AppConfig.receivedVideoDir
                                    + "/" + video.id + ".mp4"),
                            "video/mp4");
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(context, TextUtils.reshape("\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else if (v.getId() == R.id.imgBtn_vd_download) {
            boolean downloaded = fileExists(AppConfig.receivedVideoDir,
                    video.id + ".mp4");
            if (!downloaded) {
                // Starts VideoDownloader with the video's download URL, the constant 1, this
                // context, the item and the master code as a string.
                String downloadLink = video.downloadUrl;
                new VideoDownloader(downloadLink, 1, context,
                        video, String.valueOf(masterCode)).start();
            } else {
                // Same local-playback path as the cover click, with the same toast on failure.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            Uri.parse("file://" + AppConfig.receivedVideoDir
                                    + "/" + video.id + ".mp4"),
                            "video/mp4");
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(context, TextUtils.reshape("\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else if (v.getId() == R.id.btn_vd_seeMore) {
            // Toggles the related list: when hidden, show it with load state 1 and fetch data only
            // if nothing has been loaded yet.
            if (listView.getVisibility() == View.GONE) {
                setLoadState(1);
                listView.setVisibility(View.VISIBLE);
                if (itemList.size() == 0) {
                    startVideoLoad();
                }
                listView.startAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.scale_down_up));
                // Scrolls down after 300 ms so the newly shown list comes into view.
                scrollView.postDelayed(new ScrollToBottomRunnable(this), 300);
            } else {

                // Hiding plays the scale-out animation and scrolls back to the top after 500 ms.
                listView.setVisibility(View.GONE);
                listView.startAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.scale_out));
                scrollView.postDelayed(new ScrollToTopTask(this), 500);
            }
        } else if (v.getId() == R.id.btn_vd_comments) {
            // Sets the static sortCode of Dlg_VideoComments to this video's id, then asks
            // fileHelper for comments with 20 and 1, the same trailing pair VideoLoadTask passes
            // to getDocuments.
            Dlg_VideoComments.sortCode = video.id;
            fileHelper
                    .fetchComments(video.id, 20, 1);
        } else if (v.getId() == R.id.btn_vd_save) {
            // Sends a like for this video; the button's enabled state is not changed here.
            fileHelper.incrementLikeCount(video.id);
        }
    }

    // START LOADING
    public double getFileSizeMb(String fileUrl) {
        // Connects on the calling thread, so it must not run on the main thread; the byte count is
        // divided by 1048576.0, e.g. 5242880 gives 5.0, and any failure yields 0.
        double fileSize = 0;
        try {
            URL url = new URL(fileUrl);
            URLConnection urlCon = url.openConnection();
            urlCon.connect();
            fileSize = (urlCon.getContentLength() / 1048576.0);
        } catch (Exception ex) {
        }
        return fileSize;
    }

    public void startVideoLoad() {
        // Keeps the network request off the UI thread; VideoLoadTask reports load state 2 itself
        // when no connection is available.
        new Thread(new VideoLoadTask(this))
                .start();
    }

    public void onFullLoaded(String loadType, SoapObject res,
                             String category) {
        // Each result gets a fresh WebDataHandler; FullLoadCallback passes "Full" as loadType.
        new WebDataHandler(this).onResult(res, category);
    }

    /**
     * Called from worker threads as well, so the status change is posted to the UI thread; the
     * codes used are 1 when the list opens, 2 without a connection and 4 when processing fails.
     */
    public void setLoadState(int state) {
        ((Activity) context).runOnUiThread(new StatusMessageRunnable(this,
                state));

    }

    /**
     * Called by WebDataHandler on the first load, while dataLoader is still null, to build the
     * list adapter on the UI thread.
     */
    public void onLoadComplete() {
        ((Activity) context).runOnUiThread(new AdapterInitRunnable(this));

    }
    // END LOADING

    // START ORIENTATION CHANGE
    public static int getScreenOrientation(Activity activity) {
        // Returns 1 for portrait, 0 for landscape and -1 for any other value, so callers comparing
        // against ORIENTATION_PORTRAIT (1) match portrait only.
        activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return 1;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        }
        return -1;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resizes the player from the width captured in onCreate: for 1080, portrait gives
        // (int)(1080 * 0.85 / 3 * 2) = 612 and landscape gives (int)(1080 * 0.8) = 864. Any
        // exception is ignored, so the change still reaches super.
        try {
            if (Act_SelectedVideo.getScreenOrientation((Activity) context) == Configuration.ORIENTATION_PORTRAIT) {
                videoContainer.getLayoutParams().height = (int) (screenWidth * (double) 0.85 / 3 * 2);
            } else {
                videoContainer.getLayoutParams().height = (int) (screenWidth * (double) 0.8);
            }
        } catch (Exception ex) {

        }

        super.onConfigurationChanged(newConfig);
    }
}
