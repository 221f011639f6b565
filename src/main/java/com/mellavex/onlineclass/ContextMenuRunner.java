/*
 * Runnable that opens the context menu of the SplashThread's activity, anchored on its logoView.
 */
package com.mellavex.onlineclass;

class ContextMenuRunner implements Runnable {
	final SplashThread holder;

	ContextMenuRunner(SplashThread splashThread) {
		holder = splashThread;
	}

	@Override
	public void run() {
		holder.activity.openContextMenu(holder.activity.logoView);
	}
}
