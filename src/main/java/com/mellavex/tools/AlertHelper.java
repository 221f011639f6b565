/*
 * Static entry point for message, question and progress dialogs on an Activity. Each method wraps
 * its work in a Runnable posted through runOnUiThread, so callers need not be on the UI thread.
 * showDialog queues a dismissal of the shared currentDialog before queuing the DialogRunnable that
 * builds the new dialog. The int overloads resolve a string resource and forward to the String
 * version.
 */
package com.mellavex.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AlertHelper {
    static String logTag = "AlertHelper";
    /**
     * Shared slot read by the dismiss runnables and the progress check; within these files only
     * ShowProgressRunnable assigns it.
     */
    static AlertDialog currentDialog = null;

    public static void showMessage(Context ctx, String msg, Runnable onOK, MessageType type) {
        if (ctx == null)
            return;

        // Empty title, a single OK button and onOK as the only action, so with a null onOK the
        // button simply dismisses the dialog.
        AlertHelper.showDialog(ctx, "", msg, DialogButtons.OK, onOK, null, null, type);
    }

    public static void showMessage(Context ctx, String msg, Runnable onOK) {
        if (ctx == null)
            return;

        AlertHelper.showDialog(ctx, "", msg, DialogButtons.OK, onOK, null, null, MessageType.OK);
    }

    /**
     * Runnables are passed on by position: the second becomes DialogRunnable.negativeAction
     * (Cancel, No or Retry) and the third becomes neutralAction (Cancel in YesNoCancel, or
     * Ignore), whatever the parameter names say.
     */
    public static void showDialog(Context ctx, String title, String msg, DialogButtons buttons,
                                  Runnable doOnOK,
                                  Runnable doOnOKCancel,
                                  Runnable doOnYes, MessageType type) {
        if (ctx == null)
            return;

        // The dismissal is queued or run before the new dialog, so it never closes the dialog
        // built below; ctx must be an Activity, as the cast on the next line is not guarded.
        dismissDialogIf(ctx, true);
        ((Activity) ctx).runOnUiThread(new DialogRunnable(ctx, msg, title, buttons, doOnOK, doOnOKCancel, doOnYes, type));
    }

    /**
     * ctx must be a non-null Activity; no check guards the cast here.
     */
    public static void showProgressDialog(Context ctx, String header, String msg, boolean aaaa) {
        ((Activity) ctx).runOnUiThread(new ShowProgressRunnable(header, msg, ctx));
    }

    public static void dismissDialog(Context ctx) {
        try {
            ((Activity) ctx).runOnUiThread(new DismissDialogRunnable());
        } catch (Exception ex) {
        }

    }

    public static void dismissDialogIf(Context ctx, boolean unconditional) {
        try {
            ((Activity) ctx).runOnUiThread(new ConditionalDismissRunnable(unconditional));
        } catch (Exception ex) {
        }
    }


    public static void showDialog(Context ctx, int headerResID, String msg, DialogButtons buttons,
                                  Runnable doOnOK,
                                  Runnable doOnAlternation,
                                  Runnable doOnCancel, MessageType type) {
        if (ctx != null) {
            String header = ctx.getString(headerResID);
            showDialog(ctx, header, msg, buttons, doOnOK, doOnAlternation, doOnCancel, type);
        }
    }

    public static void showDialog(Context ctx, String header, int messageResID, DialogButtons buttons,
                                  Runnable doOnOK,
                                  Runnable doOnAlternation,
                                  Runnable doOnCancel, MessageType type) {
        if (ctx != null) {
            String msg = ctx.getString(messageResID);
            showDialog(ctx, header, msg, buttons, doOnOK, doOnAlternation, doOnCancel, type);
        }
    }
}
