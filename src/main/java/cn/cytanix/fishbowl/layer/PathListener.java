/*
 * Starts a fish's next movement each time its path modifier finishes, using the entity's tag as
 * the fish index, unless the bowl layer reports a touch in progress.
 */
package cn.cytanix.fishbowl.layer;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.PathModifier;
import com.orange.entity.modifier.PathModifier.IPathModifierListener;

class PathListener implements IPathModifierListener {

	final BowlLayer fishView;

	PathListener(BowlLayer matchLayer) {
		this.fishView = matchLayer;
	}

	@Override
	public void onPathFinished(PathModifier modifier, IEntity entity) {
    	// While touching is set, the fish stays where its path ended and no new path starts.
    	if(!fishView.touching) {
    		fishView.moveFish(entity.getTag(), false, null);
    	}
	}

	@Override
	public void onPathStarted(PathModifier modifier, IEntity entity) {
	}

	@Override
	public void onPathWaypointFinished(PathModifier modifier, IEntity entity, int waypointIndex) {
	}

	@Override
	public void onPathWaypointStarted(PathModifier modifier, IEntity entity, int waypointIndex) {
	}
}
