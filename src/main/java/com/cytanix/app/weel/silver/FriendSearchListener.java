/*
 * Feeds keywords from the letter drawer's search into searchFriends and ignores null keywords.
 */
package com.cytanix.app.weel.silver;

import com.cytanix.app.friend.SearchListener;

/**
 * 实现过滤方法
 */
class FriendSearchListener implements SearchListener {
		final WeelSilverFriendActivity activity;

		FriendSearchListener(WeelSilverFriendActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onFilter(String keyword) {
			if (keyword != null) {
				// Empty strings still reach the filter.
				activity.searchFriends(keyword);
			}
		}
	}
