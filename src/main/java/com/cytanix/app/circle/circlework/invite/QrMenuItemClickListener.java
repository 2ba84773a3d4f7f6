/*
 * Handles the QR screen's menu after closing it. Row 0 saves qrCodeLayout to workQrPath. Row 1
 * saves it to tempPath and opens friend selection with CircleWorkShareSelectModel and that path.
 * Row 2 saves it to tempPath and opens ImageShareActivity with entityCode and the path. Each
 * action goes on only when saveQrCode returns true, and other positions do nothing.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlerank.ImageShareActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;

class QrMenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final CircleWorkQRCodeActivity activity;

	QrMenuItemClickListener(CircleWorkQRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.menuPopup.getPopupWindow().dismiss();
		switch (position) {
		case 0:// 保存到手机
			// Saving to the phone uses workQrPath. Both sharing options write to the separate tempPath.
			if (activity.saveQrCode(activity.qrCodeLayout, activity.workQrPath)) {	
				activity.toast("保存成功");
			}
			break;
		case 1:// 好鱼传送
			if (activity.saveQrCode(activity.qrCodeLayout, activity.tempPath)) {
				Bundle bundle = new Bundle();
				bundle.putString("path", activity.tempPath);
				SelectFriendActivity.startSelectFriendActivity(activity,
						CircleWorkShareSelectModel.class, bundle, 0);
			}
			break;
		case 2:// 分享朋友圈
			if (activity.saveQrCode(activity.qrCodeLayout, activity.tempPath)) {
				Intent intent = new Intent(activity, ImageShareActivity.class);
				intent.putExtra("entityCode", activity.entityCode);
				intent.putExtra("path", activity.tempPath);
				activity.startActivity(intent);
			}
			break;
		}
	}
}
