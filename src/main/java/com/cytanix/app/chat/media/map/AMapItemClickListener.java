/*
 * Handles a tap on a row of the place list. When the tapped place differs from the adapter's
 * current selection, it becomes the fragment's address and is passed with its coordinates to the
 * map callback. It also gets the check mark, and the map camera centers on it at zoom 18.
 */
package com.cytanix.app.chat.media.map;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

class AMapItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChatAMapFragement fragment;
	
	AMapItemClickListener(ChatAMapFragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cleared on every tap, even on the already-selected row, where nothing else changes.
		fragment.addressResolved = false;
		PoiItem poiItem = fragment.adapter.getItems().get(position);
		if (!poiItem.toString().equals(fragment.adapter.getSelected())) {
			fragment.address = poiItem.getTitle();
			fragment.mapCallback.setViewId(1);
			fragment.mapCallback.setLatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
			fragment.mapCallback.setTitle(fragment.address);
			fragment.adapter.setSelected(poiItem.toString());
			fragment.adapter.notifyDataSetChanged();
			fragment.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(), 
					poiItem.getLatLonPoint().getLongitude()), 18));
		}
	}

}
