/*
 * Friend-picker model for sending a contact card into a chat. parseBundle reads the target chat
 * code from the launch bundle and notes whether it is a group chat, and the picker is put into
 * single-choice mode. Picking one friend opens a confirm dialog whose OK button is a
 * CardSendListener. The self entry is offered only for group chats, and multi-selection does
 * nothing.
 */
package com.cytanix.app.chat.face.faceevent;

import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

/**
 * 名片选择
 *
 */
public class FaceCardSelectModel extends AbsSelectFriendModel	 {
	/**
	 * Set only when the bundle's type is exactly groupChat; it stays false when the type is
	 * missing, empty or different.
	 */
	private boolean mIsGroup;
	/**
	 * Chat that the card goes into, read by CardSendListener; it is 0 when the bundle is null or
	 * has no code.
	 */
	long mSenderCode;

	public FaceCardSelectModel(CytanixActivity activity, Intent data, ChooseListener listen) {
		super(activity, data, listen);
	}

	@Override
	public void initFragment() {
		mISelectEvent.enterChooseSingle(); // choose single
	}

	@Override
	protected boolean isIncludeSelfAtSingleFriend() {
		// 群聊时名片包含自己
		if (mIsGroup) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isNeedGroup() {
		return false;
	}

	@Override
	public void multiFriendChoosed(ArrayList<CytanixMap> selectedList) {
	}
	
	@Override
	protected void parseBundle() {
		if (mBundle != null) {
			// MenuFaceHandler puts the current chat's msgId under this key.
			mSenderCode = mBundle.getLong("code", 0);
			String type = mBundle.getString("type");
			if (DataUtil.isNotEmpty(type)) {
				if (type.equals("groupChat")) {
					mIsGroup = true;
				}
			}
		}
	}

	@Override
	public void singleFriendChoosed(CytanixMap cytanixMap) {
		String name = cytanixMap.getString(256);
		long code = cytanixMap.getLong(48);
		
		ConfigurableDialog inviteDialog = new ConfigurableDialog(mActivity, 1);

		if (DataUtil.isNotEmpty(name)) {
			inviteDialog.setHint("发送" + name + "的名片到\n当前聊天室");
		} else {
			inviteDialog.setHint("发送该名片到\n当前聊天室");
		}
		// The card code is captured here; a zero code is only rejected later, when OK is clicked.
		inviteDialog.setOkClickListener(new CardSendListener(this, code));

		inviteDialog.show();
	}
}
