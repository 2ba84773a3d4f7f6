/*
 * Writes the activity's QR layout to a timestamped PNG and reports the outcome by toast. doInWork
 * builds the path and saves the view. doInUI reports success only when what is 0 and the result is
 * true.
 */
package com.cytanix.app.ticket.qrcode;

import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.thread.EasyThread;

import com.cytanix.app.friend.picture.ViewSaver;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveQrThread extends EasyThread {

	final SaveDialogListener parent;
	
	SaveQrThread(SaveDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	protected void doInUI(int what, Object result) {
		switch (what) {
		case 0:
			// Any what other than 0 counts as failure, without looking at result.
			if ((Boolean) result) {
				parent.activity.toast("保存成功");
			} else {
				parent.activity.toast("保存失败");
			}
			break;
		default:
			parent.activity.toast("保存失败");
			break;
		}
	}
	
	@Override
	protected Object doInWork() {
		// The view is looked up on first use and kept on the activity, the same field
		// captureQrBitmap fills and reuses.
		if (parent.activity.qrcodeView == null) {
			parent.activity.qrcodeView = parent.activity.findViewById(R.id.qrcode_rlyt);
		}
		String path;
		// Table codes (type 1) add the table name to the file name; tickets use only the
		// timestamp.
		if (parent.activity.type == 1) {
			path = FilePath.getQRPath() + "-" + new SimpleDateFormat("yyyy-MM-dd_mm-ss").format(new Date()) + "-" + parent.activity.name + ".png";
		} else {
			path = FilePath.getQRPath() + "-" + new SimpleDateFormat("yyyy-MM-dd_mm-ss").format(new Date()) + ".png";
		}
		return ViewSaver.saveView(parent.activity, parent.activity.qrcodeView, path);
	}
	
}
