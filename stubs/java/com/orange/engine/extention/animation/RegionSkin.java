// Stand-in for the orange engine's slot skin: the region a slot shows and its centres.
package com.orange.engine.extention.animation;

public interface RegionSkin {

	String getRegionName();

	PointF getRotationCenter();

	PointF getScaleCenter();
}
