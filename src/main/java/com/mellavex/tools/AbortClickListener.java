/*
 * Handles the first, positive-slot button of the AbortRetryIgnore dialog, which DialogRunnable
 * labels with the Cancel string, so it reads the owner's positive action.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AbortClickListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    AbortClickListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // When a positive action was given it runs and dismiss is not called here; when it is
        // null, the dialog is just dismissed.
        if (owner.positiveAction != null)
            owner.positiveAction.run();
        else
            alertDialog.dismiss();
    }
}
