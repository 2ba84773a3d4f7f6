/*
 * Lets the user choose where a friend's name card goes: a group or a recent chat, each through a
 * confirmation dialog, or several friends at once. parseBundle reads the card owner's code, name
 * and number from the incoming bundle, and every send path needs that code to be non-zero.
 * Choosing several friends opens a result screen that shows the preview from getFriendInfoView.
 * rightIvChoosed then sends the card to each picked friend, shows a toast and closes the activity.
 */
package com.cytanix.app.friend.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendCardSelectModel extends AbsSelectFriendModel {
	
	/**
	 * Code of the friend whose card is shared. It stays 0 when the bundle lacks it, and
	 * groupChoosed, recentlyChatChoosed and rightIvChoosed all treat 0 as a data error.
	 */
	long mNameCardCode;
	private String mFriendName;
	String mCytanixNum;

    /****************************************************************************
     * 构造函数，初始化数据
     ****************************************************************************/
	public FriendCardSelectModel(CytanixActivity activity, Intent data, ChooseListener chooseListener) {
        super(activity, data, chooseListener);
    }

	/****************************************************************************
     * 初始化控件操作
     ****************************************************************************/
    @Override
    protected boolean isNeedGroupAtRecently() {
        return false;
    }

    @Override
    protected void parseBundle() {
    	// Without a bundle the three fields keep their defaults of 0 and null.
    	if(null != mBundle) {
	    	mNameCardCode = mBundle.getLong("code", 0L);
	    	mFriendName = mBundle.getString("name");
	    	mCytanixNum = mBundle.getString("info");
    	}
    }

    @Override
    public void initFragment() {
        // Opens the picker directly in multi-select mode.
        mISelectEvent.enterChooseMulti();
    }

    @Override
    public boolean isNeedGroup() {
        return true;
    }

    /**
     * Builds the card preview for the result screen. The name and number come from the bundle when
     * present. Otherwise they are loaded by code, and the number comes from an engine request
     * whose callback receives cytanixTv.
     */
    private View getFriendInfoView() {
        View v = mActivity.getLayoutInflater().inflate(R.layout.include_friend_card_select_result, null);
        ImageView iv = (ImageView) v.findViewById(R.id.head_iv);
        CytanixApp.getInfoLoader().setIcon(iv, mNameCardCode, R.drawable.ic_default);
        TextView nameTv = (TextView) v.findViewById(R.id.name_tv);
        if(DataUtil.isNotEmpty(mFriendName)) {
        	nameTv.setText(mFriendName);
        } else {
        	CytanixApp.getInfoLoader().setName(nameTv, mNameCardCode, 0F);
        }
        TextView cytanixTv = (TextView) v.findViewById(R.id.cytanix_tv);
        if(DataUtil.isNotEmpty(mCytanixNum)) {
        	cytanixTv.setText(mCytanixNum);
        } else {
        	CytanixMap data = new CytanixMap();
        	data.put(48, mNameCardCode);
        	data.put(-30432, 3L);
        	CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_ANYFISHCODE, data, new CytanixNumCallback(this, cytanixTv));
        }
        return v;
    }

    /****************************************************************************
     * 必须重写的方法
     ****************************************************************************/

    @Override
    public void groupChoosed(CytanixMap entry) {
        String groupName = entry.getString(256);
        final long cytanixNum = entry.getLong(48);//群鱼号
        // Both the group's number and the card code must be non-zero. Otherwise only an error
        // toast appears.
        if(cytanixNum != 0 && mNameCardCode != 0) {
        	ConfigurableDialog confirmExitDialog = new ConfigurableDialog(mActivity, 1);
            if(DataUtil.isNotEmpty(groupName)) {
            	confirmExitDialog.setHint("确认发送名片到"+groupName);
            } else {
            	confirmExitDialog.setHint("确认发送名片到该群");
            }
            // The card is sent only in this listener, after the user confirms.
            confirmExitDialog.setOkClickListener(new SendCardToGroupListener(this, confirmExitDialog, cytanixNum));
        } else {
        	ToastUtil.toast("数据错误");
        }
    }

    @Override
    public void multiFriendChoosed(ArrayList<CytanixMap> data) {
    	// More than nine picks is refused with a toast. A null list still goes on to the result
    	// screen.
    	if(data != null && data.size() > 9) {
    		ToastUtil.toast("最多选择9个");
    	} else {
    		View view = getFriendInfoView();
    		mISelectEvent.enterChooseResult(view, R.string.select_friend_share_result_tip, data);
    	}
    }

    @Override
    public void recentlyChatChoosed(CytanixMap entry) {
    	String fName = entry.getString(256);
        final long fanyfishNum = entry.getLong(48);
        if(fanyfishNum != 0 && mNameCardCode != 0) {
        	ConfigurableDialog confirmExitDialog = new ConfigurableDialog(mActivity, 1);
            if(DataUtil.isNotEmpty(fName)) {
            	confirmExitDialog.setHint("确认发送名片到" + fName);
            } else {
            	// Without a name, the hint falls back to the chat's number.
            	confirmExitDialog.setHint("确认发送名片到" + fanyfishNum);
            }
            confirmExitDialog.setOkClickListener(new SendCardToFriendListener(this, confirmExitDialog, fanyfishNum));
        } else {
        	ToastUtil.toast("数据错误");
        }
    }

    @Override
    public void rightIvChoosed(ArrayList<CytanixMap> datas) {
    	if(mNameCardCode == 0) {
    		ToastUtil.toast("数据错误");
		} else {
			if(datas == null || datas.size() < 1) {
				ToastUtil.toast("请选择好友");
			} else {
				for(int i = 0; i < datas.size();i++) {
					long code = datas.get(i).getLong(48);
					// Entries with a zero code are skipped. The toast and finish below run however
					// many sends went out.
					if(code != 0) {
						MessageSender messageSender = new MessageSender();
						messageSender.sendTextWithExtra(code, 100L, mNameCardCode, "", null);
					}
				}
				ToastUtil.toast("发送成功");
				mActivity.finish();
			}
		}
    }
    
}
