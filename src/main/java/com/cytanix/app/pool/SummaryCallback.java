/*
 * Writes the pool's caught totals into the activity's description text. Key 669 is shown as the
 * fish count and key 4866 as the weight in grams. Both numbers are shown in red through
 * Html.fromHtml.
 */
package com.cytanix.app.pool;

import android.text.Html;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class SummaryCallback implements ResultCallback<CytanixMap> {
	
	final PoolMainActivity activity;
	
	SummaryCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int business, int sub, int n, CytanixMap data) {
		String htmlStr = "被钓总计：<font color=\"#f44336\">" + data.getLong(669) + "</font>条/<font color=\"#f44336\">" 
				+ data.getLong(4866) + "</font>克";
		
		activity.descView.setText(Html.fromHtml(htmlStr));
	}
	
}
