/*
 * Handles the location reply for MyScanDialog: on error code 0 with a data map, it writes the
 * string under key 256 into the dialog's city text view.
 */
package com.cytanix.app.invitefriend;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class CityCallback extends EngineCallback {
	
	final MyScanDialog dialog;
	
	CityCallback(MyScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap dataMap) {
		if (errorCode == 0 && dataMap != null) {
			// The view is looked up once and cached on the dialog, so later replies reuse it.
			if (dialog.cityText == null) {
				dialog.cityText = (TextView) dialog.findViewById(R.id.dialog_myscan_city_tv);
			}
			dialog.cityText.setText(dataMap.getString(256));
		}
	}
}
