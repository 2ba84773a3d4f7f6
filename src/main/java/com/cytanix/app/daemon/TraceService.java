/*
 * A started service that, once running, asks AMapView for a location fix every 10 seconds. Each
 * fix is written to TracePrefs and sent as a point through TraceRequestHelper for the stored room
 * and create time. Binding is not supported.
 */
package com.cytanix.app.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.logic.base.TripleRecord;

import com.amap.api.location.AMapLocation;
import com.cytanix.app.chat.trace.TraceRequestHelper;

/**
 * Records the running trace in the background: each location fix is stored in TracePrefs and
 * uploaded for the room and create time stored there. Stopped when the trace ends or on logout.
 */
public class TraceService extends Service implements LocationCallback {

	private static final long LOCATE_INTERVAL = 10000;

	private AMapView mapView;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check makes repeated start commands reuse the one locator instead of starting
		// another.
		if (mapView == null) {
			mapView = new AMapView(this);
			mapView.bindLocationCallback(this, this);
			mapView.startLocatingWithInterval(LOCATE_INTERVAL);
		}
		// START_STICKY lets the system restart the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onLocationSuccess(AMapLocation location) {
		if (location == null) {
			return;
		}
		TracePrefs.setLat(location.getLatitude());
		TracePrefs.setLng(location.getLongitude());
		TracePrefs.setAccuracy(location.getAccuracy());
		TripleRecord point = new TripleRecord();
		// The point holds seconds since the epoch and coordinates in millionths of a degree, so a
		// latitude of 22.5 becomes 22500000.
		point.width = (int) (System.currentTimeMillis() / 1000);
		point.depth = (int) (location.getLatitude() * Math.pow(10, 6));
		point.height = (int) (location.getLongitude() * Math.pow(10, 6));
		new TraceRequestHelper().finishTrace(TracePrefs.getRoom(), TracePrefs.getCreateTime(), point);
	}

	@Override
	public void onLocationFailure(AMapLocation location) {
	}

	@Override
	public void onDestroy() {
		if (mapView != null) {
			mapView.stopLocation();
			mapView = null;
		}
		super.onDestroy();
	}
}
