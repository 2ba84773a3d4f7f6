/*
 * Handles the reply to a table QR refresh request. On success (rt 0 and a non-null map) it copies
 * three values from the reply into the activity and redraws the table QR code from them. Otherwise
 * it shows a failure toast with rt.
 */
package com.cytanix.app.ticket.qrcode;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.QrCodeGenerator;

class RefreshQrCallback extends EngineCallback {
	
	final TicketShowActivity activity;
	
	RefreshQrCallback(TicketShowActivity activity) {
		this.activity = activity;
	}
    	
	@Override
	public void callbackProcess(int rt, CytanixMap out) {
		if (rt == 0 && out != null) {
			activity.entityCode = out.getLong(50);
			activity.code = out.getLong(2821);
			// The token arrives as a long and is narrowed to int; TicketShowActivity later returns
			// it to its caller.
			activity.token = (int) out.getLong(713);
			String content = AccountQrContent.buildTableContent(activity.entityCode, activity.code, activity.token, activity.name);
			activity.qrcodeIv.setImageBitmap(QrCodeGenerator.createStyledQrCode(activity, content, 2));
		} else {
			activity.toast("生成桌号二维码失败", rt);
		}
	}
    	
}
