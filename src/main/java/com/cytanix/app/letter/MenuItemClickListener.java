/*
 * Handles taps in the fragment's popup menu. The popup is dismissed first, then the row position
 * picks an action. Positions 0 to 2 each start an activity. Position 3 opens CycleHookFragment
 * with the pending hook count and code, zeroes them, clears the unread flag for a code derived
 * from the account, and reloads group info for matching traced letters. Other positions only
 * dismiss the menu.
 */
package com.cytanix.app.letter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.circle.circlehook.CycleHookFragment;
import com.cytanix.app.group.select.GroupCreatSelectActivity;
import com.cytanix.app.invitefriend.InviteFriendActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.app.zxing.activity.CaptureActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final LetterMainFragment fragment;
	
	MenuItemClickListener(LetterMainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.popupMenu.getPopupWindow().dismiss();
		switch (position) {
		case 0: {
			fragment.startActivity(new Intent(fragment.context, GroupCreatSelectActivity.class));
		} break;

		case 1: {
			fragment.startActivity(new Intent(fragment.context, InviteFriendActivity.class));
		} break;
		
		case 2: {
			fragment.startActivity(new Intent(fragment.context, CaptureActivity.class));
		} break;
		
		case 3: {
			Bundle bundle = new Bundle();
			bundle.putInt("count", fragment.messageCount);
			bundle.putLong("code", fragment.code);
			CommonMainActivity.startFragment(fragment.context, CycleHookFragment.class, bundle);

			fragment.messageCount = 0;
			fragment.code = 0;

			// The account code is rewritten with number 19 and type 31 through CodeUtil. This
			// builds the code that is cleared and then compared against each letter's targetCode
			// below.
			long code = fragment.app.getAccountCode();
			code = CodeUtil.setNumber(code, 19);
			code = CodeUtil.setType(code, 31);
			fragment.clearUnreadFlag(code);
			
			// Every letter whose targetCode equals that code and whose trace is nonzero triggers a
			// group-info reload; if nothing matches, nothing more happens.
			for (int i = 0; i < fragment.letters.size(); i++) {
				LetterMessage item = fragment.letters.get(i);
				if (item.targetCode == code && item.trace != 0) {
					fragment.adapter.loadGroupInfo(item.targetCode);
				}
			}
		} break;
		}
	}

}
