/*
 * Looks up the tapped row's Product in the adapter only at click time, then starts an EDIT intent
 * on a bazaar details link for its package name. Any exception on the way, such as no app taking
 * the link, becomes a short error toast in the current text mode.
 */
package com.mellavex.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.mellavex.R;
import com.mellavex.models.Product;
import com.mellavex.tools.TextUtils;

/**
 * Opens the store page of the product on the tapped card, as the app's own rate button does.
 */
class CardClickListener implements View.OnClickListener {
	final CardAdapter adapter;
	final int position;

	CardClickListener(CardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		try {
			Intent intent = new Intent("android.intent.action.EDIT",
					Uri.parse("bazaar://details?id=" + ((Product) adapter.items.get(position)).packageName));
			adapter.activity.startActivity(intent);
		} catch (Exception ex) {
			Toast.makeText(adapter.activity, TextUtils.reshape(adapter.activity, R.string.err), Toast.LENGTH_SHORT).show();
		}
	}
}
