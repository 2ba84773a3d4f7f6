/*
 * Renders one chat row for a bubble message. createView reuses or inflates the row layout, caches
 * its two text views in a holder stored as a keyed view tag, then fetches the message for the
 * position and binds the time and the content. For a bubble sent by the current account that is
 * still unread, binding also marks it read, sets the drop image on the coin animation, posts a
 * ChatStartRunnable and reports the new read state. This runs only while no animation is already
 * running.
 */
package com.cytanix.app.chat.item;

import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼信气泡界面
 */
public class BubbleAdapter extends AppItemLayout implements View.OnClickListener {
	
	public BubbleAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> layoutMap, int initPos) {
		super(chatContext, layoutMap, initPos);
	}
	
	@Override
	public View createView(int position, View convertView, ViewGroup parent, int viewType) {
		
		ChatTextHolder holder;
		// The holder is stored under the layout id as its tag key, so a recycled view from another
		// row type has no tag under that key and gets a freshly inflated layout instead.
		if(convertView == null || convertView.getTag(R.layout.listitem_chat_bubble_fish) == null){
			holder = new ChatTextHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_bubble_fish, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.chat_time_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.chat_content_tv);
			convertView.setTag(R.layout.listitem_chat_bubble_fish, holder);
		}else{
			holder = (ChatTextHolder) convertView.getTag(R.layout.listitem_chat_bubble_fish);
		}
		
		// The message is looked up by list position through the top bar, so the position must be
		// within that list's range.
		ChatCommonData message = chatController.getTopBar().getMessage(position);
		this.bindTime(message, holder);
		this.bindBubbleContent(message, holder);
		return convertView;
	}
	
	/**
	 * 绑定时间
	 */
	private void bindTime(ChatCommonData message, ChatTextHolder holder) {
		// GONE rather than INVISIBLE removes the time view's space, so rows without a time header
		// take no room for it.
		if (message.enabled) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(message.chatDateText);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 气泡内容绑定
	 */
	private void bindBubbleContent(ChatCommonData message, ChatTextHolder holder) {
		// Only extraLongD2 of 200 together with msgType 44 counts as a bubble; any other pair
		// shows both values concatenated, e.g. 12 and 7 give "127".
		if(message.extraLongD2 == 200L && message.msgType == 44){
			//气泡消息
			CytanixString name;
			// Type 5 chat ids resolve the name from that chat's member list; other ids use the
			// plain account name.
			if(CodeUtil.getType(chatController.getChatParam().msgId) == 5){
				name = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.accountCode);
			}else{
				name = CytanixApp.getInfoLoader().getName(message.accountCode);
			}
			// Appending "" turns the name into its string form, so a null name shows as "null"
			// instead of throwing.
			holder.contentView.setText(name + "");
			
			if(message.accountCode == BaseApp.getApplication().getAccountCode()){//对我个人有用
				if(message.readState == 0){
					// While the animation runs, the message stays unread so a later rebind can
					// start it. Setting readState before posting stops the next rebind of this row
					// from starting a second run.
					if(!chatController.getMessageModel().getCoinAnim().isRuning()) {
						//修改气泡状态为已读
						message.readState = 1;
						chatController.getMessageModel().getCoinAnim().setDropResourceId(R.drawable.ic_chat_bubble);
						//开始飞鱼喷水效果
						new Handler().post(new ChatStartRunnable(this));
						MessageSender sender = new MessageSender();
						// The attribute value 1 matches the read state set just above.
						sender.sendMessageAttribute(message, 1);
					}
				}
			}
		}else{
			//其他消息
			holder.contentView.setText(message.extraLongD2 + "" + message.msgType);
		}
	}
	
	/**
	 * 气泡布局点击事件
	 */
	@Override
	public void onClick(View v) {
	}
}
