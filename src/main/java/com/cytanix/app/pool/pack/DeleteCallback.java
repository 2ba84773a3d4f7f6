/*
 * Result callback for the delete path of ActionClickListener: on any result it removes the tapped
 * pod map from the adapter's shared list and asks the list to redraw.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class DeleteCallback implements ResultCallback<CytanixMap> {
	
	final ActionClickListener parent;
	
	DeleteCallback(ActionClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onResult(int resultValue, int arg1, int id, CytanixMap result) {
		parent.adapter.pods.remove(parent.pod);
		parent.adapter.notifyDataSetChanged();
	}
}
