/*
 * Builds and shows an AlertDialog from the values captured at construction, and has to run on the
 * UI thread, which AlertHelper arranges. The buttons value decides which listeners fill the
 * positive, negative and neutral slots; each listener keeps a reference back to this runnable and
 * reads the matching action field when clicked. The message type picks the icon and the LogType
 * handed to DialogLogger when AppConfig.isNetworkCheckEnabled is set.
 */
package com.mellavex.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

final class DialogRunnable implements Runnable {
    final Context context;
    final String message;
    final String title;
    final DialogButtons buttons;
    /**
     * Run by whichever button sits in the positive slot set by setButton; negativeAction and
     * neutralAction belong to setButton2 and setButton3 in the same way.
     */
    final Runnable positiveAction;
    final Runnable negativeAction;
    final Runnable neutralAction;
    final MessageType type;

    /**
     * Arguments are stored in order, so the second Runnable becomes the negative action and the
     * third the neutral one.
     */
    DialogRunnable(Context ctx,
                   String msg,
                   String header,
                   DialogButtons btns,
                   Runnable doOnOK,
                   Runnable doOnOKCancel,
                   Runnable doOnYes,
                   MessageType messageType) {
        context = ctx;
        message = msg;
        title = header;
        buttons = btns;
        positiveAction = doOnOK;
        negativeAction = doOnOKCancel;
        neutralAction = doOnYes;
        type = messageType;
    }

    @Override
    public void run() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Message, title and every button label pass through TextUtils.reshape before they are
        // displayed.
        alertDialog.setMessage(TextUtils.reshape(message));

        alertDialog.setTitle(TextUtils.reshape(title));

        // A stray tap outside the dialog cannot close it without going through one of the buttons'
        // listeners.
        alertDialog.setCanceledOnTouchOutside(false);

        Log.d(AlertHelper.logTag, "1");

        // Every constant has a case, so each layout gets at least one button. E.g.
        // AbortRetryIgnore: the first button, labelled Cancel, runs positiveAction, Retry runs
        // negativeAction and Ignore runs neutralAction.
        switch (buttons) {
            case OK:
                alertDialog.setButton(TextUtils.reshape(context, R.string.OK), new OkClickListener(this, alertDialog));
                break;
            case OKCancel:
                alertDialog.setButton(TextUtils.reshape(context, R.string.OK), new OkCancelOkListener(this, alertDialog));
                alertDialog.setButton2(TextUtils.reshape(context, R.string.Cancel), new OkCancelCancelListener(this, alertDialog));
                break;
            case RetryCancel:
                alertDialog.setButton(TextUtils.reshape(context, R.string.Retry), new RetryCancelRetryListener(this, alertDialog));
                alertDialog.setButton2(TextUtils.reshape(context, R.string.Cancel), new RetryCancelListener(this, alertDialog));
                break;
            case YesNo:
                alertDialog.setButton(TextUtils.reshape(context, R.string.Yes), new YesClickListener(this, alertDialog));
                alertDialog.setButton2(TextUtils.reshape(context, R.string.No), new NoClickListener(this, alertDialog));
                break;
            case YesNoCancel:
                alertDialog.setButton(TextUtils.reshape(context, R.string.Yes), new YesNoCancelYesListener(this, alertDialog));
                alertDialog.setButton2(TextUtils.reshape(context, R.string.No), new YesNoCancelNoListener(this, alertDialog));
                alertDialog.setButton3(TextUtils.reshape(context, R.string.Cancel), new CancelClickListener(this, alertDialog));
                break;
            case AbortRetryIgnore:
                alertDialog.setButton(TextUtils.reshape(context, R.string.Cancel), new AbortClickListener(this, alertDialog));
                alertDialog.setButton2(TextUtils.reshape(context, R.string.Retry), new AbortRetryIgnoreRetryListener(this, alertDialog));
                alertDialog.setButton3(TextUtils.reshape(context, R.string.Ignore), new IgnoreClickListener(this, alertDialog));
                break;
        }
        // Stays Information for OK and the default branch; Error and Stop both log as
        // LogType.Error.
        LogType codeToLogTo = LogType.Information;

        switch (type) {
            case Error:
                alertDialog.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
                codeToLogTo = LogType.Error;
                break;
            case OK:
                alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
                codeToLogTo = LogType.Information;
                break;
            case Question:
                alertDialog.setIcon(android.R.drawable.ic_menu_help);
                codeToLogTo = LogType.Question;
                break;
            case Stop:
                alertDialog.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
                codeToLogTo = LogType.Error;
                break;
            case Warning:
                alertDialog.setIcon(android.R.drawable.ic_menu_report_image);
                codeToLogTo = LogType.Warning;
                break;
            default:
                alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
                break;
        }

        // A failed show is swallowed, and the logging below still runs.
        try {
            alertDialog.show();
        } catch (Exception ex) {

        }

        if (AppConfig.isNetworkCheckEnabled) {
            DialogLogger.log(context, codeToLogTo);
        }
    }
}
