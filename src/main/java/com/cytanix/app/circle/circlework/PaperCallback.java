/*
 * Looks up the organization's paper and loads its title, or else shows a placeholder. Only codes 0
 * and 65637 are handled; any other code leaves the paper text untouched. The placeholder appears
 * when the map, the list, the nested map or the paper code is missing or zero.
 */
package com.cytanix.app.circle.circlework;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class PaperCallback extends EngineCallback {
	final CircleWorkEntityDetailActivity activity;

	PaperCallback(CircleWorkEntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		if (code == 0 || code == 65637) {
			if (param != null) {
				ArrayList<CytanixMap> list = param.getList_CytanixMap(688);
				if (list != null && list.size() > 0) {
					// Only the first list entry is read.
					CytanixMap paperAm = list.get(0).getCytanixMap(739);
					if (paperAm != null) {
						// Stored even when zero, so a zero result overwrites any earlier code.
						activity.paperCode = paperAm.getLong(59);
						if (activity.paperCode != 0L) {
							activity.loadPaperTitle();
							return;
						}
					}
				}
			}
			((TextView) activity.findViewById(R.id.paper_tv)).setText("暂无资讯");
		}
	}
}
