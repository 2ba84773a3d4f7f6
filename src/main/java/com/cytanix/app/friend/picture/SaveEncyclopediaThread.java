/*
 * doInWork writes the encyclopedia activity's pager2 view to a timestamped PNG and returns
 * ViewSaver's result. doInUI reads that result as a Boolean, together with the result code, to
 * choose the success or failure toast.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.thread.EasyThread;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveEncyclopediaThread extends EasyThread {

	final SavePictureClickListener holder;
	
	SaveEncyclopediaThread(SavePictureClickListener holder) {
		this.holder = holder;
	}

	@Override
	protected void doInUI(int resultCode, Object result) {
		// A save counts as successful only when the result code is 0 and the result is true.
		if (resultCode == 0 && (Boolean) result) {
			holder.activity.toast("保存成功");
		} else {
			holder.activity.toast("保存失败");
		}
	}

	@Override
	protected Object doInWork() {
		// The name is the QR path, a dash, the current time to the second and .png, so two saves
		// within the same second share one path.
		String path = FilePath.getQRPath() + "-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".png";
		return ViewSaver.saveView(holder.activity.mApplication, holder.activity.pager2, path);
	}
}
