/*
 * Turns the trace list reply into arrow markers, centres the map on the last one and shows the
 * number of points. An error code toasts and closes the screen.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.logic.base.MailItem;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 轨迹位置列表回调
 */
class TraceLocationCallback implements ResultCallback {

	final TraceLocationActivity activity;

	TraceLocationCallback(TraceLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(CytanixMap data, int errorCode) {
		if (errorCode == 0) {
			if (data != null) {
				ArrayList<byte[]> bytes = data.getList_ByteArray(651);
				ArrayList<MailItem> items = new ArrayList<>();
				LatLng latLng = null;
				// A non-null reply with no points leaves the map and the count text as they are.
				if(bytes != null && bytes.size() > 0){
					for (byte[] bs : bytes) {
						MailItem item = new MailItem();
						item.setData(bs);
						items.add(item);
						// Coordinates arrive as integers scaled by 10^6: status 22500000 and
						// itemCount 113250000 give 22.5 and 113.25.
						latLng = new LatLng(((float)item.status)/Math.pow(10,6),((float)item.itemCount)/Math.pow(10,6));
						activity.addArrowMarker(latLng,item.mailId);
					}
					activity.mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, activity.zoomLevel));
					activity.timeText.setText("人数："+bytes.size()+"人");

				}
			}else{
				activity.timeText.setText("人数：0人");
			}
			

		} else {
			activity.toast("状态字：", errorCode);
			activity.finish();
		}
	}
}
