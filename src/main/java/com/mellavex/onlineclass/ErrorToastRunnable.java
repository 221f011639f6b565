/*
 * Shows a short toast with the error string, passed through TextUtils.reshape so it follows the
 * chosen text mode.
 */
package com.mellavex.onlineclass;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the general error toast; a Toast needs a looper thread, so post this to the UI thread.
 */
class ErrorToastRunnable implements Runnable
{
	final Context context;

	ErrorToastRunnable(Context ctx)
	{
		context = ctx;
	}

	@Override
	public void run()
	{
		Toast.makeText(context, com.mellavex.tools.TextUtils.reshape(context,
				R.string.error), Toast.LENGTH_SHORT).show();
	}
}
