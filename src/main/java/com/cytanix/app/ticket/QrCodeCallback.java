/*
 * Handles the QR-code generation reply: on success it opens TicketShowActivity with the returned
 * image bytes, otherwise it shows the message that matches the result code.
 */
package com.cytanix.app.ticket;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.ticket.qrcode.TicketShowActivity;

class QrCodeCallback extends EngineCallback {

	final TicketMainActivity activity;
	
	QrCodeCallback(TicketMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap receive) {
		switch (resultCode) {
		case 0:
			// With no reply map, or no bytes under key 651, a success code does nothing visible.
			if(receive != null){
				
				byte[] img = receive.getByteArray(651);
				
				if(img != null){
					Intent ticketCode = new Intent(activity, TicketShowActivity.class);
					ticketCode.putExtra("content", img);
					// Request code 2 keeps this return apart from the shop picker, which is
					// started with request code 1.
					activity.startActivityForResult(ticketCode, 2);
				}
			}
			break;
		case 2:
			activity.toast("鱼票类型未定义");
			break;
		case 522:
			activity.toast("您已不是该商家的鱼票管理员");
			break;
		case 537:
			activity.toast("鱼数范围错误");
			break;
		case 538:
			activity.toast("股票数范围错误");
			break;
		case 539:
			activity.toast("输入数据有误");
			break;
		case 542:
			activity.toast("账户鱼数不足，请先补充鱼数");
			break;
		case 2688:
			activity.toast("角色错误，打印权限过期或已不是该商家管理员");
			break;
		default:
			// Unlisted codes pass the numeric code along with the generic failure text.
			activity.toast("生成二维码失败", resultCode);
			break;
		}
	}
}
