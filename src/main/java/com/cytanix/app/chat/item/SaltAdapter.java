/*
 * Renders and handles rows for a gift message whose claim state is kept in message.status.
 * bindSalt resolves names for extraLongD3 and for the sender accountCode, shows the name and icon
 * for groupCode and the value of extraLongC14, then colours the claim label by status and stores
 * the message as that label's tag. Tapping the label reads the message back from the tag. For a
 * message from another account whose status is not 1, 2 or 3, it submits a receive request, and a
 * SaltCallback then updates the label and the state.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.ImageTextGroupHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class SaltAdapter extends ChatMessageLayout implements View.OnClickListener{

	public SaltAdapter(ChatContext chatContext, SparseArray layoutMap, int initPos, int count) {
		super(chatContext, layoutMap, initPos, count);
	}

	@Override
	public Object createHolder() {
		return createHolder4();
	}

	@Override
	public void bindHolder(ChatCommonData message, Object holder, int position) {
		bindSalt(message, (ImageTextGroupHolder) holder, position);
	}
	
	public void bindSalt(final ChatCommonData message, ImageTextGroupHolder holder, int position) {
		
		CytanixString giveName, myName;
		// Type 5 chat ids resolve both names within that chat's member list; other ids use plain
		// account names.
		if(CodeUtil.getType(chatController.getChatParam().msgId) == 5){
			giveName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.extraLongD3);
			myName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.accountCode);
		}else{
			giveName = CytanixApp.getInfoLoader().getName(message.extraLongD3);
			myName = CytanixApp.getInfoLoader().getName(message.accountCode);
		}
		
		String giveMsg = "";
		// For the account's own message the label shows the extraLongD3 name; for others it shows
		// the sender name followed by a fixed suffix.
		if(message.accountCode == app.getAccountCode()){
			giveMsg = "" + giveName + "";
		}else{
			giveMsg = myName + "\u8d60\u9001\u7ed9\u60a8\u4e00\u6761\u94f6\u9c7c";
		}
		holder.nameView10.setText(giveMsg);
		
		// groupCode keys both the name lookup and the icon, so the two always describe the same
		// entity.
		CytanixString saltName = CytanixApp.getInfoLoader().getName(message.groupCode);
		holder.timeView8.setText(saltName+"");
		CytanixApp.getInfoLoader().setIcon(holder.imageView, message.groupCode);
		
		holder.contentView4.setText(message.extraLongC14+"");
		
		// Listener and tag are set on every bind, so a recycled row's label carries this row's
		// message and not the one it showed before.
		holder.statusView3.setOnClickListener(this);
		holder.statusView3.setTag(message);
		String saltText = "";
		// Status 1 is neutral in both branches. For own messages every other status is red. For
		// others' messages, 2 and 3 are also neutral and only the remaining values, such as 0, are
		// red.
		if(message.accountCode == app.getAccountCode()){
			if(message.status == 1){
				saltText = "";
				holder.statusView3.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			}else{
				saltText = "";
				holder.statusView3.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_text_red_color));
			}
		}else{
			if(message.status == 1){
				saltText = "";
				holder.statusView3.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			}else if(message.status == 2){
				saltText = "";
				holder.statusView3.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			}else if(message.status == 3){
				saltText = "";
				holder.statusView3.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_item_text_value_color));
			}else{
				saltText = "";
				holder.statusView3.setTextColor(BaseApp.getApplication().getResources().getColor(R.color.common_text_red_color));
			}
		}
		// The text is applied once after the branches, so every status path goes through this
		// single call.
		holder.statusView3.setText(saltText);
	}
	
	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		// The cast relies on the holder coming from createHolder4; another holder type throws
		// ClassCastException.
		this.initSaltHolder((ImageTextGroupHolder) holder, position, convertView, parent);
	}
	
	public void initSaltHolder(ImageTextGroupHolder holder, int viewType, View convertView, ViewGroup parent) {
		holder.nameView10 = (TextView) convertView.findViewById(R.id.chat_salt_tv);//赠送信息
		holder.imageView = (ImageView) convertView.findViewById(R.id.chat_salt_entity_iv);//赠送物品主体icon
		holder.timeView8 = (TextView) convertView.findViewById(R.id.chat_salt_entity_tv);//赠送物品主体名称
		holder.contentView4 = (TextView) convertView.findViewById(R.id.chat_salt_weight_tv);//重量
		holder.statusView3 = (TextView) convertView.findViewById(R.id.chat_salt_get_tv);//领取标志
	}
	
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_salt_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_salt_right;
	}

	public ImageTextGroupHolder createHolder4() {
		return new ImageTextGroupHolder();
	}

	//领取监听
	@Override
	public void onClick(View v) {
		// Only the claim label's id is handled, because bindSalt registers this adapter as
		// listener on that label alone.
		switch (v.getId()) {
		case R.id.chat_salt_get_tv:
			ChatCommonData message = (ChatCommonData) v.getTag();
			//判断领取条件
			if(message.accountCode != app.getAccountCode()){
				if(message.status != 1 &&
						message.status != 2 &&
						message.status != 3){
					if(message.accountCode != app.getAccountCode()){
						CytanixMap param = new CytanixMap();
						param.put(-32758, message.accountCode);// 赠送者code
						param.put(656, message.extraLongC13);// 赠送物品entitycode
						param.put(691, message.itemKey);//对应的消息itemKey
						// The callback gets the tapped view and the message, so it can relabel
						// this label and send the resulting state once the engine replies.
						CytanixApp.getEngineLoader().submit(0, InsWeel.WEEL_FISH_SALTRECEIVE, param, new SaltCallback(this, v, message)); 
					}
				}
			}
			break;
		}
	}
}
