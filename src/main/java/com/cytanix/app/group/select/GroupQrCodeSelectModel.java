/*
 * Selection model that sends a group QR-code image, loaded from a file path in the bundle, to the
 * chosen group or contacts. parseBundle loads the bitmap first and finishes the activity if that
 * fails. groupChoosed and multiFriendChoosed send the image and then close the activity.
 * releaseAll deletes the image file afterwards.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**
 * 选人转发
 */
public class GroupQrCodeSelectModel extends AbsSelectFriendModel {

	private CytanixActivity mActivity;
	private Bitmap qrCodeBmp;
	private String bitmapPath;

	public GroupQrCodeSelectModel(CytanixActivity activity, Intent intent, ChooseListener l) {
		super(activity, intent, l);
		this.mActivity = activity;
	}

	@Override
	public void groupChoosed(CytanixMap map) {
		if (map == null)
			return;

		// A null map or a zero value under key 48 returns quietly, with no toast and without
		// finishing.
		long code = map.getLong(48);

		if (code == 0)
			return;

		MessageSender mg = new MessageSender();

		// The bitmap loaded in parseBundle is sent as is; a new MessageSender is created for each
		// send.
		mg.sendImage(qrCodeBmp, null, code);

		ToastUtil.toast("发送成功");

		mActivity.finish();
	}
	
	@Override
	public boolean isNeedGroup() {
		return true;
	}

	@Override
	public void multiFriendChoosed(ArrayList<CytanixMap> items) {
		// The selection must hold 1 to 9 items: for example, 10 items are rejected with a toast,
		// and the activity stays open.
		if (items == null || items.size() < 1) {
			ToastUtil.toast("请先选择联系人");
			return;
		}

		if (items.size() > 9) {
			ToastUtil.toast("最多选择9个");
			return;
		}

		for (int i = 0; i < items.size(); i++) {
			long code = items.get(i).getLong(48);

			// Entries with a zero code are skipped, but the success toast and finish still follow,
			// even if every entry was skipped.
			if (code == 0)
				continue;
			MessageSender mg = new MessageSender();

			mg.sendImage(qrCodeBmp, null, code);
		}

		ToastUtil.toast("发送成功");

		mActivity.finish();
	}
	
	@Override
	public void initFragment() {
		// The selection screen starts in multi-choose mode.
		mISelectEvent.enterChooseMulti();
	}

	@Override
	public boolean isNeedFileAssistant() {
		return true;
	}

	@Override
	protected void parseBundle() {
		// A null bundle returns without a toast, leaving qrCodeBmp null.
		if (mBundle == null)
			return;
		bitmapPath = mBundle.getString("groupQrCode");
		// An empty path or a bitmap that fails to decode both show "数据错误" and finish, so the send
		// methods are not reached from this screen.
		if (DataUtil.isEmpty(bitmapPath)) {
			ToastUtil.toast("数据错误");
			mActivity.finish();
			return;
		}
		qrCodeBmp = BitmapUtil.getBitmap(bitmapPath);
		if (qrCodeBmp == null) {
			ToastUtil.toast("数据错误");
			mActivity.finish();
			return;
		}
	}
	
	@Override
	public void releaseAll() {
		super.releaseAll();
		// The image file at bitmapPath is removed when the model is released, after the base class
		// has released its own resources.
		FileUtil.deleteFile(bitmapPath);
	}
}
