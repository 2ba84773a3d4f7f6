// Stand-in for the AMap location SDK (no positioning service here): how often a client reports.
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationMode {
		Hight_Accuracy
	}

	AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
	long interval = 2000;
	boolean onceLocation;

	public void setLocationMode(AMapLocationMode mode) {
		// Stored but never read in this stub; the real client picks its positioning method by it.
		this.mode = mode;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setOnceLocation(boolean onceLocation) {
		this.onceLocation = onceLocation;
	}
}
