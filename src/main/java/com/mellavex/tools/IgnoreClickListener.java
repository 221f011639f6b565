/*
 * Handles the Ignore button, the neutral slot of the AbortRetryIgnore dialog, and reads the
 * owner's neutral action.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    IgnoreClickListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike the other listeners, this one catches and drops any exception thrown by the
        // action or by dismiss.
        try
        {
            if (owner.neutralAction != null)
                owner.neutralAction.run();
            else
                alertDialog.dismiss();
        }
        catch (Exception ex)
        {

        }
    }
}
