/*
 * Handles the reply to WorkUrlShareActivity's default-company request: the first listed unit with
 * a non-zero code becomes the activity's company, and the info loader fills the company name view.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

import java.util.ArrayList;

class CompanyInfoCallback extends EngineCallback {

	final WorkUrlShareActivity activity;

	CompanyInfoCallback(WorkUrlShareActivity owner) {
		this.activity = owner;
	}

	@Override
	public void callbackProcess(int id, CytanixMap content) {
		if (id == 0 || id == 65637) { // 获取到数据
			if (content == null) {
				return;
			}

			ArrayList<CytanixMap> list = content.getList_CytanixMap(651);
			if (list == null || list.size() < 1) {
				return;
			}

			// 取第一个有效单位作为默认单位
			for (CytanixMap map : list) {
				long code = map.getLong(368);
				// Zero codes are skipped: for codes [0, 42, 7] the activity gets 42 and the loop
				// stops there; other reply codes, a null map or an empty list leave companyId
				// unchanged.
				if (code != 0) {
					TypeInfo type = new TypeInfo();
					type.code = code;
					activity.companyId = type.code;
					activity.companySelected = true;
					CytanixApp.getInfoLoader().setWorkCompanyName(activity.companyName, type.code, 1f);
					return;
				}
			}
		}
	}

}
