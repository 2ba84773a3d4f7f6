/*
 * On a successful reply with a map, serializes the reply to bytes and hex-encodes them as the
 * token query parameter of the public link. It then shares that link to WeChat with a fixed title
 * and text and a thumbnail built from the fail image. Any other outcome toasts an error together
 * with the result code.
 */
package com.cytanix.app.cupboard.game;

import cn.cytanix.nemo.util.ArrayUtil;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.constant.UIConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class ShareHelpCallback extends EngineCallback {
	final CupboardStealMainActivity	activity;
	/**
	 * Passed unchanged to the WeChat share call.
	 */
	final boolean				fromFriend;

	ShareHelpCallback(CupboardStealMainActivity activity, boolean fromFriend) {
		this.activity = activity;
		this.fromFriend = fromFriend;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 && result != null) {
			byte[] tokenBytes = result.toByteArray();
			// The token is the whole reply map in hex, so the link changes with every field the
			// reply carries.
			String url = UIConstant.getPublickUrl() + "?token=" + ArrayUtil.bytesToHexString(tokenBytes);
			String title = "来自小伙伴的帮助请求";
			String content = "呜呜呜~我被凶猛厨师抓到了!友情的小船翻不翻，就看你帮不帮我了~";
			byte[] im = DataUtil.bmp2ByteArray(
					BitmapUtil.getBitmapByRes(R.drawable.ic_steal_fail),
					25);
			FriendHelper.shareWebpageToWeChat(url, title, content, im, fromFriend);
		} else {
			activity.toast("数据错误", resultCode);
		}
	}
}
