// Stand-in for the orange engine's layer: an entity group of a scene.
package com.orange.entity.layer;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;

public class Layer extends EntityGroup {

	public Layer(Scene pScene) {
		super(pScene);
	}
}
