/*
 * Receives reverse-geocoding results, from GeocodeSearchListener with the search's code or from
 * LocationMessageHandler with code 0.
 */
package cn.cytanix.nemo.core.map.amap;

import com.amap.api.services.geocoder.RegeocodeResult;

public interface RegeocodeCallback {
	public void onRegeocodeResult(RegeocodeResult regeocodeResult, int rCode);
}
