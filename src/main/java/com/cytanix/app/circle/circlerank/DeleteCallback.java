/*
 * Reply handler for a row delete request: on a zero status it removes the matching record from the
 * adapter's list and refreshes the list, otherwise it shows a toast.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankRecord;

class DeleteCallback extends EngineCallback {
	
	final DeleteClickListener listener;

	DeleteCallback(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int nStatusWord, CytanixMap out) {
		if(nStatusWord == 0){
			// The search stops at the first record whose mainCode matches, so duplicates stay in
			// the list. Breaking right after remove also keeps the loop from reading indices that
			// have shifted.
			for(int j = 0; j < listener.adapter.messages.size(); j++){
				RankRecord messageTemp = listener.adapter.messages.get(j);
				if(listener.message.mainCode == messageTemp.mainCode){
					listener.adapter.messages.remove(j);
					listener.adapter.notifyDataSetChanged();
					break;
				}
			}
		}else{
			ToastUtil.toast("删除失败");
		}
	}

}
