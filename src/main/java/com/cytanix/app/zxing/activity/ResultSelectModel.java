/*
 * Drives the friend picker for forwarding a scanned text. It opens in single-choice mode with
 * groups listed and reads the text from the bundle's "content" entry. It then asks for
 * confirmation once a friend or group is picked.
 */
package com.cytanix.app.zxing.activity;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 转发扫描结果：选一个好友或群，确认后把文字发过去
 */
public class ResultSelectModel extends AbsSelectFriendModel {

	String mContent;

	public ResultSelectModel(CytanixActivity activity, Intent intent, ChooseListener listener) {
		super(activity, intent, listener);
	}

	@Override
	public void initFragment() {
		mISelectEvent.enterChooseSingle();
	}

	@Override
	public boolean isNeedGroup() {
		return true;
	}

	@Override
	protected void parseBundle() {
		mContent = mBundle.getString("content");
	}

	@Override
	public void singleFriendChoosed(CytanixMap chooseData) {
		// Friends and groups both carry their target under key 48, so one confirm serves both.
		confirm(chooseData.getLong(48));
	}

	@Override
	public void groupChoosed(CytanixMap chooseData) {
		confirm(chooseData.getLong(48));
	}

	private void confirm(long targetId) {
		ConfigurableDialog dialog = new ConfigurableDialog(mActivity, 1);
		dialog.setHint("确定转发给对方？");
		// The OK listener receives this model, the dialog and the chosen target; nothing is
		// forwarded before OK is pressed.
		dialog.setOkClickListener(new ResultSelectClickListener(this, dialog, targetId));
		dialog.show();
	}
}
