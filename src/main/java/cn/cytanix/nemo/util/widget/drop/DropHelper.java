/*
 * Thin wrapper that forwards each call to the DropAnimBase it was built with. The constructor also
 * installs the given listener on that base, so the base must not be null.
 */
package cn.cytanix.nemo.util.widget.drop;

import android.animation.Animator;
import android.graphics.Bitmap;

public class DropHelper {
	public DropAnimBase mAnimBase;
	
	public DropHelper(DropAnimBase base, Animator.AnimatorListener l) {
		super();
		this.mAnimBase = base;
		this.mAnimBase.setmAnimatorListener(l);
	}

	public void setDrapLayout(DropLayout dl) {
		this.mAnimBase.setDrapLayout(dl);
	}
	
	public void initDrops() {
		this.mAnimBase.initDrops();
	}
	
	public void moveDrops() {
		this.mAnimBase.moveDrops();
	}
	

	
	public DropView getDrop(int index) {
		return this.mAnimBase.getDrop(index);
	}
	
	public int getDropSize() {
		return this.mAnimBase.getDropSize();
	}
	
	public void clear() {
		this.mAnimBase.clear();
	}
	
	public Bitmap getDropBitmap(String key) {
		return this.mAnimBase.getResource(key);
	}
}
