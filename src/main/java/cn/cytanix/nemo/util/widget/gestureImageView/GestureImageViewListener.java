/*
 * Callbacks reporting a gesture image's position, scale, rotation in degrees and touch point.
 */
package cn.cytanix.nemo.util.widget.gestureImageView;

public interface GestureImageViewListener
{

	void onPosition(float x, float y);
	
	void onScale(float scale);
	
	void onRotation(float degrees);
	
	void onTouch(float x, float y);
	
}
