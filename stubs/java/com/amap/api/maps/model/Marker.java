// Stand-in for the AMap map SDK (no map renderer here): a marker that the map keeps and draws.
package com.amap.api.maps.model;

public class Marker {

	/** The map a marker was added to; it draws the marker and shows its info window. */
	public interface Host {
		void invalidateMarkers();

		void showInfoWindow(Marker marker);
	}

	private final Host host;
	private LatLng position;
	private final String title;
	private final String snippet;
	private BitmapDescriptor icon;
	private Object object;

	public Marker(Host host, MarkerOptions options) {
		this.host = host;
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
		this.icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		host.invalidateMarkers();
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
		host.invalidateMarkers();
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public void showInfoWindow() {
		host.showInfoWindow(this);
	}
}
