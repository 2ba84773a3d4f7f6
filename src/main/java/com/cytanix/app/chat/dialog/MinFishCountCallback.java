/*
 * Handles the reply to a fish info request: on success, takes the first entry of the list under
 * key 651 and stores its minimum and maximum gram counts on the dialog. If the gram input is open
 * and empty and the minimum is positive, the minimum is filled in.
 */
package com.cytanix.app.chat.dialog;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MinFishCountCallback extends EngineCallback {
	
	final FishCanonDialog owner;
	
	MinFishCountCallback(FishCanonDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int what, CytanixMap param) {

		// A non-zero result or a null map leaves the dialog's limits unchanged.
		if (what == 0 && param != null) {
			ArrayList<CytanixMap> listRecommend = param.getList_CytanixMap(651);
			CytanixMap item = listRecommend.get(0);
			if (null != item) {
				// 默认的鱼克（最少）：698
				owner.defaultGrams = (int) item.getLong(698);

				// 鱼克最大量：659
				owner.grams = (int) item.getLong(659);
				
				// Text already typed is never overwritten; only an empty box gets the minimum.
				if (owner.inputDialog != null) {
					// 输入框为空时，自动填入默认鱼克数
					if (DataUtil.isEmpty(owner.inputDialog.getInputText())
							&& owner.defaultGrams > 0)
						owner.inputDialog.setInputText(String.valueOf(owner.defaultGrams));
				}
			}
		}
	}
}
