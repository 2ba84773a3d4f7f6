/*
 * Handles the reply to accepting a message from a row's action button. On status 0 or 522 it marks
 * the message accepted, passes it to the adapter, and in the row hides the confirm button and
 * shows the result label. On 517, 564 or any other status it only shows a toast. The view must be
 * a child of the row that holds both widgets, because every lookup starts from its parent.
 */
package com.cytanix.app.letter.message;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.heshan.jingwu.app.R;

class AcceptCallback extends EngineCallback {
	final ActionClickListener outer;
	final LetterMessage message;
	final View view;
	AcceptCallback(ActionClickListener outer, LetterMessage message, View view) {
		this.outer = outer;
		this.message = message;
		this.view = view;
	}
	
	@Override
	public void callbackProcess(int nStatus, CytanixMap cytanixMap) {
		if (nStatus == 0) {
			ToastUtil.toast("接受成功");
			// The status is set before acceptMessage, so the adapter receives the message already
			// marked 1.
			message.status = 1;
			outer.adapter.acceptMessage(message);
			((View)view.getParent()).findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
			((View)view.getParent()).findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
			((TextView)((View)view.getParent()).findViewById(R.id.result_tv)).setText("已接受");
		} else if (nStatus == 522) {
			ToastUtil.toast("已接受过了");
			message.status = 1;
			outer.adapter.acceptMessage(message);
			((View)view.getParent()).findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
			((View)view.getParent()).findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
			((TextView)((View)view.getParent()).findViewById(R.id.result_tv)).setText("已接受");
		}else if (nStatus == 517) {
			// From here on, neither the message nor the row is changed.
			ToastUtil.toast("数据错误 lincode=0");
			
		} else if (nStatus == 564) {
			ToastUtil.toast("已过期");
			
		} else {
			ToastUtil.toast("接受失败");
		}
	}
};
