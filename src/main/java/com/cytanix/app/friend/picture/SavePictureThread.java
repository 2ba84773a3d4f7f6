/*
 * Saves PictureActivity's pager view to a timestamped PNG and reports the outcome in a toast.
 * doInWork logs the target path and returns ViewSaver's result, which doInUI reads as a Boolean.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.thread.EasyThread;

import java.text.SimpleDateFormat;
import java.util.Date;

class SavePictureThread extends EasyThread {
	
	final PicturePhotoSaveClickListener holder;
	
	SavePictureThread(PicturePhotoSaveClickListener holder) {
		this.holder = holder;
	}

	@Override
	protected void doInUI(int resultCode, Object result) {
		// Success needs both result code 0 and a true value; anything else shows the failure
		// toast.
		if (resultCode == 0 && (Boolean) result) {
			holder.activity.toast("保存成功");
		} else {
			holder.activity.toast("保存失败");
		}
	}

	@Override
	protected Object doInWork() {
		// The file name joins the QR path, a dash, the time to the second and .png.
		String path = FilePath.getQRPath() + "-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".png";
		DebugUtil.printe("保存地址", path);
		return ViewSaver.saveView(holder.activity, holder.activity.pager, path);
	}

}
