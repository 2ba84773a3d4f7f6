// Stand-in for the AMap location SDK (no positioning service here): the listener a client reports to.
package com.amap.api.location;

public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
