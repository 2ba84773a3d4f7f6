/*
 * Fills one task row when its detail reply arrives. Title and remark come from the paper map under
 * key 718. Icon, name, status and company come from a station map taken from key 738, or from a
 * new map that carries entityCode when key 738 is absent. That station map is then kept in
 * holder.info.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.logic.request.WalletReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class TaskInfoCallback extends EngineCallback {

	final long code, entityCode;
	final TaskInfoHolder holder;
	final TaskMainAdapter owner;

	TaskInfoCallback(TaskMainAdapter owner, long entityCode, long code, TaskInfoHolder holder) {
		this.owner = owner;
		this.code = code;
		this.holder = holder;
		this.entityCode = entityCode;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Here code is the reply status; the constructor's code field is reached only as
		// this.code.
		if (code == 0 && result != null) {
			CytanixMap paper = result.getCytanixMap(718);
			result.addStructMap(738, WalletReply.class);
			CytanixMap station = result.getCytanixMap(738);
			if (station == null) {
				station = new CytanixMap();
				station.put(-32759, entityCode);
			}
			// The stored code overwrites key 50, which the company-name lookup below reads.
			station.put(50, this.code);
			if (paper != null) {
				station.put(658, paper);
			}
			if (paper != null) {
				holder.titleView.setText(paper.getString(256));
				holder.remarkView.setText(paper.getString(658));
			}
			CytanixApp.getInfoLoader().setIcon(holder.iconView, station.getLong(48), R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(holder.nameView, station.getLong(48), 0.0f);
			this.owner.setStatus(holder.levelView, (int) station.getLong(682));
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.companyView, station.getLong(50), 1.0f);
			// holder.info is set only on a successful reply, after the views are filled.
			holder.info = station;
		}
	}
}
