// Stand-in for the AMap map SDK (no map renderer here): keeps the markers, circles, lines and camera
// that the code sets, projects them flat (web mercator) onto its MapView, and calls the listeners.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMapScreenShotListener {
		void onMapScreenShot(Bitmap bitmap);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface CancelableCallback {
	}

	private static final double EARTH_RADIUS = 6371008.8;

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Circle> circles = new ArrayList<Circle>();
	private final List<PolylineOptions> lines = new ArrayList<PolylineOptions>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private InfoWindowAdapter infoWindowAdapter;
	private OnCameraChangeListener cameraChangeListener;
	private OnInfoWindowClickListener infoWindowClickListener;
	private OnMapClickListener mapClickListener;
	private OnMapLoadedListener mapLoadedListener;
	private OnMapTouchListener mapTouchListener;
	private OnMarkerClickListener markerClickListener;
	private boolean loaded;
	private Marker infoWindowMarker;
	private float downX, downY, lastX, lastY;
	private boolean dragging;

	AMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.apply(camera);
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(camera);
			cameraChangeListener.onCameraChangeFinish(camera);
		}
		changed();
	}

	/** Moves at once; the duration is not waited for. */
	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		// The callback is never called here; the real map tells it when the move ends or is
		// cancelled.
		moveCamera(update);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		changed();
		return marker;
	}

	/** With moveToCenter the camera goes to the middle of the points' bounds. */
	public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
		ArrayList<Marker> added = new ArrayList<Marker>();
		for (MarkerOptions option : options) {
			added.add(addMarker(option));
		}
		if (moveToCenter && !added.isEmpty()) {
			double north = -90, south = 90, east = -180, west = 180;
			for (Marker marker : added) {
				LatLng p = marker.getPosition();
				north = Math.max(north, p.latitude);
				south = Math.min(south, p.latitude);
				east = Math.max(east, p.longitude);
				west = Math.min(west, p.longitude);
			}
			moveCamera(CameraUpdateFactory.newLatLng(new LatLng((north + south) / 2, (east + west) / 2)));
		}
		return added;
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(options);
		circles.add(circle);
		changed();
		return circle;
	}

	public void addPolyline(PolylineOptions options) {
		lines.add(options);
		changed();
	}

	public void clear() {
		markers.clear();
		circles.clear();
		lines.clear();
		infoWindowMarker = null;
		view.showInfoWindow(null, null);
		changed();
	}

	public void getMapScreenShot(final OnMapScreenShotListener listener) {
		// The shot is only what the MapView draws here, with no map tiles, unlike the real map's
		// capture of the rendered map.
		view.post(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
						Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(bitmap));
				listener.onMapScreenShot(bitmap);
			}
		});
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
		if (loaded) {
			postLoaded();
		}
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		mapTouchListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** The markers on the map, oldest first (what a test sees on the map). */
	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	@Override
	public void invalidateMarkers() {
		changed();
	}

	@Override
	public void showInfoWindow(final Marker marker) {
		View window = null;
		if (infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoWindow(marker);
			if (window == null) {
				window = infoWindowAdapter.getInfoContents(marker);
			}
		}
		if (window == null && (marker.getTitle() != null || marker.getSnippet() != null)) {
			TextView text = new TextView(view.getContext());
			text.setBackgroundColor(Color.WHITE);
			text.setTextColor(Color.BLACK);
			text.setText(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet());
			window = text;
		}
		if (window != null) {
			window.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (infoWindowClickListener != null) {
						infoWindowClickListener.onInfoWindowClick(marker);
					}
				}
			});
		}
		infoWindowMarker = window != null ? marker : null;
		view.showInfoWindow(window, window != null ? toScreen(marker.getPosition()) : null);
	}

	void onCreate() {
		if (!loaded) {
			loaded = true;
			postLoaded();
		}
	}

	private void postLoaded() {
		view.post(new Runnable() {
			@Override
			public void run() {
				if (mapLoadedListener != null) {
					mapLoadedListener.onMapLoaded();
				}
			}
		});
	}

	private void changed() {
		if (infoWindowMarker != null) {
			view.placeInfoWindow(toScreen(infoWindowMarker.getPosition()));
		}
		view.invalidate();
	}

	/** Touches: a drag pans the camera (when scroll gestures are on), a tap hits a marker or the map. */
	void onTouch(MotionEvent event) {
		if (mapTouchListener != null) {
			mapTouchListener.onTouch(event);
		}
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.hypot(x - downX, y - downY) > 16) {
				dragging = true;
			}
			if (dragging && uiSettings.scrollGesturesEnabled) {
				LatLng target = fromScreen(view.getWidth() / 2f - (x - lastX), view.getHeight() / 2f - (y - lastY));
				camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
				if (cameraChangeListener != null) {
					cameraChangeListener.onCameraChange(camera);
				}
				changed();
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				if (uiSettings.scrollGesturesEnabled && cameraChangeListener != null) {
					cameraChangeListener.onCameraChangeFinish(camera);
				}
			} else {
				tap(x, y);
			}
			break;
		}
	}

	private void tap(float x, float y) {
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			PointF p = toScreen(marker.getPosition());
			Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap(view.getContext()) : null;
			float half = Math.max(24, icon != null ? Math.max(icon.getWidth(), icon.getHeight()) / 2f : 0);
			if (Math.abs(x - p.x) <= half && Math.abs(y - p.y) <= half) {
				if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
					marker.showInfoWindow();
				}
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(fromScreen(x, y));
		}
	}

	void draw(Canvas canvas) {
		for (Circle circle : circles) {
			PointF c = toScreen(circle.getCenter());
			double metresPerPixel = Math.cos(Math.toRadians(circle.getCenter().latitude)) * 2 * Math.PI * EARTH_RADIUS
					/ worldSize();
			float r = (float) (circle.getRadius() / metresPerPixel);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(circle.getFillColor());
			canvas.drawCircle(c.x, c.y, r, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(circle.getStrokeColor());
			paint.setStrokeWidth(circle.getStrokeWidth());
			canvas.drawCircle(c.x, c.y, r, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		for (PolylineOptions line : lines) {
			paint.setColor(line.getColor());
			paint.setStrokeWidth(line.getWidth());
			List<LatLng> points = line.getPoints();
			for (int i = 1; i < points.size(); i++) {
				PointF a = toScreen(points.get(i - 1)), b = toScreen(points.get(i));
				canvas.drawLine(a.x, a.y, b.x, b.y, paint);
			}
		}
		paint.setStyle(Paint.Style.FILL);
		for (Marker marker : markers) {
			if (marker.getPosition() == null) {
				continue;
			}
			PointF p = toScreen(marker.getPosition());
			BitmapDescriptor descriptor = marker.getIcon();
			Bitmap icon = descriptor != null ? descriptor.getBitmap(view.getContext()) : null;
			if (icon != null) {
				canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
			} else {
				paint.setColor(Color.RED);
				canvas.drawCircle(p.x, p.y, 12, paint);
			}
		}
	}

	private double worldSize() {
		return 256 * Math.pow(2, camera.zoom);
	}

	private static double worldX(double longitude) {
		return (longitude + 180) / 360;
	}

	private static double worldY(double latitude) {
		double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}

	/** Screen position of a point, the camera target being the middle of the view. */
	public PointF toScreen(LatLng point) {
		double size = worldSize();
		return new PointF((float) ((worldX(point.longitude) - worldX(camera.target.longitude)) * size + view.getWidth() / 2.0),
				(float) ((worldY(point.latitude) - worldY(camera.target.latitude)) * size + view.getHeight() / 2.0));
	}

	/** The point at a screen position. */
	public LatLng fromScreen(float x, float y) {
		double size = worldSize();
		double wx = worldX(camera.target.longitude) + (x - view.getWidth() / 2.0) / size;
		double wy = worldY(camera.target.latitude) + (y - view.getHeight() / 2.0) / size;
		return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
	}
}
