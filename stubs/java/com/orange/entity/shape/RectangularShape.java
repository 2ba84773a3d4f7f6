// Stand-in for the orange engine's rectangular shape: an entity with a size; nothing is drawn.
package com.orange.entity.shape;

import com.orange.entity.Entity;

public class RectangularShape extends Entity {

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
