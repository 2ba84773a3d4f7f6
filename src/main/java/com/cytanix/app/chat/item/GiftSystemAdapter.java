/*
 * Renders gift system messages as chat list rows and handles taps on them. createView reuses a
 * ChatBubbleHolder tagged under the layout id, then binds the optional date label and the gift
 * line for the message at that position. Tapping the gift area submits an engine request, and
 * GiftEngineCallback passes the parsed reply to bindGiftItem, which fills a ChatActionDialog and
 * wires its buttons. One adapter instance listens to every row's gift area and tells rows apart by
 * the ChatCommonData stored as the tapped view's tag.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GiftSystemAdapter extends AppItemLayout implements View.OnClickListener {

	public GiftSystemAdapter(ChatContext chatController, SparseArray<BaseItemLayout> actionMap, int type) {
		super(chatController, actionMap, type);
	}
	
	@Override
    public View createView(final int position, View convertView, ViewGroup parent, int type) {
		ChatBubbleHolder viewHolder;
		// The holder is kept under a keyed tag. A recycled view from another row type lacks that
		// tag and is inflated again instead of being cast to the wrong holder.
		if (convertView == null || convertView.getTag(R.layout.listitem_chat_gift_system) == null) {
			viewHolder = new ChatBubbleHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_gift_system, null);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.chat_time_tv);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.chat_content_tv);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.chat_fish_iv);
			viewHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.chat_gift_llyt);
			convertView.setTag(R.layout.listitem_chat_gift_system, viewHolder);
		} else {
			viewHolder = (ChatBubbleHolder) convertView.getTag(R.layout.listitem_chat_gift_system);
		}
		
		/**时间*/
		ChatCommonData dm = chatController.getTopBar().getMessage(position);
		bindTimeLabel(dm, viewHolder);
		bindGiftContent(dm, viewHolder);
		return convertView;
	}
	
	private void bindTimeLabel(ChatCommonData dm, ChatBubbleHolder viewHolder) {
		// enabled decides only whether the date header is shown and filled.
		if (dm.enabled) {
			viewHolder.titleText.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(dm.chatDateText);
		} else {
			viewHolder.titleText.setVisibility(View.GONE);
		}
	}
	
	private void bindGiftContent(ChatCommonData dm,ChatBubbleHolder viewHolder) {
		
		// Only extraLongD2 equal to 10 with msgType 42 gets the gift rendering. Any other pair
		// shows a diagnostic line and sets no background, tag or click listener in this call.
		if (dm.extraLongD2 == 10L && dm.msgType ==42) {
			
			StringBuffer sb = new StringBuffer();
			
			// Parity of itemKey picks the phrase and the icon: itemKey 4 is even and gets the
			// first phrase with the kiss icon, while 7 is odd and gets the second phrase with the
			// embrace icon.
			if (dm.itemKey % 2 == 0) {
				sb.append("亲了");
				viewHolder.iconView.setImageResource(R.drawable.ic_chat_kiss);
			} else {
				sb.append("抱了");
				viewHolder.iconView.setImageResource(R.drawable.ic_chat_embrace);
			}
			
			CytanixString sender = null;
			CytanixString receiver = null;
			
			// accountCode is used as the first name and operatorCode as the second, both resolved
			// per chat member when the chat's type code is 5.
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
				sender = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, dm.accountCode);
				receiver = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, dm.operatorCode);				
			} else {
				sender = CytanixApp.getInfoLoader().getName(dm.accountCode);
				receiver = CytanixApp.getInfoLoader().getName(dm.operatorCode);
			}
			
			// Integer division. extraValueB 35 gives count 3, so the text ends with x3 and the _2
			// background is used. Values 10 to 19 give 1, and anything below 10, including 0 and
			// negatives, gives 0 or less; all of these take the shorter text with the _1
			// background.
			long count = dm.extraValueB/10;

			if (count > 1) {				
				viewHolder.countText.setText(sender + sb.toString() + receiver + "\u7684\u9c7c\u5d3dx" + count + "次");
				viewHolder.actionLayout.setBackgroundResource(R.drawable.bg_chat_gift_system_2);
			} else {				
				viewHolder.countText.setText(sender + sb.toString() + receiver + "\u7684\u9c7c\u5d3d");
				viewHolder.actionLayout.setBackgroundResource(R.drawable.bg_chat_gift_system_1);
			}
			
			// Storing the message as the tag lets onClick recover which gift row was tapped.
			viewHolder.actionLayout.setTag(dm);
			viewHolder.actionLayout.setOnClickListener(this);
		} else {
			viewHolder.countText.setText("未处理消息msgClass：" + dm.extraLongD2 + ",msgtype:" + dm.msgType);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the gift area is handled here; bindGiftContent sets this adapter as its listener.
		switch (v.getId()) {
		case R.id.chat_gift_llyt:
			ChatCommonData dmAction = (ChatCommonData) v.getTag();
			sendGift(chatController.getChatParam().msgId, dmAction);
			break;
		}
	}
	
	/**
	 * Submits InsMsg.MSG_READ with the chat's msgId under key 48 and the message's extraLongD4
	 * under key -32750. GiftEngineCallback receives the result.
	 */
	private void sendGift(long entityCode, ChatCommonData dm) {
		CytanixMap map = new CytanixMap();
		map.put(48, entityCode);
		map.put(-32750, dm.extraLongD4);
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_READ, map, new GiftEngineCallback(this));
	}
	
	/**
	 * Fills a type 6 ChatActionDialog from the reply: the icon from goodsCode, the title from
	 * extraStringD, and hint lines from extraStringE and faceText. The stop button is hidden when
	 * accountCode equals the current user's account and shown otherwise. The cancel, ok and stop
	 * buttons each get a listener bound to this adapter and message.
	 */
	final void bindGiftItem(final ChatCommonData dm) {
		final CytanixActivity activity = chatController.getActivity();
		final ChatActionDialog dialog = new ChatActionDialog(activity, 6);
		final TextView title = dialog.getTitleTv();
		final TextView hintTwo = dialog.getHintTwoTv();
		final TextView hintThree = dialog.getHintThreeTv();
		final ImageView icon = dialog.getIconIv();
		final Button stop = dialog.getStopBtn();
		ProgressBar progressBar = dialog.getProgressBar();
		CytanixApp.getInfoLoader().setIcon(icon, dm.goodsCode);
		if (dm.accountCode == BaseApp.getApplication().getAccountCode()) {
			stop.setVisibility(View.GONE);
		} else {
			stop.setVisibility(View.VISIBLE);
		}
		
		hintTwo.setText(dm.extraStringE);
		title.setText(dm.extraStringD);
		hintThree.setText(dm.faceText);
		// The cast keeps only the low 32 bits of extraLongB1; ProgressBar then limits the value to
		// its own range.
		progressBar.setProgress((int) dm.extraLongB1);
		
		dialog.setCancelListener(new GiftDetailClickListener(this, dm));
		dialog.setOkListener(new GiftRecordClickListener(this, dm));
		stop.setOnClickListener(new JoinDialogClickListener(this, dialog, dm));
	}
}
