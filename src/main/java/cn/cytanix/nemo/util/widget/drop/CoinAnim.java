/*
 * Drops a set of coin images from above the screen to its bottom edge. The constructor records the
 * screen size. initDrops then places getmCount() DropViews at random spots above the top edge,
 * inside the layout set through setDrapLayout. moveDrops runs one Y animation per view, and all of
 * them start together in a single AnimatorSet.
 */
package cn.cytanix.nemo.util.widget.drop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Random;

public class CoinAnim extends DropAnimBase {
	private int mScreenWidth;
	private int mScreenHeight;
	private AnimatorSet mAnimSet;
	public CoinAnim(Context c) {
		super(c);
		
		WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth = wm.getDefaultDisplay().getWidth();
		mScreenHeight = wm.getDefaultDisplay().getHeight();
	}

	@Override
	public void initDrops() {
		if (mDropViews == null) {
			mDropViews = new ArrayList<DropView>();
        }
		
		Random r = new Random();
		for (int i = 0; i < getmCount(); i++) {
			// The x range stops 100 px short of the right edge, so the screen width must exceed
			// 100 or nextInt throws.
			int start = r.nextInt(mScreenWidth - 100);
			int top = r.nextInt(mScreenHeight);
			
			DropView dropView = new DropView(mContext);
			dropView.mDropX = start;
			// Negated so each coin starts between 0 and one screen height above the visible area.
			dropView.mDropY = - top;
			// Worked case: nextInt returns 4500, 4500 % 2001 = 498, and 498 + 3000 gives a 3498 ms
			// fall.
			dropView.mDuration = r.nextInt(5 * 1000) % 2001 + 3000; // 3~5秒
			// Images cycle through the keys in order, so with 15 drops and 2 keys the drops
			// alternate; the key list must be non-empty by now.
			dropView.mDrawableKey = mResourceIds.get(i % mResourceIds.size());
			dropView.setImageBitmap(getResource(dropView.mDrawableKey));
			dropView.setX((int) dropView.mDropX);
			dropView.setY((int) dropView.mDropY);
			
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			dropView.setLayoutParams(lp);
			mDropLayout.addView(dropView);
			mDropViews.add(dropView);
		}
	}
	
	public boolean isRuning() {
		// False until moveDrops has built a set.
		return mAnimSet != null ? mAnimSet.isRunning() : false;
	}

	@Override
	public void moveDrops() {
	    mAnimSet = new AnimatorSet();
		for (int j = 0; mDropViews != null && j < mDropViews.size(); j++ ) {
			DropView dropView = mDropViews.get(j);

		    ObjectAnimator oaY = ObjectAnimator.ofFloat(dropView, "Y", (int)dropView.mDropY, mScreenHeight);
	        int pos = mAnimSet.getChildAnimations().size();
		    if (pos > 0) {
		        // Pairing each new animator with the previous child ties them all into one group
		        // that starts at the same moment.
		        mAnimSet.play(oaY).with(mAnimSet.getChildAnimations().get(pos - 1));
		    }  else {
		        mAnimSet.play(oaY);
		    }
		    oaY.setDuration(dropView.mDuration);
		}
		
		mAnimSet.start();
		
		if (mAnimatorListener != null) {
			mAnimSet.addListener(mAnimatorListener);
		}
	}
}
