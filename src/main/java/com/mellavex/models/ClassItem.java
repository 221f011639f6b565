/*
 * Holds one class record, and the constructor stores each service value under both of its field
 * names at once. The two names agree when the object is built, but they are separate fields, so a
 * later change to one doesn't reach the other.
 */
package com.mellavex.models;

/**
 * One online class as the service sends it. The list adapter reads the same values under its own
 * names: title is the course, subtitle the subject, imageUrl the teacher's picture, videoUrl the
 * stream and htmlUrl the class page. kind tells where the item was built.
 */
public class ClassItem {
	public String groupName;
	public String endDate, endDateTime;
	public String startDate, startDateTime;
	public String sumCrsName, title;
	public Boolean isActive;
	public String firstName, teacherName;
	public String lastName, teacherFamily;
	public String sumSbjName, subtitle;
	public String profileId;
	public String urlAddress, htmlUrl;
	public String profilePicAddress, imageUrl;
	public String m3u8Address, videoUrl;
	public int kind;

	public ClassItem(String groupName, String endDate, String startDate, String sumCrsName, Boolean isActive,
			String firstName, String lastName, String sumSbjName, String profileId, String urlAddress,
			String profilePicAddress, String m3u8Address, int kind) {
		this.groupName = groupName;
		// Start and end are kept as the text passed in, with no parsing, so endDate and
		// endDateTime hold the same string.
		this.endDate = endDateTime = endDate;
		this.startDate = startDateTime = startDate;
		this.sumCrsName = title = sumCrsName;
		// A boxed Boolean, so it may be null.
		this.isActive = isActive;
		this.firstName = teacherName = firstName;
		this.lastName = teacherFamily = lastName;
		this.sumSbjName = subtitle = sumSbjName;
		this.profileId = profileId;
		this.urlAddress = htmlUrl = urlAddress;
		this.profilePicAddress = imageUrl = profilePicAddress;
		this.m3u8Address = videoUrl = m3u8Address;
		this.kind = kind;
	}
}
