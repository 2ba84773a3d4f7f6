/*
 * Applies an organization's profile reply to three header labels of the detail screen. The bytes
 * under key 50 are decoded and matched against the displayed profile's code, then copied into
 * companyInfo. The type then picks the label texts. A null map, missing bytes, a different uid or
 * a blank nickname leave everything unchanged, with no toast.
 */
package com.cytanix.app.circle.circlework;

import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class CompanyTypeCallback extends EngineCallback {
	final CircleWorkEntityDetailActivity activity;
	final CytanixString companyInfo;

	CompanyTypeCallback(CircleWorkEntityDetailActivity activity, CytanixString companyInfo) {
		this.activity = activity;
		this.companyInfo = companyInfo;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		if (param == null) {
			return;
		}
		byte[] bs = param.getByteArray(50);
		if (bs == null) {
			return;
		}
		ExtendedProfileReply reply = new ExtendedProfileReply();
		reply.setData(bs);
		// Compared against the profile currently shown, so a reply for another organization is
		// dropped.
		if (activity.profile.code == reply.uid) {
			if (reply.nickname != null && reply.nickname.trim().length() > 0) {
				// Uses the same high-nibble rule as the apply route; for example, typeH 0x72
				// yields 7.
				companyInfo.companyType = (reply.typeH >> 4) & 0XF;
				companyInfo.nameThumb = reply.signature;
				companyInfo.setContent(reply.nickname);
				
				// Type 7 gets its own three label texts, and every other type shares the second
				// set.
				if (companyInfo.companyType == 7) {
					((TextView) activity.findViewById(R.id.tenet_tv)).setText("服务");
					((TextView) activity.findViewById(R.id.paper_title_tv)).setText("党报");
					((TextView) activity.findViewById(R.id.record_paper_tv)).setText("历史党报");
				} else {
					((TextView) activity.findViewById(R.id.tenet_tv)).setText("特色");
					((TextView) activity.findViewById(R.id.paper_title_tv)).setText("资讯");
					((TextView) activity.findViewById(R.id.record_paper_tv)).setText("历史资讯");
				}
			}
		}
	}
}
