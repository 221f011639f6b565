/*
 * Handles a tap on a ChoiceAdapter row by flipping that row's expanded state. It counts the tap
 * through AppConfig, then reads and rewrites the adapter's visibilityFlags entry for its position,
 * animating and showing or hiding the row's detail view to match.
 */
package com.mellavex.adapters;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.mellavex.R;
import com.mellavex.tools.AppConfig;

class ToggleClickListener implements OnClickListener {
	final ChoiceAdapter adapter;
	final int position;
	final TextView detailView;

	ToggleClickListener(ChoiceAdapter itemclicklistener, int pos,
			TextView detailView) {
		this.adapter = itemclicklistener;
		this.position = pos;
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {

		
		AppConfig.incrementClickCount();

		// Flag 1 means shown, so play the upward animation, hide and store 0; otherwise play the
		// downward one, show and store 1. Writing the flag back keeps getView in step when the row
		// is rebuilt.
		if (adapter.visibilityFlags[position] == 1) {

			Animation top = AnimationUtils.loadAnimation(
					adapter.activity, R.anim.view_top_up);
			detailView.startAnimation(top);
			detailView.setVisibility(View.GONE);
			adapter.visibilityFlags[position] = 0;

		} else {
			Animation top = AnimationUtils.loadAnimation(
					adapter.activity, R.anim.view_top_down);
			detailView.startAnimation(top);
			detailView.setVisibility(View.VISIBLE);
			adapter.visibilityFlags[position] = 1;

		}
		

	}

}
