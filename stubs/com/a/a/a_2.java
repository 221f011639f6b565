// Stand-in for the list message-bar library, under the name the app gives it. A text row
// added as the list's footer (when constructed, before the list gets its adapter): showInfo()
// shows the info message, showError() the error message in red. The info message hides itself
// once the list's adapter has rows to show; an error stays until another message is shown.
package com.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class a_2 {

    private final ListView listView;
    private final TextView bar;
    private final int normalColor;
    private CharSequence infoMessage = "";
    private CharSequence errorMessage = "";
    private boolean infoShown;

    public a_2(Context context, ListView listView) {
        this.listView = listView;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(padding, padding, padding, padding);
        bar.setVisibility(View.GONE);
        normalColor = bar.getCurrentTextColor();
        // The holder wraps to nothing while the text is gone.
        FrameLayout holder = new FrameLayout(context);
        holder.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(holder, null, false);
        listView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (infoShown && hasRows()) {
                            infoShown = false;
                            bar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private boolean hasRows() {
        ListAdapter adapter = listView.getAdapter();
        return adapter != null && adapter.getCount()
                > listView.getHeaderViewsCount() + listView.getFooterViewsCount();
    }

    public void setInfoMessage(CharSequence message) {
        infoMessage = message == null ? "" : message;
    }

    public void setErrorMessage(CharSequence message) {
        errorMessage = message == null ? "" : message;
    }

    public void showInfo() {
        bar.setText(infoMessage);
        bar.setTextColor(normalColor);
        bar.setVisibility(View.VISIBLE);
        infoShown = true;
    }

    public void showError() {
        bar.setText(errorMessage);
        bar.setTextColor(Color.RED);
        bar.setVisibility(View.VISIBLE);
        infoShown = false;
    }
}
