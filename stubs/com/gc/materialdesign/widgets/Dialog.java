// Stand-in for the material design library's two-button dialog (the library is not served here).
// An android.app.Dialog with a title (hidden when empty), a message in the given typeface, an
// accept button (label setAcceptButtonText, click setOnAcceptButtonClickListener) and a cancel
// button (label addCancelButton, click setOnCancelButtonClickListener, hidden until it has a
// label). Either button closes the dialog, then calls its listener.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {

    private final Button accept;
    private final Button cancel;
    private View.OnClickListener acceptListener;
    private View.OnClickListener cancelListener;

    public Dialog(Context context, String title, String message, Typeface typeface) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(typeface, Typeface.BOLD);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setTypeface(typeface);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        cancel = new Button(context);
        cancel.setTypeface(typeface);
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        accept = new Button(context);
        accept.setTypeface(typeface);
        accept.setText(android.R.string.ok);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (acceptListener != null) {
                    acceptListener.onClick(v);
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(accept);
        root.addView(buttons);

        setContentView(root);
    }

    /** Label of the accept button. */
    public void setAcceptButtonText(String label) {
        accept.setText(label);
    }

    /** Label of the cancel button; it also makes the button show. */
    public void addCancelButton(String label) {
        cancel.setText(label);
        cancel.setVisibility(View.VISIBLE);
    }

    /** Called after the accept button closes the dialog. */
    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        acceptListener = listener;
    }

    /** Called after the cancel button closes the dialog. */
    public void setOnCancelButtonClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
