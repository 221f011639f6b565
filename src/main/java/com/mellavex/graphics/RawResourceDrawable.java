/*
 * Decodes the whole stream into a bitmap and sets whether it is filtered when scaled; the stream
 * is not closed here.
 */
package com.mellavex.graphics;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * A picture decoded from a raw resource's stream, for the progress dialog.
 */
public class RawResourceDrawable extends BitmapDrawable {
	public RawResourceDrawable(InputStream stream, boolean filterBitmap) {
		super(BitmapFactory.decodeStream(stream));
		setFilterBitmap(filterBitmap);
	}
}
