/*
 * UI-thread half of LowQualityLoader: shows the measured size in sizeView and reveals labelView
 * with the reshaped saveready text.
 */
package com.mellavex.onlineclass;

import android.view.View;

import com.mellavex.tools.TextUtils;

class LowQualityUpdater implements Runnable {
	
	final LowQualityLoader parent;
	final double value;

	LowQualityUpdater(LowQualityLoader loader,double val) {
		parent = loader;
		value=val;
	}

	@Override
	public void run() {
		parent.sizeView.setText(TextUtils.reshape(String.valueOf(value)));
		parent.labelView.setText(TextUtils.reshape(parent.owner.context, R.string.saveready));
		parent.labelView.setVisibility(View.VISIBLE);

	}
}
