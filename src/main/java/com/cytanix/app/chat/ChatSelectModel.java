/*
 * Forwards one chat message, identified by the msgCode and from extras, to a group, to up to nine
 * friends, or to the user's own account as file assistant. Each choice builds a CytanixMap with
 * the message code and its source and submits Msg_Set_Transfer through the engine loader, with a
 * different callback for each kind of target. go2ChatActivity sets up the dialog that offers to
 * open the chat afterwards.
 */
package com.cytanix.app.chat;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

public class ChatSelectModel extends AbsSelectFriendModel {

	private long mMsgCode;
	long mFrom;
	private long mSenderCode;

    public ChatSelectModel(CytanixActivity mActivity, Intent mBundle, ChooseListener mISelectEvent) {
        super(mActivity, mBundle, mISelectEvent);
    }

    @Override
    protected int setMultiCheckNum() {
        return 9;
    }

    @Override
    public boolean isNeedFileAssistant() {
        // The file assistant entry is offered only when the message's sender is not the signed-in
        // account.
        return mSenderCode != BaseApp.getApplication().getAccountCode();
    }

    @Override
    public boolean isNeedGroup() {
        return true;
    }

    @Override
    protected void parseBundle() {
        if (mBundle != null) {
            mMsgCode = mBundle.getLong("msgCode", 0);
            mFrom = mBundle.getLong("from", 0);
            // Each value defaults to 0 when it is absent from the bundle.
            mSenderCode = mBundle.getLong("senderCode", 0);
        }
    }

    @Override
    public void fileAssistantChoosed() {
        CytanixMap map = new CytanixMap();
        map.put(-30461, mMsgCode);
        map.put(290, mFrom);
        // The target is the user's own account code, so the message is transferred to the user's
        // own account.
        map.put(715, BaseApp.getApplication().getAccountCode());
        CytanixApp.getEngineLoader().submit(1, InsMsg.Msg_Set_Transfer, map, new GoChatAccountCallback(this));
    }

    @Override
    public void groupChoosed(CytanixMap group) {
        if (group != null) {
            final long groupCode = group.getLong(48);
            if (groupCode != 0) {
                CytanixMap map = new CytanixMap();
                map.put(-30461, mMsgCode);
                map.put(290, mFrom);
                map.put(715, groupCode);
                CytanixApp.getEngineLoader().submit(1, InsMsg.Msg_Set_Transfer, map, new GoChatIdCallback(this, groupCode));
            }
        }
    }

    @Override
    public void multiFriendChoosed(ArrayList<CytanixMap> candidateArray) {
        if (candidateArray != null && candidateArray.size() >= 1) {
            // More than nine shows a toast and submits nothing.
            if (candidateArray.size() > 9) {
                ToastUtil.toast("最多选择9个");
            } else {
                CytanixMap map = new CytanixMap();
                map.put(-30461, mMsgCode);
                map.put(290, mFrom);

                // Every candidate code goes into the list, zero included, in candidate order.
                // GoChatSelectCallback receives the count and the original list.
                int size = candidateArray.size();
                ArrayList<Long> list = new ArrayList<Long>();
                for (int i = 0; i < size; i++) {
                    list.add(candidateArray.get(i).getLong(48));
                }

                map.putList_Long(715, list);
                EngineCallback callback = new GoChatSelectCallback(this, size, candidateArray);
                CytanixApp.getEngineLoader().submit(1, InsMsg.Msg_Set_Transfer, map, callback);
            }
        } else {
            ToastUtil.toast("请先选择转发人");
        }
    }

	final void go2ChatActivity(long groupCode) {
		// Builds a dialog with the forward-success hint. Its OK listener gets the group code and
		// the dialog, and its cancel listener gets the dialog.
		final ConfigurableDialog dialog = new ConfigurableDialog(mActivity, 1);
		dialog.setHint("转发成功，是否跳转到该聊天页面？");
		dialog.setOkClickListener(new SendUpdateClickListener(this, groupCode, dialog));
		dialog.setCancelClickListener(new CancelClickListener(this, dialog));
	}
}
