/*
 * Forwards the fragment's lifecycle to the AMapView held in mapView, so the map view pauses,
 * resumes, saves state and is torn down together with the fragment.
 */
package cn.cytanix.nemo.core.map.amap;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.SupportMapFragment;

public class AMapBaseFragment extends SupportMapFragment implements View.OnClickListener{

	/**
	 * Must be assigned before the first lifecycle callback arrives, since every override here
	 * calls into it without a null check.
	 */
	public AMapView mapView;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		// The map pauses before the fragment does, and resumes before the fragment does in
		// onResume.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the location client, clears the map and drops the callbacks before the map view
		// itself is destroyed.
		mapView.release();
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {

	}
}
