/*
 * Closes AlertHelper.currentDialog while AppConfig.isUpdateRequired is clear; the unconditional
 * flag closes it regardless.
 */
package com.mellavex.tools;

final class ConditionalDismissRunnable implements Runnable {

    final boolean unconditional;

    ConditionalDismissRunnable(boolean unc) {
        unconditional = unc;
    }

    @Override
    public void run() {
        try {
            if (AlertHelper.currentDialog != null )
            {
                // E.g. isUpdateRequired true and unconditional false leaves the dialog open; any
                // exception from dismiss is swallowed.
                if (!AppConfig.isUpdateRequired || unconditional)
                    AlertHelper.currentDialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }
}
