/*
 * Handles the No button in the negative slot of the YesNoCancel dialog and reads the owner's
 * negative action.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class YesNoCancelNoListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    YesNoCancelNoListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With no negative action the dialog is only dismissed; otherwise the action runs and no
        // dismiss call is made.
        if (owner.negativeAction != null)
            owner.negativeAction.run();
        else
            alertDialog.dismiss();
    }
}
