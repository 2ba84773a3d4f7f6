/*
 * Callbacks for a fling animation: movement by moveX and moveY, then completion.
 */
package cn.cytanix.nemo.util.widget.gestureImageView;

public interface FlingAnimationListener
{

	void onMove(float moveX, float moveY);
	
	void onComplete();
	
}
