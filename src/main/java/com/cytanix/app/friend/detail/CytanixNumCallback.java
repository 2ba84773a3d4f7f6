/*
 * Fills in a friend's number once the engine answers, copying the string under key 3 into the
 * shared card-select model and showing it in the given text view.
 */
package com.cytanix.app.friend.detail;

import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CytanixNumCallback extends EngineCallback {

	final FriendCardSelectModel model;
	final TextView view;
	
	CytanixNumCallback(FriendCardSelectModel model, TextView view) {
		this.model = model;
		this.view = view;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		// 65637 is accepted alongside 0, and a null map or any other code leaves both model and
		// view untouched.
		if ((result == 0 || result == 65637) && results != null) {
			model.mCytanixNum = results.getString(3);
			// The model keeps even an empty value, but the view then keeps whatever text it
			// already had.
			if (DataUtil.isNotEmpty(model.mCytanixNum)) {
				view.setText(model.mCytanixNum);
			}
		}
	}

}
