/*
 * Builds the system-notice text and icon for seal and symbol events in chat. bindSealMessage
 * ignores any message whose extraLongD2 is not 1, then branches on msgType. Types 37 and 38 show
 * quoted seal names from AttributeConstant together with names from the app's info loader. Type 40
 * shows a symbol label with a fish icon. Each type picks its text by whether the message's
 * accountCode is the current user's.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.constant.AttributeConstant;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.AvatarTextHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

/**贴章成功，系统提示
 */
public class SealSuccessAdapter extends ChatMessageLayout {

	public SealSuccessAdapter(ChatContext chatController, SparseArray itemLayouts, int ident, int layoutStyle) {
		super(chatController, itemLayouts, ident, layoutStyle);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	public void bindSealMessage(ChatCommonData ncd, AvatarTextHolder holder, int position) {
		// Messages outside group 1 return before any view is touched, leaving the holder's views
		// as they were.
		if (ncd.extraLongD2 != 1) {
			return;
		}
		// A loading image is set first; each handled msgType replaces it, so any other type leaves
		// it showing.
		CytanixApp.getInfoLoader().setImageView(holder.avatarView2, R.drawable.ic_chat_fishcanon_load);
		
		if (ncd.msgType == 37) {
			
			// The seal name comes from groupKey, cast to int, and is wrapped in double quotes.
			String seal = "\""+ AttributeConstant.getSealName((int) ncd.groupKey) +"\"";
			String content = null;
			
			// When extraLongC9 and extraLongC10 are both zero, another account's message shows
			// just the quoted seal. Otherwise it adds the name loaded for extraLongC10 and the
			// seal name for extraLongC9.
			if (ncd.extraLongC9 == 0 && ncd.extraLongC10 == 0) {
				
				if (ncd.accountCode == app.getAccountCode()) {
					
					content = "\u8d34\u7ed9\u5bf9\u65b9\u4e00\u4e2a\b" + seal;
					
				} else {
					
					content = ""+ seal +"";
				}
				
				holder.textView.setText(content);
				
			} else {
				if (ncd.accountCode == app.getAccountCode()) {
					
					content = "\u8d34\u7ed9\u5bf9\u65b9\u4e00\u4e2a\b" + seal;
					
				} else {
					
					CytanixString peerName = CytanixApp.getInfoLoader().getName(ncd.extraLongC10);
					String beibi = AttributeConstant.getSealName((int) ncd.extraLongC9);
					content = seal + "" + peerName + ""+ beibi +"\"";
					
				}
				holder.textView.setText(content);
			}
			
			holder.avatarView2.setImageResource(R.drawable.ic_chat_seal_success);
			
		} else if (ncd.msgType == 38) {
			
			// Here the quoted seal name comes from extraLongC9 and the name from peerCode, rather
			// than from groupKey and extraLongC10 as in type 37.
			String seal = "\""+ AttributeConstant.getSealName((int) ncd.extraLongC9) +"\"";
			String content = null;
			CytanixString head = CytanixApp.getInfoLoader().getName(ncd.peerCode);
			if (ncd.accountCode == app.getAccountCode()) {
				
				content = seal + "" + head + "";
			} else {
				
				content = seal + "" + head + "";
			}
			holder.textView.setText(content);
			
			holder.avatarView2.setImageResource(R.drawable.ic_chat_seal_fire);
			
		} else if (ncd.msgType == 40) {
			String symbol = AttributeConstant.getSymbolLabelWithSpecies((int) ncd.extraLongC11);
			// A label that DataUtil judges empty is reset to an empty string before concatenation.
			if (DataUtil.isEmpty(symbol)) {
				symbol = "";
			}
			String content = null;
			if (ncd.accountCode == app.getAccountCode()) {
				
				content = "\u60a8\u8d60\u9001\u7ed9\u5bf9\u65b9\u4e00\u4e2a\b\""+ symbol +"";
				
			} else {
				
				content = ""+ symbol +"";
				
			}
			holder.textView.setText(content);
			
			// The icon uses the fish code derived from extraLongC11, the same value that chose the
			// symbol label.
			long fishCode = CodeUtil.getRealFishCode(ncd.extraLongC11);
			CytanixApp.getInfoLoader().setIcon(holder.avatarView2, fishCode);
		}
	}

	@Override
	public void bindHolder(ChatCommonData ncd, Object obj, int position) {
		bindSealMessage(ncd, (AvatarTextHolder) obj, position);
	}

	public void findHolderViews(AvatarTextHolder holder, int position, View contentView, ViewGroup parent) {
		holder.avatarView2 = (ImageView) contentView.findViewById(R.id.chat_fish_canon_iv);
		holder.textView = (TextView) contentView.findViewById(R.id.chat_fish_canon_text_tv);
	}

	@Override
	public void initHolder(Object obj, int position, View contentView, ViewGroup parent) {
		findHolderViews((AvatarTextHolder) obj, position, contentView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_seal_success_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_seal_success_right;
	}

	@Override
	public boolean onMessageLongClick(View view, ChatCommonData message) {
		return chatController.getMessageSender().canQuote(message);
	}

	public AvatarTextHolder newHolder() {
		return new AvatarTextHolder();
	}

}
