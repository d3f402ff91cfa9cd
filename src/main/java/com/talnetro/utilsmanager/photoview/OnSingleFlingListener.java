package com.talnetro.utilsmanager.photoview;

import android.view.MotionEvent;

/**
 * A callback to be invoked when scale and fling action detected
 * 
 */
public interface OnSingleFlingListener {
    
	/**
	 * A callback to receive a onFling callback. Will be invoked when user makes the scale and fling operation
	 * 
	 * @param e1      - First down motion event that started the fling.
	 * @param e2      - The move motion event that triggered the current onFling.
	 * @param velocityX - The velocity of this fling measured in pixels per second
	 *                    along the x axis.
	 * @param velocityY - The velocity of this fling measured in pixels per second
	 *                    along the y axis.
	 * @return true if detected, false if not
	 */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
