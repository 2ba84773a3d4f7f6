/*
 * Passes reverse-geocoding results to the view's RegeocodeCallback, together with the search's
 * result code.
 */
package cn.cytanix.nemo.core.map.amap;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

class GeocodeSearchListener implements OnGeocodeSearchListener {
	final AMapView view;

	GeocodeSearchListener(AMapView view) {
		this.view = view;
	}

	/**
	 * Forward geocoding results are ignored.
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
		// A null result or one without a formatted address produces no callback at all.
		if (regeocodeResult != null
				&& regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
			view.regeocodeCallback.onRegeocodeResult(regeocodeResult, rCode);
		}
	}
}
