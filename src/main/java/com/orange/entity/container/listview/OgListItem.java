/*
 * One row of OgListView: a container holding its background and the entity that the list view
 * attaches to it.
 */
package com.orange.entity.container.listview;

import com.orange.entity.Entity;
import com.orange.entity.container.base.OgContainer;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;

/**
 * 容器内的item项
 */
class OgListItem extends OgContainer {
	public OgListItem(float pX, float pY, float pWidth, float pHeight,
			Scene scene) {
		super(pX, pY, pWidth, pHeight, scene);
	}

	public Entity getContentItem() {
		// Index 0 is the background attached by OgContainer, so index 1 is the first entity
		// attached after it.
		return (Entity) this.getChildByIndex(1);
	}

	@Override
	protected void onSceneTouchEventToDo(TouchEvent pSceneTouchEvent,
			float pLocalX, float pLocalY) {

	}

}
