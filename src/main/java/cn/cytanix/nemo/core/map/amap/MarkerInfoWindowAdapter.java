/*
 * Builds marker info windows from MapConfig. Both getInfoWindow and getInfoContents inflate
 * params.layoutId anew for each request and pass it to fillInfoWindow, which puts the marker's
 * title into the TextView with id titleViewId.
 */
package cn.cytanix.nemo.core.map.amap;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.model.Marker;

import java.lang.ref.WeakReference;

public class MarkerInfoWindowAdapter implements InfoWindowAdapter {

	private Context context;
	private MapConfig params;

	public MarkerInfoWindowAdapter(Context context, MapConfig params) {
		WeakReference<Context> reference = new WeakReference<Context>(context);
		// The context must be an Activity, because both getters cast it to inflate the layout.
		this.context = reference.get();
		this.params = params;
	}

	// 监听自定义infowindow窗口的infocontents事件回调
	@Override
	public View getInfoContents(Marker marker) {
		// A null parent is passed, so the view is not attached to any container.
		View infoContent = ((Activity) context).getLayoutInflater().inflate(params.layoutId, null);
		if (marker != null) {
			fillInfoWindow(marker, infoContent, params.titleViewId, params.snippetViewId, params.extraId);
		}
		return infoContent;
	}

	// 监听自定义infowindow窗口的infowindow事件回调
	@Override
	public View getInfoWindow(Marker marker) {
		// Same view as in getInfoContents.
		View view = ((Activity) context).getLayoutInflater().inflate(params.layoutId, null);
		if (marker != null) {
			fillInfoWindow(marker, view, params.titleViewId, params.snippetViewId, params.extraId);
		}
		return view;
	}

	public void fillInfoWindow(Marker mark, View layout, int titleViewId, int snippetViewId,
			int extraId) {
		// 填充标题
		String title = mark.getTitle();
		// titleViewId must name a TextView in the inflated layout, or the cast or the setText call
		// fails.
		TextView titleUi = ((TextView) layout.findViewById(titleViewId));
		if (title != null) {
			// The size is 15 in TextView's default unit, scaled pixels.
			titleUi.setTextSize(15);
			titleUi.setText(title);
		} else {
			// A marker without a title gets empty text.
			titleUi.setText("");
		}
	}

}
