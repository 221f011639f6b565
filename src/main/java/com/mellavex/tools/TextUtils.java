/*
 * Each reshape call reads the shared reshapeMode and sends the text to no change, reshapeModeOne
 * or reshapeModeTwo.
 */
package com.mellavex.tools;

import android.content.Context;
import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;
import android.icu.text.Bidi;

/**
 * Renders Persian text in the mode picked on the splash menu (kept as ReshapeIDx): 0 leaves it as
 * it is, 1 joins the letters into their presentation forms for devices that don't shape Arabic
 * script, 2 also lays them out in visual order for devices without bidi.
 */
public class TextUtils {
	/**
	 * Shared by every caller; any value other than 0 and 1 selects mode two.
	 */
	public static int reshapeMode = 0;

	public static String reshapeModeOne(String text) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			// On a shaping failure the text comes back unchanged.
			return text;
		}
	}

	public static String reshapeModeTwo(String text) {
		// Shapes first, then reorders the whole string as a right-to-left paragraph with bracket
		// mirroring.
		Bidi bidi = new Bidi(reshapeModeOne(text), Bidi.DIRECTION_RIGHT_TO_LEFT);
		return bidi.writeReordered(Bidi.DO_MIRRORING);
	}

	public static String reshape(String text) {
		// Null comes back as null whatever the mode.
		if (text == null || reshapeMode == 0)
			return text;
		return reshapeMode == 1 ? reshapeModeOne(text) : reshapeModeTwo(text);
	}

	public static String reshape(Context context, int resId) {
		return reshape(context.getString(resId));
	}
}
