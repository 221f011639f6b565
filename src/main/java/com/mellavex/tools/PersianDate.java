/*
 * Converts once in the constructor and keeps the result; format prints it with ASCII digits, as in
 * 1403/01/01.
 */
package com.mellavex.tools;

import java.util.Locale;

/**
 * A Gregorian date turned into the Solar Hijri calendar: 2024-03-20 is 1403/01/01.
 */
public class PersianDate {
	static final int[] daysBeforeMonth = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334 };
	final int year;
	final int month;
	final int day;

	public PersianDate(int gregorianYear, int gregorianMonth, int gregorianDay) {
		int leapYear = gregorianMonth > 2 ? gregorianYear + 1 : gregorianYear;
		// days from a fixed epoch, counted in Gregorian leap years
		long days = 355666 + 365L * gregorianYear + (leapYear + 3) / 4 - (leapYear + 99) / 100
				+ (leapYear + 399) / 400 + gregorianDay + daysBeforeMonth[gregorianMonth - 1];
		// For 2024-03-20, days is 1094997, which is 90 blocks of 12053 plus 10227, so y is 1375.
		// Then 10227 is 7 blocks of 1461 with 0 left, so y becomes 1403 and day 0 gives
		// 1403/01/01.
		long y = -1595 + 33 * (days / 12053);
		days %= 12053;
		y += 4 * (days / 1461);
		days %= 1461;
		// The first year of each 1461-day block has 366 days, so 366 starts the next year and 1460
		// is day 364 of the fourth.
		if (days > 365) {
			y += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		year = (int) y;
		// the first six months have 31 days, the next five 30, the last 29 or 30
		month = (int) (days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30);
		day = (int) (days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30);
	}

	public String format() {
		return String.format(Locale.ENGLISH, "%04d/%02d/%02d", year, month, day);
	}

	public String toDateString() {
		return format();
	}
}
