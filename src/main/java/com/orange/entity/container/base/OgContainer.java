/*
 * Gives a group a background rectangle the size of the container, resizes it whenever the
 * container is resized, and attaches it again after detachChildren. On each touch the container
 * records whether the point lies inside that background, runs the subclass hook and then the
 * group's own touch handling. It returns the recorded flag.
 */
package com.orange.entity.container.base;

import com.orange.entity.IEntity;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.algorithm.collision.RectangularShapeCollisionChecker;
import com.orange.util.color.Color;

public abstract class OgContainer extends EntityGroup {
	private static final Color DEFAUL_BACK_COLOR = Color.BLACK;
	private Rectangle backGroundRectangle;
	/**
	 * Only written by onTouch and holds the result of the latest touch; it is false until the
	 * first touch arrives.
	 */
	private boolean isTouchContainerArea = false;

	public OgContainer(float pX, float pY, float pWidth, float pHeight,
			Scene scene) {
		super(pX, pY, pWidth, pHeight, scene);
		// The background is attached in the constructor, so it is attached before anything a
		// subclass adds; OgListItem relies on this when it reads its content at child index 1.
		initBackGround();
		setIgnoreTouch(false);
	}

	private void addBackGround() {
		this.attachChild(backGroundRectangle);
	}

	private void initBackGround() {
		// The rectangle sits at the local origin with the container's current size, and it needs
		// getScene() to be set already.
		this.backGroundRectangle = new Rectangle(0, 0, getWidth(), getHeight(),
				getScene().getVertexBufferObjectManager());
		this.backGroundRectangle.setColor(DEFAUL_BACK_COLOR);
		addBackGround();
	}

	private void upDateBackGround() {
		this.backGroundRectangle.setSize(this.getWidth(), this.getHeight());
	}

	@Override
	public void attachChild(IEntity pEntity) {
		super.attachChild(pEntity);
	}

	@Override
	public void attachChild(IEntity pEntity, int pIndex) {
		super.attachChild(pEntity, pIndex);
	}

	protected void checkAndSetVisible(IEntity pEntity) {
		// The entity is shown only while its rectangle overlaps this container's rectangle.
		pEntity.setVisible(RectangularShapeCollisionChecker.checkCollision(this,
				pEntity));
	}

	@Override
	public void detachChildren() {
		// The inherited call also removes the background, so it is attached again and ends up as
		// the only child.
		super.detachChildren();
		// 不能将背景一并注销了
		addBackGround();
	}

	public boolean isTouchContainerArea() {
		return isTouchContainerArea;
	}

	/**
	 * 容器内的事件处理
	 * 
	 * @param pSceneTouchEvent
	 * @param pLocalX
	 * @param pLocalY
	 */
	protected abstract void onSceneTouchEventToDo(TouchEvent pSceneTouchEvent,
			float pLocalX, float pLocalY);

	@Override
	public boolean onTouch(TouchEvent pSceneTouchEvent, float pLocalX,
			float pLocalY) {
		// Local coordinates are tested against the background, which spans the whole container;
		// this result, not the group's, is what onTouch returns.
		this.isTouchContainerArea = RectangularShapeCollisionChecker.checkContains(
				backGroundRectangle, pLocalX, pLocalY);
		// The subclass hook sees the touch before the group's own handling.
		onSceneTouchEventToDo(pSceneTouchEvent, pLocalX, pLocalY);
		super.onTouch(pSceneTouchEvent, pLocalX, pLocalY);
		return isTouchContainerArea;
	}

	/**
	 * 默认背景色为黑色
	 * 
	 * @param pBackGroundColor
	 */
	public void setBackGroundColor(Color pBackGroundColor) {
		this.backGroundRectangle.setColor(pBackGroundColor);
		// The colour's alpha is applied as well, so a translucent colour such as
		// Color.TRANSPARENT, which OgListView uses for its rows, leaves the background unseen.
		this.backGroundRectangle.setAlpha(pBackGroundColor.getAlpha());
	}

	@Override
	public void setHeight(float pHeight) {
		super.setHeight(pHeight);
		// Each of the three size setters resizes the background to keep it matching the container.
		upDateBackGround();
	}

	@Override
	public void setSize(float pWidth, float pHeight) {
		super.setSize(pWidth, pHeight);
		upDateBackGround();
	}

	@Override
	public void setWidth(float pWidth) {
		super.setWidth(pWidth);
		upDateBackGround();
	}

}
