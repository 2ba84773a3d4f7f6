/*
 * Shows the result of joining a table's group on the table scan screen. On result 0 with a map, it
 * stores the room code from key 2048 in the activity and writes a created-or-joined greeting plus
 * a highlighted follow-up prompt. On any other result, it hides the first prompt, toasts a message
 * for the code and puts it into the second prompt.
 */
package com.cytanix.app.ticket.scan;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class JoinGroupCallback extends EngineCallback {

	final TableScanResultActivity activity;

	JoinGroupCallback(TableScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
		TextView promptTv = (TextView) activity.findViewById(R.id.prompt02_tv);
		if (resultCode == 0) {
			if (rMap != null) {
				activity.roomCode = rMap.getLong(2048);
				// Key 660 equal to 1 selects the "created" wording, and any other value selects
				// "joined".
				boolean isNewIntroducer = rMap.getLong(660) == 1;

				String tips = isNewIntroducer ? "恭喜您，成功" + "创建" : "恭喜您，成功" + "加入";
				
				((TextView) activity.findViewById(R.id.prompt_tv)).setText(tips + activity.name + "专享群!");
				
				// The colour is an ARGB int passed to highlightName along with the text.
				promptTv.setText(activity.highlightName("快去游戏-龙舌宴邂逅旁桌的TA吧!", 0xff16a8ef));
			}
		} else {
			activity.findViewById(R.id.prompt_tv).setVisibility(View.INVISIBLE);
			switch (resultCode) {
			case 517:
				activity.toast("无此桌子");
				promptTv.setText("无此桌子");
				break;
			case 527:
				activity.toast("已扫描过");
				promptTv.setText("已扫描过");
				break;
			// 531 toasts the same text as 527, but its prompt says the group was already joined.
			case 531:
				activity.toast("已扫描过");
				promptTv.setText("已加入过专享群");
				break;
			default:
				activity.toast("加入专享群失败", resultCode);
				promptTv.setText("加入专享群失败");
				break;
			}
		}
	}
}
