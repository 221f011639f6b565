/*
 * Decides at each intercept call whether a drag is mostly sideways, measuring from the touch-down
 * point it records.
 */
package com.mellavex.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that scrolls only for vertical drags and leaves horizontal ones to its children.
 */
public class VerticalScrollview extends ScrollView {
	/**
	 * Set on ACTION_DOWN and compared on each move.
	 */
	float downX;
	float downY;

	public VerticalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}
}
