/*
 * Opens InviteGroupThirdActivity when a message row is tapped. The message is read back from the
 * tapped view's tag, which the adapter sets on every bind. Types 21 and 22 map their fields
 * differently onto the same extra keys, and the message's flag is passed along as an extra. Any
 * other type, and any tag that is not a LetterMessage, does nothing.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.data.InviteGroupThirdActivity;

class InviteClickListener implements View.OnClickListener {
	
	final LetterMessageAdapter adapter;

	InviteClickListener(LetterMessageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object o = v.getTag();
		// instanceof is also false for a null tag, so a row with no message attached is ignored.
		if (o instanceof LetterMessage) {
			LetterMessage letter = (LetterMessage) o;
			if (letter.flag == 0) {
				switch (letter.displayType) {
				// For a join request, targetCode goes under code and groupCode under groupCode,
				// and the remind text is added.
				case 21:
					Intent it1 = new Intent(adapter.activity, InviteGroupThirdActivity.class);
					it1.putExtra("code", letter.targetCode);
					it1.putExtra("groupCode", letter.groupCode);
					it1.putExtra("groupName", letter.groupName);
					it1.putExtra("comeFrom", letter.comeFrom);
					it1.putExtra("desc", "MsgTypeGroupAsk");
					it1.putExtra("flag", letter.flag);
					it1.putExtra("messageremind", letter.remind);
					adapter.activity.startActivity(it1);
					break;
				// For an invitation, inviterCode goes under code and targetCode under groupCode,
				// which matches the adapter using targetCode as the group. No remind extra is
				// sent.
				case 22:
					Intent it2 = new Intent(adapter.activity, InviteGroupThirdActivity.class);
					it2.putExtra("code", letter.inviterCode);
					it2.putExtra("groupCode", letter.targetCode);
					it2.putExtra("groupName", letter.groupName);
					it2.putExtra("comeFrom", letter.comeFrom);
					it2.putExtra("desc", "MsgTypeInviteGroupAsk");
					it2.putExtra("flag", letter.flag);
					adapter.activity.startActivity(it2);
					break;
				default:
					break;
				}
			} else {
				switch (letter.displayType) {
				case 21:
					Intent it1 = new Intent(adapter.activity, InviteGroupThirdActivity.class);
					it1.putExtra("code", letter.targetCode);
					it1.putExtra("groupCode", letter.groupCode);
					it1.putExtra("groupName", letter.groupName);
					it1.putExtra("comeFrom", letter.comeFrom);
					it1.putExtra("desc", "MsgTypeGroupAsk");
					it1.putExtra("flag", letter.flag);
					it1.putExtra("messageremind", letter.remind);
					adapter.activity.startActivity(it1);
					break;
				case 22:
					Intent it2 = new Intent(adapter.activity, InviteGroupThirdActivity.class);
					it2.putExtra("code", letter.inviterCode);
					it2.putExtra("groupCode", letter.targetCode);
					it2.putExtra("groupName", letter.groupName);
					it2.putExtra("comeFrom", letter.comeFrom);
					it2.putExtra("desc", "MsgTypeInviteGroupAsk");
					it2.putExtra("flag", letter.flag);
					adapter.activity.startActivity(it2);
					break;
				default:
					break;
				}
			}
		}
	}
}
