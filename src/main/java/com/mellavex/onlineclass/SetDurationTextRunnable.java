/*
 * Writes a duration into the owning runnable's size text view, followed by the localized seconds
 * string. String.valueOf on a double keeps a decimal part, so 42 becomes "42.0".
 */
package com.mellavex.onlineclass;

import com.mellavex.tools.TextUtils;

class SetDurationTextRunnable implements Runnable {

		final double duration;
		final VideoProgressRunnable owner;
				
		SetDurationTextRunnable(VideoProgressRunnable owner, double duration) {
			this.owner = owner;
			this.duration = duration;
		}
		
		@Override
		public void run() {
			owner.txtVideoSize.setText(TextUtils.reshape(String.valueOf(duration)+owner.activity.getString(R.string.sec)));
		}
		
	}
