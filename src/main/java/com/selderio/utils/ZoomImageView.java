/*
 * An ImageView whose drawable is placed only by its own Matrix. Pinch gestures scale it about the
 * fingers' focus point, and one-finger drags move it. Both post-multiply the same matrix, so the
 * transforms add up over time.
 */
package com.selderio.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/*
 * 线路图: 两指缩放, 单指拖动
 */
public class ZoomImageView extends ImageView {

	private Matrix matrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);

		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// postScale applies after the existing transform, so successive factors multiply:
				// 1.2 then 1.25 leave a total scale of 1.5.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
						detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});

		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Drags during a pinch are ignored, so two fingers only zoom.
				if (e2.getPointerCount() > 1) {
					return false;
				}
				// distanceX and distanceY are the old position minus the new one, hence the
				// negation, which moves the image with the finger.
				matrix.postTranslate(-distanceX, -distanceY);
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Both detectors see every event, and returning true keeps the rest of the gesture coming
		// to this view.
		return true;
	}
}
