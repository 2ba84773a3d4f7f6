/*
 * Deletes the file it was built with once the logic reply reports 0; on any other result the file
 * is kept.
 */
package com.cytanix.app;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.File;

class DeleteFileCallback extends LogicCallback {

	final MainSimpleActivity activity;
	final File              file;

	DeleteFileCallback(MainSimpleActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			// The check skips a file that is already gone, and the boolean returned by delete is
			// ignored.
			if (file.exists()) {
				file.delete();
			}
		}
	}


}
