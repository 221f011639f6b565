/*
 * Feeds the video screen's itemList into its list view and loads more items on demand. getView
 * reuses row views through a ViewHolder kept in the view tag. It fills the title, subtitle and
 * detail with reshaped text and loads the thumbnail through the shared ImageLoader. Rows whose
 * id.mp4 name appears in the activity's videoItems are highlighted. When the last loaded row is
 * drawn and more items exist, it requests the next page of 20 through fileHelper.getDocuments,
 * whose reply returns through VideoLoadListener to onFullLoaded.
 */
package com.mellavex.onlineclass;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavex.models.ViewHolder;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VideoListAdapter extends BaseAdapter {
	final Act_SelectedVideo activity;
	/**
	 * Starts at 1 for the first page and is raised before each next-page request, so it counts
	 * pages asked for, not pages received.
	 */
	int currentPage = 1;

	public VideoListAdapter(Act_SelectedVideo video) {
		this.activity = video;
	}

	@Override
	public int getCount() {
		return this.activity.itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows read itemList directly by position, so this adapter hands out no item objects.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(final int position, View view,
			ViewGroup parent) {
		// activity.context has to be the Act_SelectedVideo itself, or this cast throws
		// ClassCastException.
		Act_SelectedVideo video = (Act_SelectedVideo) this.activity.context;

		LayoutInflater inflater = video.getLayoutInflater();
		ViewHolder viewHolder = null;
		// A null view means there is no row to recycle, so a new one is inflated and its child
		// views cached in a ViewHolder tag; recycled rows reuse that holder and skip the lookups.
		if (view == null) {
			viewHolder = new ViewHolder();

			view = inflater.inflate(R.layout.full_video_item,
					null);

			viewHolder.icon = (ImageView) view.findViewById(R.id.vid_icon);
			viewHolder.detailView = (TextView) view
					.findViewById(R.id.vid_detail);
			viewHolder.titleView = (TextView) view
					.findViewById(R.id.vid_title);
			viewHolder.subtitleView = (TextView) view
					.findViewById(R.id.vid_subtitle);

			viewHolder.detailView.setTypeface(AppConfig
					.getFontTypeface(this.activity.context));
			viewHolder.titleView.setTypeface(AppConfig
					.getFontTypeface(this.activity.context));
			viewHolder.subtitleView.setTypeface(AppConfig
					.getFontTypeface(this.activity.context));

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.titleView.setText(TextUtils
				.reshape(this.activity.itemList.get(position).title));
		viewHolder.subtitleView
				.setText(TextUtils
						.reshape(this.activity.itemList
								.get(position).subtitle));
		viewHolder.detailView.setText(TextUtils
				.reshape(this.activity.itemList.get(position).detail));

		ImageLoader imageLoader = ImageLoader.getInstance();
		// Thumbnails show the download icon while loading and on failure, and are cached both in
		// memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_download_cly)
				.showImageOnFail(R.drawable.ic_download_cly).cacheInMemory(true).cacheOnDisk(true).build();

		imageLoader.displayImage(
				this.activity.itemList.get(position).imageUrl,
				viewHolder.icon, options);

		// A fresh listener on every bind, so a recycled row opens the item at the position it now
		// shows.
		viewHolder.clickListener = new VideoClickListener(this, position);

		// load the next page when the last loaded row is shown
		try {
			// Fires only for the last loaded row, and never for row 0. Example with totalCount 45:
			// at 20 items, row 19 requests page 2 since 45 > 1*20. At 40 items, row 39 requests
			// page 3 since 45 > 2*20. At 45 items, 45 > 3*20 is false, so loading stops.
			if (position == this.activity.itemList.size() - 1
					&& position < this.activity.totalCount && position != 0) {
				if (this.activity.totalCount > this.currentPage * 20) {
					this.currentPage++;
					int main_cat = 0;
					// The first code of a comma-separated list, or the whole string, becomes the
					// main category, so "12,7" gives 12. A non-numeric code throws, the exception
					// is swallowed below, and no request is sent.
					if (this.activity.video.categoryCodes.contains(",")) {
						String[] codes = AppConfig.splitString(this.activity.video.categoryCodes, ',');
						main_cat = Integer.parseInt(codes[0]);
					}
					else {
						main_cat = Integer.parseInt(this.activity.video.categoryCodes);
					}
					// Asks for 20 items of currentPage; the reply comes back through
					// VideoLoadListener to the activity's onFullLoaded.
					this.activity.fileHelper.getDocuments(
							this.activity.docType, this.activity.masterCode,
							this.activity.group, main_cat, this.activity.sortOrder, 20, this.currentPage, false,
							new VideoLoadListener(this));
				}
			}

		} catch (Exception ex) {

		} catch (Error e) {

		}

		// A row counts as downloaded when id + ".mp4" is in videoItems and gets the yellow
		// background. Every other case sets white, which also resets recycled rows that were
		// highlighted before.
		try {
			String str = this.activity.itemList.get(position).id
					+ ".mp4";

			if (this.activity.videoItems == null) {
				view.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				if (this.activity.videoItems.contains(str)) {
					view.setBackgroundColor(Color.parseColor("#e1d404"));
				} else {
					view.setBackgroundColor(Color.parseColor("#ffffff"));
				}
			}

			view.setOnClickListener(viewHolder.clickListener);

		} catch (Exception ex) {

		}

		return view;
	}
}
