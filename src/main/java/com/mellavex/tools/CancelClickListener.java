/*
 * Handles the Cancel button in the neutral slot of the YesNoCancel dialog and reads the owner's
 * neutral action.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    CancelClickListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With no neutral action the dialog is only dismissed; otherwise the action runs and this
        // method does not dismiss.
        if (owner.neutralAction != null)
            owner.neutralAction.run();
        else
            alertDialog.dismiss();
    }
}
