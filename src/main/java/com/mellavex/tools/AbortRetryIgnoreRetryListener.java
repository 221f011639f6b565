/*
 * Handles the Retry button of the AbortRetryIgnore dialog, which sits in the negative slot, so it
 * reads the owner's negative action rather than a retry-specific one.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AbortRetryIgnoreRetryListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    AbortRetryIgnoreRetryListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A null negative action falls back to dismissing the dialog; otherwise the action runs
        // and dismiss is not called here.
        if (owner.negativeAction != null)
            owner.negativeAction.run();
        else
            alertDialog.dismiss();
    }
}
