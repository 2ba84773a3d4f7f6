/*
 * Holds settings for AMapView.setupMap and MarkerInfoWindowAdapter: camera position and zoom,
 * marker title and icon, and the info window layout and view ids.
 */
package cn.cytanix.nemo.core.map.amap;

public class MapConfig {
	
	public double latitude;
	public double longitude;
	public String description;
	public int layoutId;
	public int titleViewId;
	public int snippetViewId;
	public int extraId;
	public float zoom;
	
}
