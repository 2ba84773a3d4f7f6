/*
 * Receives reverse-geocode results and writes the returned address into each record in
 * activity.employees whose point matches the queried one. Forward geocode results are ignored.
 * Each result also reschedules the handler's refresh message, so a burst of results leads to few
 * redraws.
 */
package com.cytanix.app.circle.circlework.sign;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

import com.cytanix.app.circle.circlework.icon.ClockInfo;

class GeocodeCallback implements OnGeocodeSearchListener {

    final CircleWorkSignDetailActivity activity;

    GeocodeCallback(CircleWorkSignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (null != regeocodeResult && null != activity.employees) {
            String province = regeocodeResult.getRegeocodeAddress().getProvince();
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            if (province != null && address != null) {
                // Removes the first occurrence of the province from the address. replaceFirst
                // treats the province as a regular expression.
                address = address.replaceFirst(province, "");
            }

            LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
            double latitude = point.getLatitude();
            double longitude = point.getLongitude();
            for (ClockInfo clockInfo : activity.employees) {
                double lat = clockInfo.end / 1E06;
                double lon = clockInfo.start / 1E06;
                // Points are compared with exact double equality after the same division by one
                // million used when storing them.
                if (lat == latitude && lon == longitude) {
                    clockInfo.title = address;
                }
            }
            // Each result cancels the pending refresh and increments selectedIndex. Results one to
            // three since the last refresh wait 1.5 seconds; the fourth, at a count of 4, redraws
            // at once. DetailHandler then resets the count to 0.
            activity.handler.removeMessages(0);
            activity.selectedIndex++;
            if (activity.selectedIndex > 3) {
                activity.handler.sendEmptyMessage(0);
            } else {
                activity.handler.sendEmptyMessageDelayed(0, 1500);
            }
        }
    }
}
