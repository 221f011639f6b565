/*
 * Tells the static adapter of Dlg_VideoComments that its data changed; post it to the UI thread.
 */
package com.mellavex.tools;

import com.mellavex.onlineclass.Dlg_VideoComments;

class NotifyAdapterTask implements Runnable {
    final WebServiceClient owner;
    NotifyAdapterTask(WebServiceClient owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        Dlg_VideoComments.adapter.notifyDataSetChanged();
    }
}
