/*
 * Turns the server's recommendation reply into LetterMessage entries. Each map in the list under
 * key 651 is copied field by field into a new message and stored in the activity's
 * LetterDataLoader, and the shown list is refreshed from the store. A non-zero result only toasts
 * the code; result 0 with a null map does nothing.
 */
package com.cytanix.app.friend.add;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;

import java.util.ArrayList;

/**获取推荐好友列表的回调*/
class RecommendCallback extends EngineCallback {

	final FriendRecommendActivity activity;

	RecommendCallback(FriendRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int nResult, CytanixMap resultParam) {
		if (nResult == 0) {
			if (resultParam != null) {
				ArrayList<CytanixMap> lists = resultParam.getList_CytanixMap(651);
				for (int i = 0; i < lists.size(); i++) {
					CytanixMap cytanixMap = lists.get(i);
					LetterMessage letterMessage = new LetterMessage();
					letterMessage.code = cytanixMap.getLong(-32758);
					// updateLetter keeps one entry per target and session: the recommended person, kind 4.
					letterMessage.targetCode = letterMessage.code;
					letterMessage.session = 4;
					letterMessage.fromCode = cytanixMap.getLong(290);
					String blockMessage = cytanixMap.getString(-32764);
					letterMessage.message = blockMessage;
					// The nested map under key 650 is kept whole as infoMap.
					CytanixMap containedMap = cytanixMap.getCytanixMap(650);
					letterMessage.infoMap = containedMap;
					letterMessage.content = containedMap.getString(718);
					letterMessage.message = containedMap.getString(-32764);
					letterMessage.objectCode = cytanixMap.getLong(124);
					// time is narrowed to int, while operateTime keeps the full long read from the
					// same key.
					letterMessage.time = (int) cytanixMap.getLong(-31740); // 消息时间
					letterMessage.fromCode = cytanixMap.getLong(290);
					letterMessage.msgCode = cytanixMap.getLong(-32750);
					letterMessage.type = cytanixMap.getLong(48);
					letterMessage.state = (int) cytanixMap.getLong(660);
					letterMessage.operateTime = cytanixMap.getLong(-31740);
					letterMessage.dateText = DateUtil.getDetailDate(letterMessage.time); // 时间格式化
					// These later writes set the final message and content, both read from the
					// outer map, replacing the values taken from the nested map above.
					letterMessage.message = cytanixMap.getString(-32764);
					letterMessage.content = cytanixMap.getString(718);
					letterMessage.direction = (int) cytanixMap.getLong(662);
					// codeType comes from fromCode and drives row styling in RecommendAdapter and
					// the click branches in RowClickListener.
					letterMessage.codeType = CodeUtil.getNumber(letterMessage.fromCode);
					activity.recommendStore.updateLetter(letterMessage);
					// The copy and redraw run inside the loop, once per entry, so n entries
					// rebuild the shown list n times.
					activity.recommendStore.copyDataList(activity.recommendList);
					activity.adapter.notifyDataSetChanged();
				}
			}
		} else {
			activity.toast("获取失败:" + nResult);
		}
	}
}
