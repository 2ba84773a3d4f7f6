/*
 * Runs after a collect request succeeds. It sets the activity's collected flag, so later taps on
 * the collect icon send no request, and shows the collected icon. The result values are ignored.
 */
package com.cytanix.app.pool;

import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

class CollectSuccessCallback implements ResultCallback<CytanixMap> {
	
	final PoolMainActivity activity;
	
	CollectSuccessCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int business, int sub, int n, CytanixMap data) {
		activity.collected = true;
		((ImageView) activity.findViewById(R.id.pool_collect_iv)).setImageResource(R.drawable.ic_pool_collect);
	}
	
}
