/*
 * Handles the engine reply to the card-draw request sent by SwipeResultAdapter.drawCard. Only a
 * code 0 reply with byte arrays at both keys 651 and 696 goes further. The room bytes are parsed
 * into a RoomInfoResponse and passed to adapter.playPoker together with the card bytes and the
 * row's landCode.
 */
package com.cytanix.app.swipe.adapter;

import cn.cytanix.nemo.logic.request.RoomInfoResponse;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.result.SwipeResultData;

class DrawCardCallback extends EngineCallback {

	final SwipeResultAdapter adapter;
	final SwipeResultData result;
	
	DrawCardCallback(SwipeResultAdapter adapter, SwipeResultData result) {

		this.adapter = adapter;
		this.result = result;
	}

	@Override
	public void callbackProcess(int what, CytanixMap response) {
		if (what == 0 && response != null) {
			byte[] roomDatas = response.getByteArray(651);
			byte[] cardDatas = response.getByteArray(696);
			if (roomDatas != null && cardDatas != null) {
				RoomInfoResponse roomResponse = new RoomInfoResponse();
				roomResponse.setData(roomDatas);
				adapter.playPoker(result.landCode, roomResponse, cardDatas);
			} else {
				ToastUtil.toast("取牌失败");
			}
		} else if (what == 80) {
			ToastUtil.toast("商家已不存在");
		} else if (what == 571) {
			ToastUtil.toast("当前没有牌局空位");
		} else {
			// Reached by any code not listed above, and also by code 0 when the response is null.
			ToastUtil.toast("取牌失败");
		}
	}
}
