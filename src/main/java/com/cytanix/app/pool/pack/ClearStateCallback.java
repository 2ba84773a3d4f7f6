/*
 * Result callback for the cast-state actions started by ActionClickListener: it sets key 682 of
 * the tapped pod to 0 and refreshes the list, without reading any of the result arguments.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class ClearStateCallback implements ResultCallback<CytanixMap> {
	
	final ActionClickListener parent;
	
	ClearStateCallback(ActionClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onResult(int resultValue, int arg1, int id, CytanixMap result) {
		parent.pod.put(682, 0L);
		parent.adapter.notifyDataSetChanged();
	}
}
