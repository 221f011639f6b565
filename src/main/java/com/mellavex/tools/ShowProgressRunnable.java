/*
 * Shows a progress dialog on the UI thread and stores it in AlertHelper.currentDialog so the
 * dismiss runnables can close it later. It returns early when the dialog already stored there is
 * showing. Above SDK 14 it inflates a custom layout with two text views and an image loaded from
 * the progress_bar raw resource; otherwise it builds a ProgressDialog. In both paths a null or
 * empty header falls back to the PleaseWait string and a null or empty message to
 * TheOperationIsRunning.
 */
package com.mellavex.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.mellavex.graphics.RawResourceDrawable;

final class ShowProgressRunnable implements Runnable {
    final String title;
    final String message;
    final Context context;

    ShowProgressRunnable(String header, String msg, Context ctx) {
        title = header;
        message = msg;
        context = ctx;
    }

    @Override
    public void run() {
        try {

            // A null currentDialog throws NullPointerException here, which the Exception catch
            // absorbs, so the first call goes on to build a dialog; an Error ends the run.
            if (AlertHelper.currentDialog.isShowing())
                return;
        } catch (Exception ex) {
        } catch (Error e) {
            return;
        }
        try {
            String header = title;
            String msg = message;
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Needs context to be an Activity; a failed cast, inflate or lookup lands in the outer
            // catch and nothing is shown.
            final View view = inflater.inflate(R.layout.icejfilnkfo, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tzhfrdyerSSE);
            TextView tv2 = (TextView) view.findViewById(R.id.bkmugiutrdffslu);
            tv1.setTypeface(AppConfig.getFontTypeface(context));
            tv2.setTypeface(AppConfig.getKoodakTypeface(context));

            if (header == null) {
                header = context.getString(R.string.PleaseWait);
            }
            if (header.equals("")) {
                header = context.getString(R.string.PleaseWait);
            }
            // A null message hides the second text view, though it still gets the default text; an
            // empty message keeps it visible with that default.
            if (msg == null) {
                tv2.setVisibility(View.INVISIBLE);
            }
            if (msg == null) {
                msg = context.getString(R.string.TheOperationIsRunning);
            }
            if (msg.equals("")) {
                msg = context.getString(R.string.TheOperationIsRunning);
            }

            tv1.setText(TextUtils.reshape(header));
            tv2.setText(TextUtils.reshape(msg));


            // E.g. SDK_INT 15 or higher takes this custom path and returns; 14 or lower skips it
            // and reaches the ProgressDialog path below.
            if (Build.VERSION.SDK_INT > 14) {
                final ImageView img1 = (ImageView) view.findViewById(R.id.feunrF);

                // If the drawable cannot be loaded, the image view stays as the layout left it and
                // the dialog is still shown.
                try {
                    final RawResourceDrawable rrd = new RawResourceDrawable(context.getResources().openRawResource(R.raw.progress_bar), true);

                    img1.setImageDrawable(rrd);
                    rrd.setVisible(true, true);
                } catch (Exception ex) {
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);
                AlertHelper.currentDialog = builder.create();
                // Swaps the window background for an empty BitmapDrawable, so only the inflated
                // view's own background is drawn.
                AlertHelper.currentDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                AlertHelper.currentDialog.setCanceledOnTouchOutside(false);
                AlertHelper.currentDialog.show();
                return;
            }

        } catch (Exception ex) {
            // Any failure in the custom path ends the run here, without falling back to the
            // ProgressDialog below.
            return;
        } catch (Error e) {
            return;
        }

        // Older platforms get a plain ProgressDialog instead of the custom layout
        try {

            // ProgressDialog extends AlertDialog, so it fits the shared currentDialog slot that
            // the dismiss runnables close.
            AlertHelper.currentDialog = new ProgressDialog(context);

            AlertHelper.currentDialog.setCanceledOnTouchOutside(false);

            if (title != null) {
                if (!title.equals("")) {
                    AlertHelper.currentDialog.setTitle(TextUtils.reshape(title));
                } else {
                    AlertHelper.currentDialog.setTitle(TextUtils.reshape(context, R.string.PleaseWait));
                }
            } else {
                AlertHelper.currentDialog.setTitle(TextUtils.reshape(context, R.string.PleaseWait));
            }

            if (message != null) {
                if (!message.equals("")) {
                    AlertHelper.currentDialog.setMessage(TextUtils.reshape(message));
                } else {
                    AlertHelper.currentDialog.setMessage(TextUtils.reshape(context, R.string.TheOperationIsRunning));
                }
            } else {
                AlertHelper.currentDialog.setMessage(TextUtils.reshape(context, R.string.TheOperationIsRunning));
            }


            AlertHelper.currentDialog.show();

        } catch (Exception ex) {

        } catch (Error e) {

        }
    }
}
