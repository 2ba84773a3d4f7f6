// Stand-in for the AMap map SDK (no map renderer here): a change to the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

	abstract CameraPosition apply(CameraPosition current);
}
