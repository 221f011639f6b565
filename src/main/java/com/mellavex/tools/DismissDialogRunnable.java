/*
 * Behaves like ConditionalDismissRunnable with unconditional false, so the dialog stays open while
 * AppConfig.isUpdateRequired is set.
 */
package com.mellavex.tools;

final class DismissDialogRunnable implements Runnable {
    @Override
    public void run() {
        try {
            if (AlertHelper.currentDialog != null && !AppConfig.isUpdateRequired) {
                AlertHelper.currentDialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }
}
