/*
 * Shows the full text of one chat message in a full-window dialog. The message's flags pick one of
 * three renderings. When ownerAccountA is 1, the mentioned names are rebuilt into the text.
 * Otherwise, when ownerAccountB is 1, a private-mention prefix and the target's name go before the
 * content. Any other message goes through the chat's emoji helper. In both mention branches, names
 * are looked up per member of the current chat when its msgId has type code 5, and by plain
 * account otherwise.
 */
package com.cytanix.app.chat.gift.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.item.ChatWordAdapter;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.heshan.jingwu.app.R;

/**文字展示*/
public class TextDetailDialog extends CytanixDialog {

	public TextDetailDialog(Context context, ChatContext chatController, ChatCommonData dm) {
		super(context, R.style.ChatDialog);
		setContentView(R.layout.dialog_chat_text_detail);
		
		Window win = getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		win.setAttributes(lp);
		
		TextView contentTv = (TextView) findViewById(R.id.chat_text_detail_content_tv);
		ImageView back = (ImageView) findViewById(R.id.chat_actionbar_back_iv);
		TextView title = (TextView) findViewById(R.id.chat_actionbar_title_tv);
		title.setText("查看消息");
		View right = findViewById(R.id.chat_actionbar_right_iv);
		right.setVisibility(View.INVISIBLE);
		back.setOnClickListener(new TextDetailDismissListener(this));
		
		// Clears any compound drawables on the content view before text is set.
		contentTv.setCompoundDrawables(null, null, null, null);
		
		// @消息
		if (dm.ownerAccountA == 1) {
			bindMentionText(contentTv, dm, chatController);
		} else if (dm.ownerAccountB == 1) { // 悄悄@消息
			bindFaceText(contentTv, dm, chatController);
		} else { // 正常信息
			// 1.4f is passed as applyText's third argument for plain messages only.
			chatController.getEmojiHelper().applyText(contentTv, dm.content, 1.4f);
		}
	}
	
	/**
	 * Builds "悄悄@", the name for the account in extraLongD3, a \b and then the content. It
	 * prefixes ChatWordAdapter.faceTag, runs the result through ExpressionUtil.getExpressionText
	 * at the size read from resources, and finally through ChatMessageHelper.linkify.
	 */
	private void bindFaceText(TextView contentTv, ChatCommonData dm,
			ChatContext chatController) {
		StringBuffer sb = new StringBuffer();
		CytanixString accountName = null;
		if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
			accountName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, dm.extraLongD3);
		} else {
			accountName = CytanixApp.getInfoLoader().getName(dm.extraLongD3);
		}
		sb.append("悄悄@").append(accountName).append("\b").append(dm.content);
		
		// The size is stored as a string resource, so a value that is not a valid float makes
		// parseFloat throw here.
		float wh = Float.parseFloat(CytanixApp.getInstance().getResources().getString(R.string.chat_face_static_size));
		
		contentTv.setText(ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(ChatWordAdapter.faceTag + sb.toString(), wh)));
	}

	/**
	 * Leaves the view blank when itemMaps is null or empty. Otherwise it first resolves every name
	 * from each map's long under key 48. It then appends, per entry, \b, @, the name, \b and the
	 * map's string under key 718. For example, content "hi" with one entry named N and text "x"
	 * gives "hi\b@N\bx". This branch sets plain text, without emoji or link handling.
	 */
	private void bindMentionText(TextView contentTv, ChatCommonData dm, ChatContext chatController) {
		if (dm.itemMaps != null && dm.itemMaps.size() > 0) {
			CytanixString[] names = new CytanixString[dm.itemMaps.size()];
			long entityCode = chatController.getChatParam().msgId;
			for (int i = 0; i < dm.itemMaps.size(); i++) {
				CytanixMap map = dm.itemMaps.get(i);
				CytanixString name = null;
				if (CodeUtil.getType(entityCode) == 5) {
					name = CytanixApp.getInfoLoader().getMemberName(entityCode, 
							map.getLong(48));
				} else {
					name = CytanixApp.getInfoLoader().getName(map.getLong(48));
				}
				names[i] = name;
			}
			
			StringBuffer sb = new StringBuffer();
			sb.append(dm.content);
			for (int i = 0; i < dm.itemMaps.size(); i++) {
				CytanixMap map = dm.itemMaps.get(i);
				// A missing value under 718 is appended as empty text instead of "null".
				String content = map.getString(718) == null ? "" : map.getString(718);
				sb.append("\b").append("@").append(names[i]).append("\b").append(content);
			}
			
			contentTv.setText(sb.toString());
		}
	}

}
