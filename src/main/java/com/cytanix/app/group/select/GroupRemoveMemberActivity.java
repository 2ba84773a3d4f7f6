/*
 * Screen for removing members from a group. onCreate reads the group code, token and role from the
 * intent and hosts RemoveMemberFragment, which loads, shows and multi-selects the members. The
 * title-bar confirm view is handed to the fragment. Both the back key and the title-bar back
 * button close the fragment's letter drawer first if it is open, and only otherwise leave.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 群组-删除成员界面
 */
public class GroupRemoveMemberActivity extends CytanixActivity {

	long groupCode;
	long token;
	long role;

	RemoveMemberFragment removeFragment;
	int memberCount;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			finish();
			return;
		}

		groupCode = intent.getLongExtra("groupCode", 0);
		// token and role default to 0 when absent; only groupCode is checked. The fragment later
		// sends token along with its member request.
		token = intent.getLongExtra("token", 0);
		role = intent.getLongExtra("role", 0);

		if (groupCode == 0) {
			toast("数据错误");
			finish();
			return;
		}

		setContentView(R.layout.activity_friend_select);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new RemoveMemberBackListener(this));
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("删除群成员");

		TextView confirmBtn = (TextView) findViewById(R.id.app_common_bar_right_tv);
		// The fragment gets the confirm view before it is attached, so it can wire it up as soon
		// as it is created.
		removeFragment = new RemoveMemberFragment(this, confirmBtn);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_rlyt, removeFragment);
		transaction.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LetterDrawerLayoutUtil mDrawerUtil = removeFragment.getDrawerUtil();
			// When the drawer is open, the back key only closes it and returns false without
			// calling super, so the activity stays open.
			if (mDrawerUtil != null && mDrawerUtil.isDrawerOpen()) {
				mDrawerUtil.closeDrawer();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
