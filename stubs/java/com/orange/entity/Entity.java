// Stand-in for the orange engine's entity: position, size, scale, rotation, colour, visibility, tag, children, touch and modifiers on the engine's clock; nothing is drawn.
package com.orange.entity;

import com.orange.engine.camera.Camera;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.util.GLState;
import com.orange.util.adt.list.SmartList;
import com.orange.util.color.Color;

import java.util.ArrayList;

/**
 * Positions are relative to the parent, with (x, y) the top-left corner; scale and rotation are
 * kept but do not move the bounds. A touch goes to the children first, top-most (last attached)
 * first, and then to the entity's own onAreaTouched unless it ignores touch (the default).
 */
public class Entity implements IEntity {

	protected IEntity mParent;
	protected SmartList<IEntity> mChildren;
	protected float mX, mY, mWidth, mHeight;
	protected float mRotation, mScaleX = 1, mScaleY = 1;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true, mIgnoreTouch = true;
	protected int mTag, mZIndex;
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// position and size

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		setWidth(pWidth);
		setHeight(pHeight);
	}

	public float getWidthHalf() {
		return getWidth() / 2;
	}

	public float getHeightHalf() {
		return getHeight() / 2;
	}

	public float getHeightScaled() {
		return getHeight() * mScaleY;
	}

	@Override
	public float getCentreX() {
		return mX + getWidth() / 2;
	}

	@Override
	public float getCentreY() {
		return mY + getHeight() / 2;
	}

	@Override
	public float getRightX() {
		return mX + getWidth();
	}

	@Override
	public float getBottomY() {
		return mY + getHeight();
	}

	public void setCentrePosition(float pX, float pY) {
		setCentrePositionX(pX);
		setCentrePositionY(pY);
	}

	public void setCentrePositionX(float pX) {
		mX = pX - getWidth() / 2;
	}

	public void setCentrePositionY(float pY) {
		mY = pY - getHeight() / 2;
	}

	public void setLeftPositionX(float pX) {
		mX = pX;
	}

	/** Sets the x of the top-left corner. */
	public void setTopPositionX(float pX) {
		mX = pX;
	}

	public void setRightPositionX(float pX) {
		mX = pX - getWidth();
	}

	public void setTopPositionY(float pY) {
		mY = pY;
	}

	public void setBottomPositionY(float pY) {
		mY = pY - getHeight();
	}

	// rotation, scale, colour, visibility, tag

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	public void setColor(Color pColor) {
		// Only red, green and blue are taken here, so the Color's alpha is dropped; the real
		// entity copies all four channels.
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	@Override
	public int getZIndex() {
		// Nothing in this stub sets mZIndex, so it is always 0; the real entity has setZIndex and
		// can sort its children by it.
		return mZIndex;
	}

	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	// children

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(IEntity pEntity) {
		mParent = pEntity;
	}

	public void attachChild(IEntity pEntity) {
		attachChild(pEntity, mChildren == null ? 0 : mChildren.size());
	}

	public void attachChild(IEntity pEntity, int pIndex) {
		if (mChildren == null) {
			mChildren = new SmartList<IEntity>();
		}
		mChildren.add(pIndex, pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
	}

	public SmartList<IEntity> getChildren() {
		return mChildren;
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public IEntity getChildByTag(int pTag) {
		if (mChildren != null) {
			for (IEntity child : mChildren) {
				if (child.getTag() == pTag) {
					return child;
				}
			}
		}
		return null;
	}

	public boolean detachChild(IEntity pEntity) {
		if (mChildren == null || !mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	public IEntity detachChild(int pIndex) {
		IEntity child = mChildren.get(pIndex);
		detachChild(child);
		return child;
	}

	public IEntity detachChild(IEntityMatcher pEntityMatcher) {
		if (mChildren != null) {
			for (IEntity child : mChildren) {
				if (pEntityMatcher.matches(child)) {
					detachChild(child);
					return child;
				}
			}
		}
		return null;
	}

	public void detachChildren() {
		if (mChildren != null) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				detachChild(child);
			}
		}
	}

	public boolean detachChildren(IEntityMatcher pEntityMatcher) {
		boolean detached = false;
		if (mChildren != null) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				if (pEntityMatcher.matches(child)) {
					detached |= detachChild(child);
				}
			}
		}
		return detached;
	}

	public boolean detachSelf() {
		return mParent instanceof Entity && ((Entity) mParent).detachChild(this);
	}

	@Override
	public void onAttached() {
	}

	@Override
	public void onDetached() {
	}

	// touch

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] local = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		local[0] -= mX;
		local[1] -= mY;
		return local;
	}

	/** Whether the scene point lies in this entity's bounds. */
	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < getWidth() && local[1] >= 0 && local[1] < getHeight();
	}

	@Override
	public boolean onTouch(TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY) {
		if (!isVisible()) {
			return false;
		}
		if (mChildren != null) {
			ArrayList<IEntity> children = new ArrayList<IEntity>(mChildren);
			for (int i = children.size() - 1; i >= 0; i--) {
				IEntity child = children.get(i);
				if (child.isVisible() && child.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					float[] local = child.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					if (child.onTouch(pSceneTouchEvent, local[0], local[1])) {
						return true;
					}
				}
			}
		}
		return !mIgnoreTouch && onAreaTouched(pSceneTouchEvent, pLocalX, pLocalY);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	// modifiers and the clock

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mModifiers.remove(modifier);
				}
			}
		}
		if (mChildren != null) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Nothing is drawn. */
	public void onManagedDraw(GLState pGLState, Camera pCamera) {
	}
}
