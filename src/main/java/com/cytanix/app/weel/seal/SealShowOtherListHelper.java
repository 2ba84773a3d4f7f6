/*
 * Serves WeelSealShowActivity's records to a list as date rows. Items come from activity.records,
 * each row is a TextView showing the key-131 string, and two records count as the same item when
 * those strings are equal.
 */
package com.cytanix.app.weel.seal;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.listview.ListAdapterCallback;

/**
 * Same behaviour as SealShowListHelper: date headers from key 131 of activity.records.
 */
class SealShowOtherListHelper implements ListAdapterCallback{

	final WeelSealShowActivity activity;
	
	SealShowOtherListHelper(WeelSealShowActivity act){
		activity = act;
	}
	
	@Override
	public Object getItem(int position) {
		// With records null, every position yields null, which bindView shows as an empty text.
		if (activity.records != null) {
			return activity.records.get(position);
		}
		return null;
	}

	@Override
	public void bindView(View view, Object obj) {
		CytanixMap map = (CytanixMap) obj;
		TextView dateTv = (TextView) view;
		if (map != null) {
			dateTv.setText(map.getString(131));
		} else {
			dateTv.setText("");
		}
	}

	@Override
	public boolean isSameItem(Object oldObj, Object newObj) {
		CytanixMap oldMap = (CytanixMap) oldObj;
		CytanixMap newMap = (CytanixMap) newObj;
		// A missing item on either side counts as the same item.
		if (oldObj == null || newMap == null) {
			return true;
		}
		return oldMap.getString(131).equals(newMap.getString(131));
	}
	

}
