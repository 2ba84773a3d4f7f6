/*
 * Friend-selection model that shares an image, which arrives as a byte array under the bundle key
 * "info", with whatever the user picks. Each pick handler (group, recent, multi) builds a
 * ConfigurableDialog with a confirmation message and attaches a matching listener. That listener
 * does the send, so nothing is sent until the user confirms. Selection opens on the recent list,
 * which includes groups, while the separate group list is turned off.
 */
package com.cytanix.app.ticket.select;

import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TicketSelectModel extends AbsSelectFriendModel {
	
	/**
	 * Image bytes read by parseBundle. They stay null when the bundle is absent, and each send
	 * listener decodes them on click.
	 */
	byte[] mByteArrays;
	
	public TicketSelectModel(CytanixActivity context, Intent intent, ChooseListener listener) {
		super(context, intent, listener);
	}

	@Override
	public void groupChoosed(CytanixMap chat) {
		String chatName = chat.getString(256);
		long chatCode = chat.getLong(48);
		long chatNumber = chat.getLong(706);
		ConfigurableDialog configurableDialog = new ConfigurableDialog(mActivity, 1);
		// When the string under key 256 is empty, the label comes from the info loader for
		// chatCode. The member count is appended only when it is above zero.
		if (DataUtil.isNotEmpty(chatName)) {
			if (chatNumber > 0) {
				configurableDialog.setMessage("确定发送到\n\n" + "聊天室：" + chatName + "（" + chatNumber + "）人");
			} else {
				configurableDialog.setMessage("确定发送到\n\n" + "聊天室：" + chatName);
			}
		} else {
			CytanixString name = CytanixApp.getInfoLoader().getName(chatCode);
			if (chatNumber > 0) {
				configurableDialog.setMessage("确定发送到\n\n" + "聊天室：" + name + "（" + chatNumber + "）人");
			} else {
				configurableDialog.setMessage("确定发送到\n\n" + "聊天室：" + name);
			}
		}
		configurableDialog.setOnConfirmListener(new GroupSendListener(this, chatCode, configurableDialog));
		configurableDialog.show();
	}

	@Override
	public void initFragment() {
		mISelectEvent.enterChooseRecently();
	}

	@Override
	public boolean isNeedGroup() {
		return false;
	}

	@Override
	protected boolean isNeedGroupAtRecently() {
		return true;
	}
	
	@Override
	public void multiFriendChoosed(ArrayList<CytanixMap> list) {
		// A null or empty list shows no dialog at all.
		if (list != null) {
			int size = list.size();
			if (size > 0) {
				ConfigurableDialog configurableDialog = new ConfigurableDialog(mActivity, 1);
				configurableDialog.setMessage("确定发送到\n\n" + "一共选择" + size + "人");
				configurableDialog.setOnConfirmListener(new MultiSendListener(this, size, list, configurableDialog));
				configurableDialog.show();
			}
		}
	}

	@Override
	protected void parseBundle() {
		if (mBundle != null) {
			mByteArrays = mBundle.getByteArray("info");
		}
	}
	
	@Override
	public void recentlyChatChoosed(CytanixMap chat) {
		String name = chat.getString(256);
		long code = chat.getLong(48);
		ConfigurableDialog configurableDialog = new ConfigurableDialog(mActivity, 1);
		if (DataUtil.isNotEmpty(name)) {
			configurableDialog.setMessage("确定发送到\n\n" + name);
		} else {
			// With no name, the dialog shows the numeric code instead.
			configurableDialog.setMessage("确定发送到\n\n" + code);
		}
		configurableDialog.setOnConfirmListener(new RecentSendListener(this, code, configurableDialog));
		configurableDialog.show();
	}

	@Override
	protected int setSingleTitle() {
		return R.string.ticket_show_send_friend;
	}

}
