/*
 * Handles a choice in the chat preview's long-press dialog, acting on the message at
 * model.mPicPosition. Index 0 opens friend selection with the message's keys, index 1 saves the
 * image under a millisecond-timestamped file name, and index 2 acts on the stored QR result. It
 * closes model.mDialog first, so it relies on showLongDialog having set that field.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.chat.ChatSelectModel;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.zxing.AccountQrContent;

import java.text.SimpleDateFormat;
import java.util.Date;

class DialogItemClickListener implements AdapterView.OnItemClickListener {

	final ChatPreviewModel model;

	DialogItemClickListener(ChatPreviewModel model) {
		this.model = model;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		model.mDialog.dismiss();

		if (position == 0) {
			if (model.mPicInfos != null) {
				ChatCommonData data = model.mPicInfos.get(model.mPicPosition);
				if (data != null) {
					Bundle bundle = new Bundle();
					bundle.putLong("msgCode", data.itemKey);
					bundle.putLong("from", data.extraLongD5);
					SelectFriendActivity.startSelectFriendActivity(model.mActivity, ChatSelectModel.class, bundle);
				}
			}
		} else if (position == 1) {
			ChatCommonData data = model.mPicInfos.get(model.mPicPosition);
			String path = FilePath.getImagePath();
			long time = System.currentTimeMillis();
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			String filename = "baiyu_" + format.format(new Date(time)) + ".jpg";
			String filepath = path + filename;
			com.cytanix.app.widgets.media.MediaUtil.downloadImage(model.mActivity, data, filepath, true, true);
		} else if (position == 2) {// 扫一扫
			// When no code was found, index 2 is the last dialog entry, so this flag check keeps
			// it from acting; the activity closes only when handleDecodeResult returns true.
			if (model.mIsQrCodePic) {
				if (AccountQrContent.handleDecodeResult(model.mDecodeResult)) {
					model.mActivity.finish();
				}
			}
		}
	}

}
