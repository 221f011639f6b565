/*
 * Handles the OK button in the positive slot of the OKCancel dialog and reads the owner's positive
 * action.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class OkCancelOkListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    OkCancelOkListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With no positive action the dialog is only dismissed; otherwise the action runs and no
        // dismiss call is made.
        if (owner.positiveAction != null)
            owner.positiveAction.run();
        else
            alertDialog.dismiss();
    }
}
