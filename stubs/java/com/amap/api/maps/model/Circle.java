// Stand-in for the AMap map SDK (no map renderer here): a circle that the map keeps and draws.
package com.amap.api.maps.model;

public class Circle {

	final CircleOptions options;

	public Circle(CircleOptions options) {
		this.options = options;
	}

	public LatLng getCenter() {
		return options.center;
	}

	public double getRadius() {
		return options.radius;
	}

	public int getFillColor() {
		return options.fillColor;
	}

	public int getStrokeColor() {
		return options.strokeColor;
	}

	public float getStrokeWidth() {
		return options.strokeWidth;
	}
}
