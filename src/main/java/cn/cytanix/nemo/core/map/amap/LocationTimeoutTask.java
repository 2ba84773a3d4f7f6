/*
 * Posted on a delay by AMapView. If no fix has arrived since the start, it reports a timeout and,
 * unless locating is continuous, stops the client.
 */
package cn.cytanix.nemo.core.map.amap;

class LocationTimeoutTask implements Runnable{

	final AMapView view;

	LocationTimeoutTask(AMapView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Cleared first so that the next start can post a new timeout.
		view.requestingLocation = false;
		if (view.lastLocation == null) {
			if (view.mapCallback != null) {
				view.mapCallback.onLocationTimeout();
			}
			if (!view.locationStarted) {//当前定位未开始时才会自行结束定位
				view.stopLocation();
			}
		}
	}

}
