/*
 * A plain Serializable holder with public fields. The paired names are separate fields, so each
 * must be set on its own; unset ones stay null, and id stays 0.
 */
package com.mellavex.models;

import java.io.Serializable;

/**
 * One class video. VideoListParser fills it from a document row; the video screen, the player and
 * the downloader read the same values under the other names, which the parser sets alongside.
 */
public class VideoItem implements Serializable {
	public int id;
	public String title;
	public String subtitle, teacher, teacherName;
	public String detail, description;
	public String info, length;
	public String firstCount;
	public String secondCount, likeCount;
	public String thirdCount, commentCount;
	/**
	 * Five separate link fields; nothing here keeps them in step.
	 */
	public String videoUrl, url, downloadUrl, fileUrl, filePath;
	public String imageUrl, thumbUrl;
	public String categoryCodes, groupCodes;
	public String extraValue, createDate;
	/** The file name the download is saved under: the id. */
	public String baseName;
}
