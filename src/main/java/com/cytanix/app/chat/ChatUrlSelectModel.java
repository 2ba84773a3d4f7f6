/*
 * Supplies the URL-sharing behaviour for the shared friend-selection screen built on
 * AbsSelectFriendModel. parseBundle requires a non-empty content URL, or else shows an error toast
 * and finishes the activity; title, article, thumbnail and picture path are read as optional
 * extras. Each choice callback opens a UrlSendDialog for mUrl, with cancel and confirm handlers
 * suited to that kind of target. initFragment opens on the recent-chats list.
 */
package com.cytanix.app.chat;

import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 分享url
 *
 */
public class ChatUrlSelectModel extends AbsSelectFriendModel {
	
	/**
	 * Required URL; once parseBundle has run without finishing the activity, it is non-empty.
	 */
	String mUrl;
	
	String mUrlTitle;
	String mUrlArticle;
	String mUrlPicPath;
	byte[] mUrlThumb;
	
	public ChatUrlSelectModel(CytanixActivity activity, Intent intent, ChooseListener listener) {
		super(activity, intent, listener);
	}
	
	@Override
	protected int setSingleTitle() {
		return R.string.cycle_share_send;
	}
	
	@Override
	protected boolean isNeedGroupAtRecently() {
		return true;
	}
	@Override
	public boolean isNeedGroup() {
		return false;
	}
	
	@Override
	protected void parseBundle() {
		// A missing bundle and an empty URL both lead to the toast and finish; the optional extras
		// are read only when the URL is present.
		if (mBundle != null) {
			mUrl = mBundle.getString("content");
			if(DataUtil.isEmpty(mUrl)) {
				ToastUtil.toast("数据错误");
				mActivity.finish();
			} else {
				mUrlTitle = mBundle.getString("urlTitle");
				mUrlArticle = mBundle.getString("urlArticle");
				mUrlThumb = mBundle.getByteArray("urlThumb");
				mUrlPicPath = mBundle.getString("urlPicPath");
			}
		} else {
			ToastUtil.toast("数据错误");
			mActivity.finish();
		}
	}
	
	@Override
	public void multiFriendChoosed(ArrayList<CytanixMap> datas) {
		if (datas != null ) {
			int size = datas.size();
			
			// A null list does nothing; 10 or more shows the limit toast; 1 to 9 opens the dialog;
			// an empty list does nothing.
			if(size > 9) {
				ToastUtil.toast("最多选择9个");
			} else if (size > 0) {
				
				UrlSendDialog dialog = new UrlSendDialog(mActivity, mUrl);
				dialog.setCancelListener(new CloseClickListener(this, dialog));
				dialog.setOkListener(new BatchSendUrlClickListener(this, dialog, size, datas));
			}
		}
	}
	
	@Override
	public void groupChoosed(CytanixMap data) {
		// Key 48 gives the code of the chosen target, which is passed to the confirm handler.
		long code = data.getLong(48);
		UrlSendDialog dialog = new UrlSendDialog(mActivity, mUrl);
		dialog.setCancelListener(new HideClickListener(this, dialog));
		dialog.setOkListener(new SendUrlClickListener(this, dialog, code));
	}
	
	@Override
	public void recentlyChatChoosed(CytanixMap data) {
		long code = data.getLong(48);
		UrlSendDialog dialog = new UrlSendDialog(mActivity, mUrl);
		dialog.setCancelListener(new DismissClickListener(this, dialog));
		dialog.setOkListener(new SendUrlToGroupClickListener(this, dialog, code));
	}
	
	@Override
	public void initFragment() {
		// The screen starts on the recent-chats list rather than the friend or group list.
		mISelectEvent.enterChooseRecently();
	}
}
