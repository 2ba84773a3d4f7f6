// Stand-in for the orange engine's entity group: an entity that belongs to a scene and can take the size of its children.
package com.orange.entity.group;

import com.orange.engine.Engine;
import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.scene.Scene;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class EntityGroup extends Entity {

	private final Scene mScene;

	public EntityGroup(Scene pScene) {
		mScene = pScene;
	}

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight);
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public Engine getEngine() {
		return mScene.getEngine();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mScene.getVertexBufferObjectManager();
	}

	/** Sets the size to reach the right and bottom edges of the children. */
	public void setWrapSize() {
		float width = 0, height = 0;
		if (mChildren != null) {
			for (IEntity child : mChildren) {
				width = Math.max(width, child.getRightX());
				height = Math.max(height, child.getBottomY());
			}
		}
		setSize(width, height);
	}

	/** Rotation, scale and skew draw nothing here, so their centres are not kept. */
	public void resetRotationCenter() {
	}

	public void resetScaleCenter() {
	}

	public void resetSkewCenter() {
	}

	/** Nothing is drawn, so clipping has no effect. */
	public void setClippingEnabled(boolean pClippingEnabled) {
	}
}
