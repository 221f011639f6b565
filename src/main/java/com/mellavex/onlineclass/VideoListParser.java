/*
 * Turns a SOAP response into VideoItem objects and appends them to the activity's itemList.
 * loadVideos reads each child object by property position: 0 is the numeric id and 1 to 3 are text
 * fields with HTML stripped. 4 is info, and 5 to 7 are counts that fall back to "0" when reading
 * them throws. 8 and 9 are the video and image URLs, and 10 and 11 the category codes and an extra
 * value. These values are then copied into alias fields.
 */
package com.mellavex.onlineclass;

import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;
import org.ksoap2.serialization.SoapObject;

public class VideoListParser {
	SoapObject result;
	final Act_SelectedVideo activity;

	public VideoListParser(Act_SelectedVideo activity,
			SoapObject result) {
		this.activity = activity;
		this.result = result;
	}

	public void loadVideos() {
		// Appends without clearing, so each parsed page adds to the items already in the list.
		int i = this.result.getPropertyCount();
		for (int z = 0; z < i; z++) {
			VideoItem v = new VideoItem();
			SoapObject vidObject = (SoapObject) this.result.getProperty(z);
			// A non-numeric id throws out of loadVideos, leaving the items already parsed from
			// this response in the list.
			v.id = Integer.parseInt(vidObject.getProperty(0).toString());
			v.title = AppConfig.stripHtml(vidObject.getProperty(1).toString());
			v.subtitle = AppConfig.stripHtml(vidObject.getProperty(2).toString());
			v.detail = AppConfig.stripHtml(vidObject.getProperty(3).toString());
			v.info = vidObject.getProperty(4).toString();

			try {
				Object obj = vidObject.getProperty(5).toString();

				if (obj == null)
					v.firstCount = "0";
				else
					v.firstCount = vidObject.getProperty(5).toString();
			} catch (Exception ex) {
				v.firstCount = "0";
			}

			try {
				Object obj = vidObject.getProperty(6).toString();
				if (obj.equals(null))
					v.secondCount = "0";
				else
					v.secondCount = vidObject.getProperty(6).toString();
			} catch (Exception ex) {
				v.secondCount = "0";
			}

			try {
				Object obj = vidObject.getProperty(7).toString();

				if (obj == null)
					v.thirdCount = "0";
				else
					v.thirdCount = vidObject.getProperty(7).toString();
			} catch (Exception ex) {
				v.thirdCount = "0";
			}

			// Unlike properties 5 to 7, properties 8 to 11 have no fallback, so an exception
			// reading any of them leaves loadVideos.
			v.categoryCodes = vidObject.getProperty(10).toString();
			v.extraValue = vidObject.getProperty(11).toString();
			v.videoUrl = vidObject.getProperty(8).toString();
			v.imageUrl = vidObject.getProperty(9).toString();
			// the names the video screen, its player and the downloader read
			v.teacher = v.teacherName = v.subtitle;
			v.description = v.detail;
			v.length = v.info;
			v.likeCount = v.secondCount;
			v.commentCount = v.thirdCount;
			v.url = v.downloadUrl = v.fileUrl = v.filePath = v.videoUrl;
			v.thumbUrl = v.imageUrl;
			v.groupCodes = v.categoryCodes;
			v.createDate = v.extraValue;
			// The id as text, so id 305 gives "305".
			v.baseName = String.valueOf(v.id);

			activity.itemList.add(v);
		}

	}
}
