/*
 * Handles the long-press menu chosen on the picture at the model's mPicPosition. The dialog is
 * dismissed first, then the row index picks the action: a friend picker, a save to the image
 * folder, or handing the stored QR decode result on.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.chat.ChatSelectModel;
import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.zxing.AccountQrContent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The long-press menu of a circle picture: send to a friend, save, or scan its QR code.
 */
class CycleDialogItemClickListener implements AdapterView.OnItemClickListener {

	final CyclePreviewModel model;

	final ChatStringListDialog dialog;

	CycleDialogItemClickListener(CyclePreviewModel model, ChatStringListDialog dialog) {
		this.model = model;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();

		// Indexes follow the list order built in showLongDialog.
		if (position == 0) {
			// mPicPosition is the picture last long-pressed, set by CycleItemLongClickListener
			// before this dialog opened.
			ChatBaseData data = model.mPicInfos.get(model.mPicPosition);
			Bundle bundle = new Bundle();
			bundle.putLong("msgCode", data.itemKey);
			bundle.putLong("from", model.personCode);
			SelectFriendActivity.startSelectFriendActivity(model.mActivity, ChatSelectModel.class, bundle);
		} else if (position == 1) {
			ChatBaseData data = model.mPicInfos.get(model.mPicPosition);
			// The name carries the time down to milliseconds, so saves made in different
			// milliseconds get different files.
			String filename = "baiyu_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg";
			com.cytanix.app.widgets.media.MediaUtil.downloadImage(model.mActivity, data, FilePath.getImagePath() + filename, true, true);
		} else if (position == 2 && model.mIsQrCodePic) {
			if (AccountQrContent.handleDecodeResult(model.mDecodeResult)) {
				// The preview closes only when handleDecodeResult reports that it handled the
				// content.
				model.mActivity.finish();
			}
		}
	}
}
