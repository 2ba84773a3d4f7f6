/*
 * Reacts to the end of a bubble's path; the other three callbacks only write debug logs.
 */
package cn.cytanix.fishbowl.layer;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.PathModifier;
import com.orange.entity.modifier.PathModifier.IPathModifierListener;
import com.orange.util.debug.Debug;

class FishLaunchListener implements IPathModifierListener {
	
	final FishLaunchLayer owner;
	
	public FishLaunchListener(FishLaunchLayer owner){
		this.owner = owner;
	}

	@Override
	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
		Debug.d("onPathFinished");
		owner.detachChild(pEntity);
		owner.gameScene.getFishView().setCanTap(true);
	}

	@Override
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
		Debug.d("onPathStarted");
	}

	@Override
	public void onPathWaypointFinished(PathModifier pPathModifier,
			IEntity pEntity, int index) {
		Debug.d("onPathWaypointFinished: " + index);
	}

	@Override
	public void onPathWaypointStarted(PathModifier pPathModifier,
			IEntity pEntity, int index) {
		Debug.d("onPathWaypointStarted:  " + index);
	}
}
