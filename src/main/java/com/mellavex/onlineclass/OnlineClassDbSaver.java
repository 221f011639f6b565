/*
 * Background task that writes one tblOnlineClass row for each ClassItem, using the column names
 * that OnlineClassFragment.run passes in. OnlineClassFragment starts it on a new thread right
 * after clearing the table.
 */
package com.mellavex.onlineclass;

import java.util.ArrayList;

import com.mellavex.models.ClassItem;

class OnlineClassDbSaver implements Runnable
{
	final OnlineClassFragment fragment;
	final ArrayList classList;
	final String[] columns;

	OnlineClassDbSaver(OnlineClassFragment frag, ArrayList list, String[] cols)
	{
		fragment = frag;
		classList = list;
		columns = cols;
	}

	@Override
	public void run()
	{
		// Values follow the order of the columns array, so columns[0] "EndDate" gets endDate and
		// columns[7] "ProfileID" gets profileId; reordering either side writes fields into the
		// wrong columns. An empty list inserts nothing.
		for (int index = 0; index < classList.size(); index++)
			com.mellavex.tools.AppConfig.getDatabase().insert(
					"tblOnlineClass",
					columns,
					new Object[] { ((ClassItem) classList.get(index)).endDate,
							((ClassItem) classList.get(index)).startDate,
							((ClassItem) classList.get(index)).sumCrsName,
							((ClassItem) classList.get(index)).isActive,
							((ClassItem) classList.get(index)).firstName,
							((ClassItem) classList.get(index)).lastName,
							((ClassItem) classList.get(index)).sumSbjName,
							((ClassItem) classList.get(index)).profileId,
							((ClassItem) classList.get(index)).urlAddress,
							((ClassItem) classList.get(index)).groupName,
							((ClassItem) classList.get(index)).profilePicAddress,
							((ClassItem) classList.get(index)).m3u8Address });
	}
}
