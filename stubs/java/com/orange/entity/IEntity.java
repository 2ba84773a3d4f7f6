// Stand-in for the orange engine's entity interface (Entity holds the behaviour).
package com.orange.entity;

import com.orange.entity.modifier.IEntityModifier;
import com.orange.input.touch.TouchEvent;

public interface IEntity {

	int getTag();

	int getZIndex();

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	float getCentreX();

	float getCentreY();

	float getRightX();

	float getBottomY();

	boolean isVisible();

	void setVisible(boolean pVisible);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	IEntity getParent();

	void setParent(IEntity pEntity);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	boolean contains(float pX, float pY);

	boolean onTouch(TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY);

	void onUpdate(float pSecondsElapsed);

	void onAttached();

	void onDetached();
}
