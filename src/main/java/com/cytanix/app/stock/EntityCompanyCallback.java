/*
 * Fills the shared CytanixString with the entity's company type, thumbnail and name from an
 * ExtendedProfileReply, then relabels three headers. Company type 7 gets its own set of labels,
 * and every other type gets the default set.
 */
package com.cytanix.app.stock;

import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class EntityCompanyCallback extends EngineCallback {
	final EntityDetailActivity activity;
	final CytanixString entityString;

	EntityCompanyCallback(EntityDetailActivity activity, CytanixString aString) {
		this.activity = activity;
		this.entityString = aString;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		// statusWord is never checked; only the presence of the byte array decides whether
		// anything happens.
		if (infoMap != null) {
			// 主要初始化商家共通数据
			byte[] data = infoMap.getByteArray(50);
			if (data != null) {
				ExtendedProfileReply reply = new ExtendedProfileReply();
				reply.setData(data);
				// A reply for another uid, or one with a blank nickname, leaves entityString and
				// the labels untouched.
				if (activity.entityCode == reply.uid && reply.nickname != null && reply.nickname.trim().length() > 0) {
					// Shift binds tighter than &, so this takes bits 4 to 7 of typeH; for example,
					// typeH 0x75 gives 0x7 & 0xf = 7.
					entityString.companyType = reply.typeH >> 4 & 0xf;
					entityString.nameThumb = reply.signature;
					entityString.setContent(reply.nickname);

					if (entityString.companyType == 7) {
						((TextView) activity.findViewById(R.id.entity_feature_tv)).setText("服务");
						((TextView) activity.findViewById(R.id.tv_tip2)).setText("党报");
						((TextView) activity.findViewById(R.id.entity_information_history_tv)).setText("历史党报");
					} else {
						((TextView) activity.findViewById(R.id.entity_feature_tv)).setText("特色");
						((TextView) activity.findViewById(R.id.tv_tip2)).setText("资讯");
						((TextView) activity.findViewById(R.id.entity_information_history_tv)).setText("历史资讯");
					}
				}
			}
		}
	}
}
