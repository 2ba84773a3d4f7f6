/*
 * doInWork returns saveQrImage's result. doInUI toasts the QR path only when what is 0 and the
 * data is the Integer 0, so any other outcome shows nothing.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.thread.EasyThread;

class QrPathToastTask extends EasyThread {
	
	final QrSaveClickListener parent;
	
	QrPathToastTask(QrSaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	protected void doInUI(int what, Object data) {
		if (what == 0 && (Integer)data == 0) {
			this.parent.activity.toast("保存的路径:" + FilePath.getQRPath());
		}
	}

	@Override
	protected Object doInWork() {
		return this.parent.activity.saveQrImage();
	}

}
