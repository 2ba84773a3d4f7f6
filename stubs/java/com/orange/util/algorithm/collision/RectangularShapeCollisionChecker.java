// Stand-in for the orange engine's collision checks on entity bounds (in scene coordinates).
package com.orange.util.algorithm.collision;

import com.orange.entity.IEntity;

public class RectangularShapeCollisionChecker {

	public static boolean checkContains(IEntity pEntity, float pX, float pY) {
		return pEntity.contains(pX, pY);
	}

	/** Whether the two bounds overlap. */
	public static boolean checkCollision(IEntity pEntityA, IEntity pEntityB) {
		float[] a = pEntityA.convertSceneToLocalCoordinates(0, 0);
		float[] b = pEntityB.convertSceneToLocalCoordinates(0, 0);
		float ax = -a[0], ay = -a[1], bx = -b[0], by = -b[1];
		return ax < bx + pEntityB.getWidth() && bx < ax + pEntityA.getWidth() && ay < by + pEntityB.getHeight() && by < ay + pEntityA.getHeight();
	}
}
