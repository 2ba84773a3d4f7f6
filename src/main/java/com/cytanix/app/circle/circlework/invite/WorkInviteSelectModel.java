/*
 * Runs the friend selector for a business invite. It reads the entity code from the bundle, starts
 * in multi-select mode and allows groups. Picking a group opens one reused InviteDialog for that
 * group's code. Picking friends opens CircleWorkConfirmActivity with the entity and the picked
 * maps as a serializable list, and an empty pick shows a toast instead.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**
 * 业务邀请model
 */
public class WorkInviteSelectModel extends AbsSelectFriendModel {

	private long mEntityCode;
	private InviteDialog mDialog;

	public WorkInviteSelectModel(CytanixActivity activity, Intent intent, ChooseListener chooseListener) {
		super(activity, intent, chooseListener);
	}

	@Override
	protected void parseBundle() {
		if (mBundle != null) {
			// Falls back to 0 when the key is missing, and InviteConfirmClickListener then refuses
			// to send.
			mEntityCode = mBundle.getLong("key_entity_code", 0);
		}
	}

	@Override
	public void initFragment() {
		mISelectEvent.enterChooseMulti();
	}

	@Override
	public boolean isNeedGroup() {
		return true;
	}

	@Override
	public void groupChoosed(CytanixMap map) {
		if (map != null) {
			long code = map.getLong(48);
			if (code != 0) {
				// The dialog is created once, with the first group's code; later picks change its
				// title through showFor.
				if (mDialog == null) {
					mDialog = new InviteDialog(mActivity, code, mEntityCode);
				}
				// A group pick that comes while the dialog is showing is ignored.
				if (!mDialog.isShowing()) {
					mDialog.showFor(code);
				}
			}
		}
	}

	@Override
	public void multiFriendChoosed(ArrayList<CytanixMap> maps) {
		if (maps != null && maps.size() >= 1) {
			Intent intent = new Intent(mActivity, CircleWorkConfirmActivity.class);
			intent.putExtra("entity", mEntityCode);
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", maps);
			intent.putExtras(bundle);
			mActivity.startActivity(intent);
		} else {
			ToastUtil.toast("请先选择邀请者");
		}
	}

}
