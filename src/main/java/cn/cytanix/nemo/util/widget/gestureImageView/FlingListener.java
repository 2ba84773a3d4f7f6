/*
 * Keeps the velocities of the latest fling from a GestureDetector for later reading. They stay 0
 * until the first fling and change only on the next one.
 */
package cn.cytanix.nemo.util.widget.gestureImageView;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingListener extends GestureDetector.SimpleOnGestureListener
{
	
	private float velocityX, velocityY;
	
	public float getVelocityX()
	{
		return velocityX;
	}
	
	public float getVelocityY()
	{
		return velocityY;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		
		// Returning true marks the fling as consumed.
		return true;
	}
	
}
