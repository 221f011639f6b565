/*
 * UI-thread half of HighQualityLoader: writes the measured size into sizeView and shows labelView
 * with the saveready text, both reshaped through TextUtils.
 */
package com.mellavex.onlineclass;

import android.view.View;

import com.mellavex.tools.TextUtils;

class HighQualityUpdater implements Runnable {

	final HighQualityLoader parent;
	final double value;

	HighQualityUpdater(HighQualityLoader loader, double val) {
		parent = loader;
		value = val;
	}

	@Override
	public void run() {
		parent.sizeView.setText(TextUtils.reshape(String
				.valueOf(value)));
		parent.labelView.setText(TextUtils.reshape(parent.owner.context,
				R.string.saveready));
		parent.labelView.setVisibility(View.VISIBLE);
	}
}
