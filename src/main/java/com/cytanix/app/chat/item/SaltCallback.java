/*
 * Handles the engine's reply to a claim request from SaltAdapter. It finds the claim label under
 * the stored view, and for each known return code it recolours the label, sends a new state for
 * the message through MessageSender, and shows either a dialog or a toast. Unknown codes only
 * toast. The state sent is 1 for code 0, 2 for 564, 570 and 8, and 3 for 522 and 542, which are
 * the status values SaltAdapter checks before allowing another claim.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class SaltCallback extends EngineCallback {
	
	/**
	 * Captured at submit time; the adapter supplies the chat controller used for name lookup and
	 * for the dialog's activity.
	 */
	final ChatCommonData message;
	final View view;
	final SaltAdapter adapter;
	
	SaltCallback(SaltAdapter adapter, View view, ChatCommonData message) {
		this.adapter = adapter;
		this.view = view;
		this.message = message;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap param) {
		// View.findViewById also matches the view itself, so the tapped label passed in is found
		// directly.
		TextView saltTv = (TextView)view.findViewById(R.id.chat_salt_get_tv);
		if (returnCode == 0) {
			saltTv.setText("");
			saltTv.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			//更新领取状态
			new MessageSender().sendMessageState(message, 1);
			//成功提示框
			ConfigurableDialog dialog = new ConfigurableDialog(adapter.chatController.getActivity(), 0);
			dialog.setHint("\u9886\u9c7c\u6210\u529f\b!\b\u5df2\u5b58\u5165\b\"\u94f6\u9c7c\"\b\u4e2d");
			dialog.setOkText("");
			// The OK listener holds this dialog so that a tap on OK can dismiss it.
			dialog.setOkClickListener(new SaltSuccessDismissListener(this, dialog));
		} else if (returnCode == 564){//超过7天
			saltTv.setText("");
			saltTv.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			//更新领取状态
			new MessageSender().sendMessageState(message, 2);
			CytanixString giveName;
			// The same type 5 rule as in the adapters picks the sender name inserted into the
			// hint.
			if(CodeUtil.getType(adapter.chatController.getChatParam().msgId) == 5){
				giveName = CytanixApp.getInfoLoader().getMemberName(adapter.chatController.getChatParam().msgId, message.accountCode);
			}else{
				giveName = CytanixApp.getInfoLoader().getName(message.accountCode);
				
			}
			ConfigurableDialog dialog = new ConfigurableDialog(adapter.chatController.getActivity(), 0);
			// The hint embeds the sender name; a null name appears as "null" through string
			// concatenation.
			dialog.setHint("\u9886\u9c7c\u5931\u8d25\b,\b\u8be5\u94f6\u9c7c\u8d85\u8fc77\u5929\b,\b\u5df2\u8fd4\u8fd8\u56de" + giveName + "\u7684\u94f6\u9c7c\u8d26\u6237\u4e2d\u3002");
			dialog.setOkText("");
			dialog.setOkClickListener(new SaltFailDismissListener(this, dialog));
		} else if (returnCode == 522){//已领取或该银鱼已失效
			ToastUtil.toast("\u60a8\u5df2\u9886\u53d6\u8fc7\u6216\u8be5\u94f6\u9c7c\u5df2\u5931\u6548", returnCode);
			saltTv.setText("");
			saltTv.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			//更新领取状态
			new MessageSender().sendMessageState(message, 3);
		} else if (returnCode == 570){//失效7天
			saltTv.setText("");
			saltTv.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			//更新领取状态
			new MessageSender().sendMessageState(message, 2);
			CytanixString giveName;
			if(CodeUtil.getType(adapter.chatController.getChatParam().msgId) == 5){
				giveName = CytanixApp.getInfoLoader().getMemberName(adapter.chatController.getChatParam().msgId, message.accountCode);
			}else{
				giveName = CytanixApp.getInfoLoader().getName(message.accountCode);
				
			}
			ConfigurableDialog dialog = new ConfigurableDialog(adapter.chatController.getActivity(), 0);
			dialog.setHint("\u9886\u9c7c\u5931\u8d25\b,\b\u8be5\u94f6\u9c7c\u8d85\u8fc77\u5929\b,\b\u5df2\u8fd4\u8fd8\u56de" + giveName + "\u7684\u94f6\u9c7c\u8d26\u6237\u4e2d\u3002");
			dialog.setOkText("");
			// Codes 570 and 564 build the same hint but attach different listener classes, each of
			// which only dismisses the dialog.
			dialog.setOkClickListener(new SaltExpireDismissListener(this, dialog));
		} else if (returnCode == 542){//数量不足
			ToastUtil.toast("\u9886\u53d6\u5931\u8d25\b,\b\u9c7c\u6570\u4e0d\u8db3", returnCode);
			saltTv.setText("");
			saltTv.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			//更新领取状态
			new MessageSender().sendMessageState(message, 3);
		} else if (returnCode == 8){ //过期
			ToastUtil.toast("\u9886\u53d6\u5931\u8d25\b,\b\u94f6\u9c7c\u5df2\u8fc7\u671f\u3002", returnCode);
			saltTv.setText("");
			saltTv.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			//更新领取状态
			new MessageSender().sendMessageState(message, 2);
		} else {
			// Any other code leaves the label and the stored state unchanged, so the label can be
			// tapped again.
			ToastUtil.toast("", returnCode);
		}
	}
}
