/*
 * Handles the Yes button in the positive slot of the YesNo dialog and reads the owner's positive
 * action.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

class YesClickListener implements DialogInterface.OnClickListener {
    final DialogRunnable owner;
    final AlertDialog alertDialog;

    YesClickListener(DialogRunnable runnable, AlertDialog dialog) {
        owner = runnable;
        alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Runs positiveAction when set; when it is null, the dialog is simply dismissed.
        if (owner.positiveAction != null)
            owner.positiveAction.run();
        else
            alertDialog.dismiss();
    }
}
