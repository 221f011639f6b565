/*
 * Shows the class schedule on the pager's second page. onCreateView hides the header, menu and
 * refresh button and requests "getOnlineClassSchedul" at once. OnlineClassScheduleResponseHandler
 * routes the reply to parseSchedule, which turns each JSON item into a ClassItem for today or a
 * fixed placeholder and posts OnlineClassScheduleListUpdater to the UI thread. Unlike the first
 * page, nothing here is cached.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.models.ClassItem;

public class OnlineClassScheduleFragment extends Fragment
{

	Context context;
	ListView classListView;
	com.mellavex.tools.WebServiceClient apiClient;
	LinearLayout emptyStateLayout;
	String currentDate;
	String dateKey;
	/**
	 * Starts at 2; parseSchedule sets it to 0 once any item is not dated today, and nothing here
	 * sets it back, so later refreshes keep 0. The list updater reads it when it builds the
	 * adapter.
	 */
	int displayMode = 2;

	// Lets the response callbacks reach the private parser.
	static void onScheduleResponse(OnlineClassScheduleFragment fragment,
			SoapObject wsResult)
	{
		fragment.parseSchedule(wsResult);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.layout_classitem, null);

		context = getActivity();
		apiClient = new com.mellavex.tools.WebServiceClient(context);

		TextView headTitle = (TextView) view.findViewById(R.id.headTitle);
		// These three are hidden but still styled and labelled below, so findViewById has to find
		// all of them in the shared layout or the setTypeface calls throw.
		headTitle.setVisibility(View.GONE);
		Button menuBtn = (Button) view.findViewById(R.id.menuBtn);
		menuBtn.setVisibility(View.GONE);
		Button refreshBtn = (Button) view.findViewById(R.id.refreshBtn);
		refreshBtn.setVisibility(View.GONE);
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
		headTitle
				.setText(com.mellavex.tools.TextUtils.reshape(context,
						R.string.onlineClassTitle));
		refreshBtn.setText(com.mellavex.tools.TextUtils.reshape(context,
				R.string.refresh));
		menuBtn.setText(com.mellavex.tools.TextUtils.reshape(context,
				R.string.menu));

		DateFormat dateFormat = new SimpleDateFormat("M/d/yyyy",
				Locale.ENGLISH);
		dateFormat.setLenient(false);
		currentDate = dateFormat.format(new Date());
		// Same key as in OnlineClassFragment: today in M/d/yyyy with each "/" replaced by "0",
		// compared later with each StartDate's date part.
		dateKey = currentDate.replace("/", "0");

		// The request is sent on every onCreateView, so the schedule is fetched again each time
		// the page's view is rebuilt.
		apiClient.sendServiceRequest(
				"getOnlineClassSchedul",
				new com.mellavex.models.NameValue[0],
				false,
				false,
				new OnlineClassScheduleResponseHandler(this));

		refreshBtn.setOnClickListener(new OnlineClassScheduleRefreshListener(this));

		return view;
	}

	/**
	 * Expects the JSON array text in the first property of the SOAP result; a failure to read it,
	 * or a missing key in an item, goes to the outer catch.
	 */
	private void parseSchedule(SoapObject wsResult)
	{
		try
		{
			Object eventsJson = wsResult.getProperty(0);
			JSONArray classes = new JSONArray(eventsJson.toString());
			ArrayList<ClassItem> todayclasses = new ArrayList<>();
			for (int index = 0; index < classes.length(); index++)
			{
				JSONObject item = classes.getJSONObject(index);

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

				// Errors in the date check are caught for each item: a toast is shown and the loop
				// goes on with the next item.
				try
				{
					ArrayList<ClassItem> upComingClass = new ArrayList<>();

					String[] dates = com.mellavex.tools.AppConfig
							.splitString(item.getString("StartDate"), ' ');
					// A match adds the real item with 1 as the last argument; any other item adds
					// a placeholder with fixed text and 2 as the last argument instead, and
					// switches displayMode to 0.
					if (dates[0].replace("/", "0").equals(dateKey)) {
						ClassItem eventobj = new ClassItem(groupName,
								endDate, startDate, sumCrsName,
								IsActive, FirstName, LastName,
								sumSbjName, ProfileID, UrlAddress,
								ProfilePic, M3u8Address, 1);
						todayclasses.add(eventobj);
					} else {
						displayMode = 0;
						String description = "\u0627\u0645\u0631\u0648\u0632 \u06a9\u0644\u0627\u0633 \u0622\u0646\u0644\u0627\u06cc\u0646 \u067e\u062e\u0634 \u0646\u0645\u06cc \u0634\u0648\u062f";
						String subDescribe = "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u06a9\u0644\u0627\u0633 \u0647\u0627 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u06a9\u0644\u0627\u0633\u06cc \u0645\u0631\u0627\u062c\u0639\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f";
						String startClass = "\u0642";
						ClassItem eventobj = new ClassItem("", " ", " ", " ",
								false, "  ", description,
								subDescribe, startClass, "  ", " ",
								"  ", 2);
						todayclasses.add(eventobj);
					}
				} catch (Exception ex)
				{
					Toast.makeText(
							getActivity(),
							"\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f",
							Toast.LENGTH_SHORT).show();
				}
				((Activity) context)
						.runOnUiThread(new OnlineClassScheduleListUpdater(
								this, todayclasses));
			}
		} catch (Exception ex)
		{
			// An outer failure, such as a null result or unparsable JSON, closes the AlertHelper
			// dialog and posts ErrorToastRunnable to the UI thread.
			com.mellavex.tools.AlertHelper.dismissDialog(context);
			((Activity) context).runOnUiThread(new ErrorToastRunnable(context));
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// onStart comes after onCreateView, so context is set before the tracker call.
		EasyTracker.getInstance(context).activityStart(getActivity());

	}

	@Override
	public void onStop()
	{
		super.onStop();

		EasyTracker.getInstance(context).activityStop(getActivity());

	}
}
