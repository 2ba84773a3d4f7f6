/*
 * Fragment base for fishing-net pages that own an AMap view. Each lifecycle callback first runs
 * the fragment's own handling, then passes pause, resume, state saving and destruction on to the
 * map view once a subclass has set it. Item clicks are accepted and ignored unless a subclass
 * overrides them.
 */
package com.cytanix.app.net;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.core.map.amap.AMapView;

import com.cytanix.app.widgets.CytanixFragment;

public class FishNetBaseFragment extends CytanixFragment implements AdapterView.OnItemClickListener{
	protected AMapView mapView;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        if(mapView != null){
        	mapView.onDestroy();
        }
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		
	}
	@Override
	public void onPause() {
		super.onPause();
		if(mapView != null){
			mapView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mapView != null){
			mapView.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(mapView != null){
			mapView.onSaveInstanceState(outState);
		}
	}

	
}
