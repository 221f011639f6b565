/*
 * Each call fetches the default SharedPreferences for the context. Writes use commit, so they
 * reach storage before returning, and its result is ignored.
 */
package com.mellavex.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences.
 */
public class Preferences {

	static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String get(Context context, String key, String defValue) {
		// The default's type picks the overload; reading a key stored under another type throws
		// ClassCastException.
		return prefs(context).getString(key, defValue);
	}

	public static boolean get(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static boolean getBoolean(Context context, String key) {
		// A missing key reads as false.
		return get(context, key, false);
	}

	public static int getInt(Context context, String key, int defValue) {
		// LaunchTest passes -1 to tell a missing mode from a stored 0.
		return prefs(context).getInt(key, defValue);
	}

	public static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void put(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}
}
