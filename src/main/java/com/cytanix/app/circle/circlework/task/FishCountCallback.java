/*
 * Shows a count after a query for TaskAcceptActivity. On 0 or 65637 with data, the string under
 * key 3 is shown after a fixed label, and without data the view is hidden but keeps its space.
 * Other results leave the view unchanged.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishCountCallback extends EngineCallback {

	final TaskAcceptActivity activity;
	final TextView countView;

	FishCountCallback(TaskAcceptActivity activity, TextView countView) {
		this.activity = activity;
		this.countView = countView;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (0 == result || 65637 == result) {
			if (data != null) {
				String catty = data.getString(3);
				countView.setText("百鱼：" + catty);
			} else {
				countView.setVisibility(View.INVISIBLE);
			}
		}
	}

}
