/*
 * Sets the title of a paper page from an extended-profile reply. When the reply's uid matches the
 * model's element code and carries a non-blank nickname, it copies the space type, avatar and name
 * into the shared CytanixString and picks the title from the type. Every other outcome falls back
 * to the generic title.
 */
package com.cytanix.app.mall.model;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PaperInfoCallback extends EngineCallback {
	final PaperModel model;
	final CytanixString info;
	
	PaperInfoCallback(PaperModel model, CytanixString info) {
		this.model = model;
		this.info = info;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap retData) {
		if (retData != null) {
			byte[] byteData = retData.getByteArray(50);
			if (byteData != null) {
				ExtendedProfileReply response = new ExtendedProfileReply();
				response.setData(byteData);
				if (model.mElementCode == response.uid && response.nickname != null && response.nickname.trim().length() > 0) {
					// The type sits in bits 4–7 of typeH, since >> binds tighter than &: for typeH
					// 0x75, (0x75 >> 4) & 0x0f gives 7, which selects the first title below.
					info.companyType = response.typeH >> 4 & 0x0f; // 空间类型
					info.nameThumb = response.signature;// 空间头像
					info.setContent(response.nickname); // 空间名字
					if (info.companyType == 7) {
						model.mIWebView.updateTitleTv("党报");
					} else {
						model.mIWebView.updateTitleTv("资讯");
					}
					// Returning here skips the fallback title set at the end.
					return;
				}
			}
		}
		model.mIWebView.updateTitleTv("资讯");
	}
	
}
