/*
 * Finishes a mark-as-read request for one code. On success it clears the stored new flag for that
 * code, re-sorts the fragment's letters and redraws the adapter. On failure it shows a toast.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ReadAllCallback extends EngineCallback {

	final LetterMainFragment fragment;
	final long code;
	
	ReadAllCallback(LetterMainFragment fragment, long code) {
		this.fragment = fragment;
		this.code = code;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode == 0) {
			fragment.store.clearNewFlag(code);
			fragment.store.sortDataList(fragment.letters);
			
			fragment.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.toast("清除未读标志失败");
		}
	}

}
