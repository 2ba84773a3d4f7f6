/*
 * Grows its own width and height so that each newly attached child fits inside it, measured from
 * the container's local origin. It only ever grows and never shrinks when a child is detached.
 */
package com.orange.entity.container.base;

import com.orange.entity.IEntity;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;

/**
 * 根据子节点的大小来适配自身大小
 */
public class OgSuitSizeContainer extends OgContainer {

	public OgSuitSizeContainer(float pX, float pY, float pWidth,
			float pHeight, Scene scene) {
		super(pX, pY, pWidth, pHeight, scene);
	}

	/**
	 * 更新容器大小
	 * 
	 * @param pEntity
	 */
	private void updateSize(IEntity pEntity) {
			// If a child's right edge is at 120 and the width is 100, the width becomes 120;
			// setWidth also resizes the background through OgContainer.
			if (pEntity.getRightX() > getWidth()) {
				this.setWidth(pEntity.getRightX());
			}
			if (pEntity.getBottomY() > getHeight()) {
				this.setHeight(pEntity.getBottomY());
			}
	}

	@Override
	public void attachChild(IEntity pEntity) {
		super.attachChild(pEntity);
		updateSize(pEntity);
	}

	@Override
	public void attachChild(IEntity pEntity, int pIndex) {
		super.attachChild(pEntity, pIndex);
		updateSize(pEntity);
	}

	@Override
	protected void onSceneTouchEventToDo(TouchEvent pSceneTouchEvent,
			float pLocalX, float pLocalY) {

	}

}
