/*
 * Sets the multi-select right icon from the selection count. A count of zero shows the model's
 * plain icon, and a count equal to the fragment's item count shows its checked icon.
 */
package com.cytanix.app.friendselect;

/**
 * 设置选择不同数量情况下显示的加号或打勾图标
 */
class FriendSelectCountListener implements OnSelectCountListener {
	
	final SelectFriendActivity activity;
	
	FriendSelectCountListener(SelectFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectCountChanged(int size) {
		if (size == 0 ) {
			// A resource id of 0 skips the update, and counts between zero and the item count
			// leave the icon as it is.
			if (activity.mModel.setMultiRightIv() != 0) {
				activity.mRightIv.setImageResource(activity.mModel.setMultiRightIv());//加号
			}
		} else if (size == activity.mSelectFriendFragment.getItemCount() ) {
			if (activity.mModel.setMultiRightCheckedIv() != 0) {
				activity.mRightIv.setImageResource(activity.mModel.setMultiRightCheckedIv());//打勾
			}
		}
	}

}
