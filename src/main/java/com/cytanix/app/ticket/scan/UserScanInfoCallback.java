/*
 * Fills the user scan screen from the query-only scan request. For ticket type 1, success turns
 * the cookie under key 820 into the activity's fishCode and asks the info loader for that fish's
 * name and icon. Failure shows a default food fish label and icon. Failure codes 523, 527, 541 and
 * 564 also disable the claim button with a reason.
 */
package com.cytanix.app.ticket.scan;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class UserScanInfoCallback extends EngineCallback {
	
	final UserScanResultActivity activity;
	
	UserScanInfoCallback(UserScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
		if(resultCode == 0 && rMap != null) {
			if (activity.ticketType == 1) {
				long cookie = rMap.getLong(820);
				DebugUtil.printe("Cookie", cookie+"");
				// FishNameReceiver compares incoming names against this value, so it must be set
				// here for a later name broadcast to reach the label.
				activity.fishCode = CodeUtil.getRealFishCode(cookie);
				TextView fishTypeTv = (TextView) activity.findViewById(R.id.fish_type_tv);
				CytanixApp.getInfoLoader().setName(fishTypeTv, activity.fishCode, 0.0F);
				ImageView fishExpenseIv = (ImageView) activity.findViewById(R.id.fish_expense_iv);
				CytanixApp.getInfoLoader().setIcon(fishExpenseIv, activity.fishCode);
			}			
		}else {
			if (activity.ticketType == 1) {
				TextView fishTypeTv = (TextView) activity.findViewById(R.id.fish_type_tv);
				fishTypeTv.setText(R.string.ticket_foodie_fish);
				ImageView fishExpenseIv = (ImageView) activity.findViewById(R.id.fish_expense_iv);
				fishExpenseIv.setImageResource(R.drawable.ic_food_fish);
			}
			switch (resultCode) {
			// 523 and 564 show the same button text.
			case 523:
				activity.disableBottomButton("已被领完或失效");
				break;
			case 527:
				activity.disableBottomButton("已领取");
				break;
			case 541:
				activity.toast("商家未设置协会或菜");
				activity.disableBottomButton("商家未设置协会或菜");
				break;
			case 564:
				activity.disableBottomButton("已被领完或失效");
				break;
			default:
				break;
			}
		}
	}

}
