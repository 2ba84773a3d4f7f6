/*
 * Forwards the end of one fish sprite's animation to the bowl layer, choosing by the looping flag
 * fixed at construction: retreat the fish when set, otherwise swim it. The other animation events
 * are ignored.
 */
package cn.cytanix.fishbowl.layer;

import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.AnimatedSprite.IAnimationListener;

class AnimationListener implements IAnimationListener {

	final BowlLayer fishView;
	private int index;
	private boolean looping;

	public AnimationListener(BowlLayer matchLayer, int fishIndex, boolean looping) {
		this.fishView = matchLayer;
		index = fishIndex;
		this.looping = looping;
	}

	@Override
	public void onAnimationFinished(AnimatedSprite sprite) {
		// Each listener holds one fish index, so the layer always acts on the fish this listener
		// was built for.
		if(looping) {
			fishView.retreatFish(index);
		} else {
			fishView.swimFish(index);
		}
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {
	}

	@Override
	public void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {
	}
}
