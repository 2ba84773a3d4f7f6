/*
 * Contract for a time-stepped animation applied to a GestureImageView at a timestamp.
 */
package cn.cytanix.nemo.util.widget.gestureImageView;

public interface Animation
{

	boolean update(GestureImageView gestureImageView, long now);
	
}
