/*
 * Clips every draw of the picture to the largest circle centred in the view, then lets ImageView
 * draw inside that clip.
 */
package com.mellavex.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture clipped to a circle, for the teacher's photo in class rows.
 */
public class AWCircleImageView extends ImageView {
	final Path circle = new Path();

	public AWCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		// Rebuilt on each draw so it follows size changes: a 100×60 view gets radius 30 centred at
		// (50, 30).
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(circle);
		super.onDraw(canvas);
	}
}
