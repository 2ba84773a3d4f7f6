/*
 * Renders the QR layout into a PNG through its drawing cache and, if the save works, opens a
 * follow-up screen with the file path. doInWork returns 0 after a successful save and stores the
 * path in the activity's groupName field; it returns -1 on any failure or exception. doInUI reads
 * that result when what is 0. On success, mode 1 passes the path to the friend selector with the
 * group QR model and mode 2 passes it to the group QR share screen; other modes do nothing.
 */
package com.cytanix.app.setup.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.thread.EasyThread;

import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.group.detail.GroupQrShareActivity;
import com.cytanix.app.group.select.GroupQrCodeSelectModel;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class QrSaveTask extends EasyThread {
	
	final SetupCardActivity activity;
	final int mode;
	
	QrSaveTask(SetupCardActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected void doInUI(int what, Object data) {
		if (what == 0) {
			if ((Integer)data == 0) {
				if (this.mode == 1) {
					Bundle bundle = new Bundle();
					bundle.putString("groupQrCode", this.activity.groupName);
					SelectFriendActivity.startSelectFriendActivity(this.activity, GroupQrCodeSelectModel.class, bundle);
				} else if (this.mode == 2) {
					Intent intent = new Intent(this.activity, GroupQrShareActivity.class);
					intent.putExtra("groupQrCode", this.activity.groupName);
					this.activity.startActivity(intent);
				}
			} else {
				this.activity.toast("数据错误");
			}
		}
	}

	@Override
	protected Object doInWork() {
		// The layout is found once and then cached on the activity for later saves.
		if (this.activity.qrcodeLayout == null) {
			this.activity.qrcodeLayout = this.activity.findViewById(R.id.setup_card_qrcode_llyt);
		}
		
		this.activity.qrcodeLayout.setDrawingCacheEnabled(true);
		this.activity.qrcodeLayout.buildDrawingCache();
		
		Integer res;
		try {
			Bitmap qrcode = this.activity.qrcodeLayout.getDrawingCache();
			// A seconds-resolution timestamp keeps files distinct, but two saves in the same
			// second share a name.
			String name = FilePath.getQRPath() + "-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".png";
			
			if (!DataUtil.isEmpty(name) && qrcode != null) {
				boolean saveOk = BitmapUtil.saveBmpToSd(qrcode, name, 100);
				
				this.activity.qrcodeLayout.destroyDrawingCache();
				this.activity.qrcodeLayout.setDrawingCacheEnabled(false);
				
				if (saveOk) {
					this.activity.groupName = name;
					res = 0;
				} else {
					res = -1;
				}
			} else {
				res = -1;
			}
		} catch (Exception e) {
			res = -1;
		}
		return res;
	}

}
