// Stand-in for the orange engine's match layer: a layer the size of its scene.
package com.orange.entity.layer;

import com.orange.entity.scene.Scene;

public class MatchLayer extends Layer {

	public MatchLayer(Scene pScene) {
		super(pScene);
		setSize(pScene.getWidth(), pScene.getHeight());
	}
}
