/*
 * Shows the online class list on the pager's first page, first from rows cached in tblOnlineClass
 * and then from the "getOnlineClassSchedul" web call when refresh is tapped. A tap goes through
 * OnlineClassRefreshListener and OnlineClassRefreshResponseHandler into onScheduleResponse and
 * parseSchedule. parseSchedule rebuilds the list, replaces the cached rows on a background thread
 * and posts OnlineClassListUpdater to the UI thread. Those helper classes share the package-level
 * fields, which onCreateView sets.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.adapters.VideoListAdapter;
import com.mellavex.models.ClassItem;

public class OnlineClassFragment extends Fragment {

	/**
	 * The host activity, set in onCreateView; parseSchedule and the updater cast it to Activity,
	 * so it has to be one.
	 */
	Context context;
	ListView classListView;
	com.mellavex.tools.WebServiceClient apiClient;
	LinearLayout emptyStateLayout;
	String currentDate;
	/**
	 * Today's date in M/d/yyyy with each "/" turned into "0"; parseSchedule applies the same
	 * replacement to each StartDate's date part before comparing.
	 */
	String dateKey;
	/**
	 * Passed to VideoListAdapter for both cached and fresh lists; nothing in this class changes
	 * it.
	 */
	int displayMode = 2;

	// Lets the response callbacks reach the private parser.
	static void onScheduleResponse(OnlineClassFragment fragment, SoapObject wsResult) {
		fragment.parseSchedule(wsResult);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_classitem, null);

		context = getActivity();
		apiClient = new com.mellavex.tools.WebServiceClient(context);

		TextView headTitle = (TextView) view.findViewById(R.id.headTitle);
		Button menuBtn = (Button) view.findViewById(R.id.menuBtn);
		Button refreshBtn = (Button) view.findViewById(R.id.refreshBtn);
		classListView = (ListView) view.findViewById(R.id.classListView);
		emptyStateLayout = (LinearLayout) view
				.findViewById(R.id.emptyStateLayout);
		TextView noFound = (TextView) view.findViewById(R.id.noFound);

		noFound.setTypeface(com.mellavex.tools.AppConfig.getFontTypeface(context));
		headTitle
				.setTypeface(com.mellavex.tools.AppConfig.getFontTypeface(context));
		refreshBtn
				.setTypeface(com.mellavex.tools.AppConfig.getFontTypeface(context));
		menuBtn.setTypeface(com.mellavex.tools.AppConfig.getFontTypeface(context));

		noFound.setText(com.mellavex.tools.TextUtils.reshape(context,
				R.string.no_Class_Today));
		headTitle.setText(com.mellavex.tools.TextUtils
				.reshape(context, R.string.onlineClassTitle));
		refreshBtn.setText(com.mellavex.tools.TextUtils.reshape(context,
				R.string.refresh));
		menuBtn.setText(com.mellavex.tools.TextUtils.reshape(context,
				R.string.menu));

		// Locale.ENGLISH keeps the digits ASCII whatever the device language, so the key can match
		// the server's StartDate text.
		DateFormat dateFormat = new SimpleDateFormat("M/d/yyyy",
				Locale.ENGLISH);
		dateFormat.setLenient(false);
		currentDate = dateFormat.format(new Date());
		dateKey = currentDate.replace("/", "0");

		refreshBtn.setOnClickListener(new OnlineClassRefreshListener(this));

		// Cached rows are shown at once; this class makes no network call until refresh is tapped.
		loadCachedSchedule();
		return view;
	}

	/**
	 * Called through onScheduleResponse with the SOAP result whose first property holds the JSON
	 * array of classes as text.
	 */
	private void parseSchedule(SoapObject wsResult) {
		try {
			Object eventsJson = wsResult.getProperty(0);
			JSONArray classes = new JSONArray(eventsJson.toString());
			ArrayList<ClassItem> classList = new ArrayList<>();
			for (int index = 0; index < classes.length(); index++) {
				JSONObject item = classes.getJSONObject(index);

				// getString and getBoolean throw JSONException when a key is missing, which jumps
				// to the catch before the table is cleared, so the old cached rows stay.
				String groupName = item.getString("GroupName");
				String startDate = item.getString("StartDate");
				String endDate = item.getString("EndDate");
				String sumCrsName = item.getString("SumCrsName");
				Boolean IsActive = item.getBoolean("IsActive");
				String sumSbjName = item.getString("SumSbjName");
				String FirstName = item.getString("FirstName");
				String LastName = item.getString("LastName");
				String ProfileID = item.getString("ProfileId");
				String UrlAddress = item.getString("UrlAddress");
				String ProfilePic = item.getString("ProfilePicAddress");
				String M3u8Address = item.getString("M3u8Address");

				String[] dates = com.mellavex.tools.AppConfig.splitString(item
						.getString("StartDate"), ' ');
				// dates[0] is the first piece splitString returns when splitting StartDate on a
				// space. Items whose piece equals dateKey after the same replacement get 3 as the
				// last ClassItem argument, and all others get 4.
				if (dates[0].replace("/", "0").equals(dateKey)) {
					ClassItem eventobj = new ClassItem(groupName, endDate,
							startDate, sumCrsName, IsActive, FirstName,
							LastName, sumSbjName, ProfileID, UrlAddress,
							ProfilePic, M3u8Address, 3);
					classList.add(eventobj);
				} else {
					ClassItem eventobj = new ClassItem(groupName, endDate,
							startDate, sumCrsName, IsActive, FirstName,
							LastName, sumSbjName, ProfileID, UrlAddress,
							ProfilePic, M3u8Address, 4);
					classList.add(eventobj);
				}

			}

			// The table is cleared on this thread before the insert thread starts, so the new rows
			// do not land on top of the old ones.
			com.mellavex.tools.AppConfig.getDatabase().delete("tblOnlineClass", "");

			// run() only starts OnlineClassDbSaver on a new thread and returns, so the list is
			// shown without waiting for the inserts.
			run(classList);

			((Activity) context).runOnUiThread(new OnlineClassListUpdater(this,
					classList));

		} catch (Exception ex) {
			// Any failure, including a null result or bad JSON, closes the AlertHelper dialog and
			// posts ErrorToastRunnable to the UI thread.
			com.mellavex.tools.AlertHelper.dismissDialog(context);
			((Activity) context).runOnUiThread(new ErrorToastRunnable(context));
		}
	}

	/**
	 * Column order shared with OnlineClassDbSaver, which pairs each name with the ClassItem field
	 * at the same index; loadCachedSchedule reads the same names back.
	 */
	private void run(ArrayList<ClassItem> classList) {
		String[] columns = new String[] { "EndDate", "StartDate", "SumCrsName",
				"IsActive", "FirstName", "LastName", "SumSbjName", "ProfileID",
				"UrlAddress", "GroupName", "ProfilePicAddress", "M3u8Address" };
		Thread t = new Thread(new OnlineClassDbSaver(this, classList, columns));
		t.start();
	}

	/**
	 * Rebuilds ClassItems from every cached row and shows them; with a null or empty cursor the
	 * list and empty-state views stay as inflated.
	 */
	private void loadCachedSchedule() {
		Cursor cursor = com.mellavex.tools.AppConfig.getDatabase()
				.query("tblOnlineClass", "");

		if (cursor != null && cursor.getCount() > 0) {
			ArrayList<ClassItem> todayclasses = new ArrayList<>();

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				String startDate = cursor.getString(cursor
						.getColumnIndex("StartDate"));
				String endDate = cursor.getString(cursor
						.getColumnIndex("EndDate"));
				String sumCrsName = cursor.getString(cursor
						.getColumnIndex("SumCrsName"));
				// parseBoolean gives true only for the text "true" in any letter case; null or any
				// other text reads as false.
				Boolean isActive = Boolean.parseBoolean(cursor
						.getString(cursor.getColumnIndex("IsActive")));
				String firstName = cursor.getString(cursor
						.getColumnIndex("FirstName"));
				String lastName = cursor.getString(cursor
						.getColumnIndex("LastName"));
				String sumSbjName = cursor.getString(cursor
						.getColumnIndex("SumSbjName"));
				String profileId = cursor.getString(cursor
						.getColumnIndex("ProfileID"));
				String urlAddresss = cursor.getString(cursor
						.getColumnIndex("UrlAddress"));
				String groupName = cursor.getString(cursor
						.getColumnIndex("GroupName"));
				String profilePicAddress = cursor.getString(cursor
						.getColumnIndex("ProfilePicAddress"));
				String m3u8Address = cursor.getString(cursor
						.getColumnIndex("M3u8Address"));

				// Cached items always get 5 as the last ClassItem argument, whatever their date.
				ClassItem eventobj = new ClassItem(groupName, endDate,
						startDate, sumCrsName, isActive, firstName, lastName,
						sumSbjName, profileId, urlAddresss, profilePicAddress,
						m3u8Address, 5);
				todayclasses.add(eventobj);
			}

			VideoListAdapter adapter = new VideoListAdapter(
					((Activity) context), displayMode, todayclasses);
			classListView.setAdapter(adapter);
			emptyStateLayout
					.setVisibility(android.view.View.GONE);
			classListView.setVisibility(android.view.View.VISIBLE);
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// onStart comes after onCreateView in the fragment lifecycle, so context is already set
		// here.
		EasyTracker.getInstance(context).activityStart(getActivity());

	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(context).activityStop(getActivity());

	}
}
