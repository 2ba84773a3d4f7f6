/*
 * Renders card messages and routes taps on them, with extraLongC4 choosing among 1, 2, 3 and any
 * other value. Binding and click handling branch on the same values, so the title, name and icon a
 * row shows match the screen a tap opens. extraCodeA is both the code loaded for display and the
 * code passed on a tap. For any other extraLongC4 value, the tap also depends on the chat: if
 * CodeUtil.getType of the chat msgId is 5, it opens FriendDetailActivity with group extras;
 * otherwise it opens a detail page through FriendHelper.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.TextButtonIconHolder;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 名片聊天
 */
public class NameCardChatItem extends ChatMessageLayout {

	public NameCardChatItem(ChatContext chatController, SparseArray<BaseItemLayout> collection, int selfLayoutType, int otherLayoutType) {
		super(chatController, collection, selfLayoutType, otherLayoutType);
	}
	
	@Override
	public Object createHolder() {
		return newHolder();
	}
	
	@Override
	public void onItemClick(View v, ChatCommonData data) {
		// The checks run in order, so extraLongC4 takes precedence. The chat-type test is reached
		// only when extraLongC4 is not 1, 2 or 3.
		if (data.extraLongC4 == 1) {	// 圈内工作人员请求
			FriendHelper.openCircleWorkApply(data.extraCodeA, data.accountCode);
		} else if (data.extraLongC4 == 2) {
			// Cases 2 and 3 open the same EntityDetailActivity with extraCodeA under key "48".
			// Only case 2 adds key "660" with the value 1.
			Intent intent = new Intent(context, EntityDetailActivity.class);
			intent.putExtra("48", data.extraCodeA);
			intent.putExtra("660", 1);
			context.startActivity(intent);
		} else if (data.extraLongC4 == 3) {
			Intent intent = new Intent(context, EntityDetailActivity.class);
			intent.putExtra("48", data.extraCodeA);
			context.startActivity(intent);
		} else if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
			Intent it = new Intent(BaseApp.getApplication(), FriendDetailActivity.class);
			it.putExtra("code", data.extraCodeA);
			it.putExtra("groupcode", chatController.getChatParam().msgId);
			// The group name is taken from the action bar title view in the hosting activity, not
			// from the message data.
			TextView title = (TextView) this.chatController.getActivity().findViewById(R.id.chat_actionbar_title_tv);
			String groupName = title.getText().toString();
			it.putExtra("groupName", DataUtil.isNotEmpty(groupName) ? groupName.toString() : "");
			it.putExtra("comeFrom", "GroupChatNameCard");
			// The activity is started from the application context, and Android requires
			// FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context.
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApp.getApplication().startActivity(it);
		} else {// 跳转TA的资料页
			FriendHelper.openDetailByCode(data.extraCodeA);
		}
	}
	
	public TextButtonIconHolder newHolder() {
		return new TextButtonIconHolder();
	}
	
	public void bindNameCard(ChatCommonData data, TextButtonIconHolder holder, int position) {
		// Every kind first sets the icon from extraCodeA, and kinds 1, 2 and 3 then set it again.
		// bodyView is cleared so a recycled row does not keep old text; only kind 1 fills it.
		CytanixApp.getInfoLoader().setIcon(holder.iconView, data.extraCodeA, R.drawable.ic_default);
		holder.bodyView.setText("");
		if (data.extraLongC4 == 1) {
			holder.titleView.setText("信息");
			holder.bodyView.setText("诚挚邀请您加入");
			// Kind 1 loads the work company name and work company icon for extraCodeA, instead of
			// the name used by the other kinds.
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.timeView3, data.extraCodeA, 1.0F);
			CytanixApp.getInfoLoader().setWorkCompanyIcon(holder.iconView, data.extraCodeA, R.drawable.ic_default);
		} else if (data.extraLongC4 == 2) {
			holder.titleView.setText(R.string.stock_entitydetail__card_title);
			CytanixApp.getInfoLoader().setName(holder.timeView3, data.extraCodeA, 1.0F);
			CytanixApp.getInfoLoader().setIcon(holder.iconView, data.extraCodeA, R.drawable.ic_default);
		} else if (data.extraLongC4 == 3) {
			holder.titleView.setText(R.string.entitydetail__card_tv);
			CytanixApp.getInfoLoader().setName(holder.timeView3, data.extraCodeA, 1.0F);
			CytanixApp.getInfoLoader().setIcon(holder.iconView, data.extraCodeA, R.drawable.ic_default);
		} else {
			// For any other value of extraLongC4, only the generic title and the name are set; the
			// icon keeps the one set at the top of the method.
			holder.titleView.setText(R.string.chat_namecard);
			CytanixApp.getInfoLoader().setName(holder.timeView3, data.extraCodeA, 0.0F);
		}
	}
	
	@Override
	public void bindHolder(ChatCommonData data, Object holder, int position) {
		bindNameCard(data, (TextButtonIconHolder) holder, position);
	}
	
	public void initViews(TextButtonIconHolder holder, int position, View convertView, ViewGroup parent) {
		holder.titleView = (TextView) convertView.findViewById(R.id.chat_namecard_title_tv);
		holder.iconView = (ImageView) convertView.findViewById(R.id.chat_namecard_sendimg_iv);
		holder.timeView3 = (TextView) convertView.findViewById(R.id.chat_namecard_sendname_tv);
		holder.retryButton = (Button) convertView.findViewById(R.id.chat_namecard_invite_btn);
		holder.bodyView = (TextView) convertView.findViewById(R.id.chat_namecard_sendaccount_tv);
	}
	
	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		initViews((TextButtonIconHolder) holder, position, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_namecard_left;
	}
	
	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_namecard_right;
	}

	@Override
	public boolean onMessageLongClick(View v, ChatCommonData data) {
		return this.chatController.getMessageSender().canSave(data);
	}

}
