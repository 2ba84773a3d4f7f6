/*
 * Renders an award-launch chat message row and sends taps on its three controls to
 * ChatAwardHelper. initAwardHolder looks up the views and registers this adapter as their click
 * listener. bindHolder stores the message as the tag on each clickable view and sets visibility
 * and styling from two facts: whether the current account sent the message, and its status.
 * onClick reads that tag back so it acts on the message the row currently shows. The untyped
 * initHolder and bindHolder overrides cast to TextButtonHolder, so createHolder must supply that
 * type, which it does through newHolder.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.ExpressionUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.TextButtonHolder;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Description: 领奖发起
 */
public class AwardLaunchAdapter extends ChatMessageLayout implements OnClickListener {
	
	/**
	 * Parsed once per adapter instance from a string resource and used as the expression size for
	 * the title text; a non-numeric resource value makes the constructor throw
	 * NumberFormatException.
	 */
	private float faceSize = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));

	public AwardLaunchAdapter(ChatContext chattingFrame, SparseArray layoutRegistry, int selfLayoutId, int otherLayoutId) {
		super(chattingFrame, layoutRegistry, selfLayoutId, otherLayoutId);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	/**
	 * Each call first resets visibility, backgrounds and button text to the receiver defaults,
	 * because a recycled holder may still carry the state of a previous message; the branches
	 * below then override only what differs.
	 */
	public void bindHolder(ChatCommonData message, TextButtonHolder holder, int layoutId) {
		holder.bottomLayout.setTag(message);
		holder.detailView.setTag(message);
		holder.actionButton.setTag(message);
		holder.detailView.setVisibility(View.VISIBLE);
		holder.actionButton.setVisibility(View.GONE);
		holder.bottomLayout.setVisibility(View.GONE);
		holder.detailView.setBackgroundResource(R.drawable.btn_chat_namecard_red_selector);
		holder.actionButton.setText(context.getResources().getString(R.string.chat_award_stop));
		holder.actionButton.setBackgroundResource(R.drawable.btn_chat_red);
		long accountCode = chatController.getApp().getAccountCode();
		// The sender never sees the join view. The stop button becomes visible only when sendTime
		// is 4 or 9. Status 1 turns that button gray with the ended text and shows the
		// people-selection layout, so a gray button appears only if sendTime also matched.
		if(message.accountCode == accountCode){
			holder.detailView.setVisibility(View.GONE);
			if(message.sendTime == 4 || message.sendTime == 9){
				holder.actionButton.setVisibility(View.VISIBLE);
			}
			if(message.status == 1){ //无效
				holder.actionButton.setBackgroundResource(R.drawable.btn_chat_gray);
				holder.actionButton.setText(context.getResources().getString(R.string.chat_award_activity_end));
				holder.bottomLayout.setVisibility(View.VISIBLE);
			}
		}else{//接收者
			if(message.status == 1){ //无效
				holder.detailView.setBackgroundResource(R.drawable.btn_chat_broadcast_gray_selector);
			}
		}
		// When extraMap is null the title and count are not set here.
		if (null != message.extraMap) {
			String content = message.extraMap.getString(658);
			holder.titleView.setText(ExpressionUtil.getExpressionText(content, faceSize));
			long peopleMax = message.extraMap.getLong(669); 
			// Example: joinedCount 3 and a value of 10 under key 669 show "3/10".
			holder.subtitleView.setText(message.joinedCount + "/" + peopleMax);
		}
	}
	
	public void initAwardHolder(TextButtonHolder holder, int layoutId, View convertView, ViewGroup parent) {
		holder.titleView = (TextView) convertView.findViewById(R.id.chat_award_content_tv);
		holder.subtitleView = (TextView) convertView.findViewById(R.id.chat_award_num_tv);
		holder.detailView = (TextView) convertView.findViewById(R.id.chat_award_jion_tv);
		holder.actionButton = (Button) convertView.findViewById(R.id.chat_award_stop_btn);
		holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.chat_award_people_llyt);
		// All three controls share this adapter as listener; onClick tells them apart by view id
		// and finds the message through the tag set in bindHolder.
		holder.bottomLayout.setOnClickListener(this);
		holder.detailView.setOnClickListener(this);
		holder.actionButton.setOnClickListener(this);
	}
	
	@Override
	public void bindHolder(ChatCommonData message, Object holder, int layoutId) {
		bindHolder(message, (TextButtonHolder)holder, layoutId);
	}

	@Override
	public void initHolder(Object holder, int layoutId, View convertView, ViewGroup parent) {
		initAwardHolder((TextButtonHolder) holder, layoutId, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_award_launch_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_award_launch_right;
	}
	
    @Override
	public boolean onMessageLongClick(View v, ChatCommonData message) {
		// Whether the long-click is handled depends on canEdit for this message.
		return chatController.getMessageSender().canEdit(message);
	}

	public TextButtonHolder newHolder() {
		return new TextButtonHolder();
	}
	
	@Override
	public void onClick(View v) {
		// Each case casts the tag set in bindHolder and uses a fresh ChatAwardHelper. Join and
		// select also pass the current chat's msgId; stop only requests the award info for the
		// message.
		switch (v.getId()) {
		case R.id.chat_award_jion_tv: //参与
			new ChatAwardHelper().submitAwardJoin((ChatCommonData)v.getTag(), chatController.getChatParam().msgId);
			break;
		case R.id.chat_award_people_llyt: //选人
			new ChatAwardHelper().openAwardSelect((ChatCommonData)v.getTag(), chatController.getChatParam().msgId);
			break;
		case R.id.chat_award_stop_btn: //停止
			new ChatAwardHelper().requestAwardInfo((ChatCommonData)v.getTag());
			break;
		default:
			break;
		}
	}

}
