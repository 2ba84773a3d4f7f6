/*
 * Handles the server's reply to accepting a thanks gift. Codes 0 and 522 both remove the letter
 * from the owning adapter and, in the tapped view's parent, replace the confirm button with an
 * "accepted" label. Any other code only shows a failure toast. GiftThanksClickListener creates it
 * with the tapped view, so every view it changes is found through that view's parent.
 */
package com.cytanix.app.letter.message;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.heshan.jingwu.app.R;

class AcceptGiftCallback extends EngineCallback {
	final GiftThanksClickListener clickListener;
	final LetterMessage message;
	final View view;
	
	AcceptGiftCallback(GiftThanksClickListener clickListener, LetterMessage message, View view) {
		this.clickListener = clickListener;
		this.message = message;
		this.view = view;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0) {
			ToastUtil.toast("接受成功");
			clickListener.owner.removeLetter(message);
			((View) view.getParent()).findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
			((View) view.getParent()).findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
			((TextView) ((View) view.getParent()).findViewById(R.id.result_tv)).setText("已接受");
		} else if (code == 522) {
			// Code 522 means the gift was already accepted, so the row ends in the same state as
			// on success.
			ToastUtil.toast("已接受过了");
			clickListener.owner.removeLetter(message);
			((View) view.getParent()).findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
			((View) view.getParent()).findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
			((TextView) ((View) view.getParent()).findViewById(R.id.result_tv)).setText("已接受");
		} else {
			ToastUtil.toast("接受失败");
		}
	}

}
