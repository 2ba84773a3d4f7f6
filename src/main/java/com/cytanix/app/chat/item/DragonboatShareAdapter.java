/*
 * Chat row layout for a shared boat race message. bindData fills the speed total, the coloured
 * source line and an optional paper row. It also styles the sign-up and cheer buttons by
 * data.status, and stores the message as the tag of every clickable view. onClick reads that tag
 * back and sends sign-up or cheer requests only when the same status bits allow it, or opens the
 * paper. Holders come from createHolder and are filled by initHolder before bindHolder runs.
 */
package com.cytanix.app.chat.item;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.MultiRowHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 展示比赛开赛信息
 */
public class DragonboatShareAdapter extends ChatMessageLayout implements View.OnClickListener {
	
	/**
	 * The arguments go straight to ChatMessageLayout, which provides context and chatController.
	 */
	public DragonboatShareAdapter(ChatContext chatContext, SparseArray itemLayouts, int viewType, int chatType) {
		super(chatContext, itemLayouts, viewType, chatType);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	/**
	 * Both buttons carry the data as their tag so onClick can act on the message it was bound
	 * with.
	 */
	public void bindData(ChatCommonData data, MultiRowHolder holder, int position) {
		// The tags must be set on every bind, since a recycled row would otherwise act on a
		// previous message.
		holder.textView.setTag(data);
		holder.subView.setTag(data);
		holder.textView.setOnClickListener(this);
		holder.subView.setOnClickListener(this);
		
		// ************************ 内容 ************************
		
		int totalScore = ScoreCalculator.totalScore(data.extraIntB);// 龙舟总船速
		
		// The + "" turns the int into text, so setText does not treat it as a resource id.
		holder.nameView3.setText(totalScore + "");// 总船速
		
		// The group name is wrapped in "来自\b…\b的龙舟比赛"; the span below colors only the name.
		CytanixString groupCode = CytanixApp.getInfoLoader().getName(data.groupCode);
		SpannableString groupName = new SpannableString("来自\b" + groupCode + "\b的龙舟比赛");
		// Taken from the application's resources, so the colour does not depend on the row's
		// context.
		int color = BaseApp.getApplication().getResources().getColor(R.color.common_blue_color);
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(color);
		// The span starts right after the prefix, offset 3, since "\b" counts as one char, and
		// covers exactly the name's length.
		groupName.setSpan(blueSpan, "来自\b".length(), "来自\b".length() + groupCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.countView.setText(groupName);// 来自姓名
		
		// Status 4 and 5 show the full-team label with sign-up greyed out and cheer still active.
		if (data.status == 4 || data.status == 5) {
			holder.textView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
			holder.subView.setBackgroundResource(R.drawable.btn_chat_dragonboat_cheer_selector);
			
			holder.textView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
			holder.subView.setTextColor(context.getResources().getColor(R.color.common_orange_color));
			
			holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_people_enough));
		} else if (data.status == 6 || data.status == 7) {
			holder.textView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
			holder.subView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
			
			holder.textView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
			holder.subView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
			
			holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_people_enough));// 满员
		} else {
			// For 0 to 3, bit 0 greys sign-up and bit 1 greys cheer: 0 is both active, 1 sign-up
			// done, 2 cheer done, 3 both done. Other values show both active.
			if (data.status == 0) {
				holder.textView.setBackgroundResource(R.drawable.btn_chat_dragonboat_enter_selector);
				holder.subView.setBackgroundResource(R.drawable.btn_chat_dragonboat_cheer_selector);
				
				holder.textView.setTextColor(context.getResources().getColor(R.color.common_blue_color));
				holder.subView.setTextColor(context.getResources().getColor(R.color.common_orange_color));
				
				holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_enter));// 立刻报名
			} else if (data.status == 1) {
				// Status 1 has bit 0 set, so sign-up is greyed but keeps the sign-up text, and
				// cheer stays active.
				holder.textView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
				holder.subView.setBackgroundResource(R.drawable.btn_chat_dragonboat_cheer_selector);
				
				holder.textView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
				holder.subView.setTextColor(context.getResources().getColor(R.color.common_orange_color));
				
				holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_enter));// 立刻报名
			} else if (data.status == 2) {
				holder.textView.setBackgroundResource(R.drawable.btn_chat_dragonboat_enter_selector);
				holder.subView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
				
				holder.textView.setTextColor(context.getResources().getColor(R.color.common_blue_color));
				holder.subView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
				
				holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_enter));// 立刻报名
			} else if (data.status == 3) {
				// Status 3 sets both bits, so both buttons are greyed; onClick likewise sends
				// neither request.
				holder.textView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
				holder.subView.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
				
				holder.textView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
				holder.subView.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
				
				holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_enter));// 立刻报名
			} else {
				// Values outside 0 to 7, such as 8, get the same fully active styling as 0.
				holder.textView.setBackgroundResource(R.drawable.btn_chat_dragonboat_enter_selector);
				holder.subView.setBackgroundResource(R.drawable.btn_chat_dragonboat_cheer_selector);
				
				holder.textView.setTextColor(context.getResources().getColor(R.color.common_blue_color));
				holder.subView.setTextColor(context.getResources().getColor(R.color.common_orange_color));
				
				holder.textView.setText(context.getResources().getString(R.string.chat_dragonboat_enter));// 立刻报名
			}
		}

		// A nonzero paper code shows the paper row; zero hides it, though the listener and tag are
		// still set.
		if (data.extraLongC2 != 0) {
			holder.layoutContainer.setVisibility(View.VISIBLE);
			holder.dividerView.setVisibility(View.VISIBLE);
			
			// Fills the paper title text and image from the group code and the paper code.
			CytanixApp.getInfoLoader().setPaperTitle(holder.secondaryView, holder.imageView, data.groupCode, data.extraLongC2);
		} else {
			holder.layoutContainer.setVisibility(View.GONE);
			holder.dividerView.setVisibility(View.GONE);
		}
		// Set on every bind whether the row is shown or not; a GONE row cannot be tapped, so the
		// listener only matters when the code is nonzero.
		holder.layoutContainer.setOnClickListener(this);
		holder.layoutContainer.setTag(data);// 试卷标签
	}

	@Override
	public void bindHolder(ChatCommonData data, Object holder, int position) {
		// The cast holds because every holder is made by createHolder, which always returns a
		// MultiRowHolder.
		bindData(data, (MultiRowHolder) holder, position);
	}

	public void initView(MultiRowHolder holder, int position, View view, ViewGroup parent) {
		// Views are looked up once per inflated row and kept in the holder, so bindData only sets
		// their content.
		holder.nameView3 = (TextView) view.findViewById(R.id.chat_size_tv);
		holder.titleView = (TextView) view.findViewById(R.id.chat_seat_tv);
		holder.textView = (TextView) view.findViewById(R.id.chat_enter_tv);
		holder.subView = (TextView) view.findViewById(R.id.chat_cheer_tv);
		holder.countView = (TextView) view.findViewById(R.id.chat_from_tv);
		holder.layoutContainer = (LinearLayout) view.findViewById(R.id.chat_paper_llyt);
		holder.imageView = (ImageView) view.findViewById(R.id.chat_paper_iv);
		holder.secondaryView = (TextView) view.findViewById(R.id.chat_paper_tv);
		holder.dividerView = view.findViewById(R.id.chat_paper_line);
	}

	@Override
	public void initHolder(Object holder, int position, View view, ViewGroup parent) {
		initView((MultiRowHolder) holder, position, view, parent);
	}

	/**
	 * The left layout is used for own messages and the right layout for others.
	 */
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_dragonboat_share_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_dragonboat_share_right;
	}

	@Override
	public boolean onMessageLongClick(View view, ChatCommonData data) {
		// The result comes straight from the message sender's canHide for this message.
		return chatController.getMessageSender().canHide(data);
	}

	public MultiRowHolder newHolder() {
		return new MultiRowHolder();
	}
	
	@Override
	public void onClick(View view) {
		// The tag is always a ChatCommonData, because bindData sets one on each of the three views
		// that use this listener.
		ChatCommonData data = (ChatCommonData) view.getTag();
		
		switch (view.getId()) {
		case R.id.chat_enter_tv:// 报名
			// Sign-up is only sent below status 4 with bit 0 clear, so for 0 and 2, matching the
			// active styling.
			if (data.status < 4 && (data.status&1) != 1) {
				// Status 2 (binary 10) passes: 2 < 4 and bit 0 is clear, so the sign-up query is
				// sent. Status 1 or 3 has bit 0 set and is skipped.
				new ChatAwardHelper().queryAwardRecord(data, chatController.getChatParam().msgId);
			}
			break;
		case R.id.chat_cheer_tv:// 加油
			// Cheer checks only bit 1, so it is also sent for status 4, 5, 8 and other values
			// where that bit is clear.
			if ((data.status&2) != 2) {
				// For status 2 the cheer is skipped, since bit 1 is set. For status 1 it is sent.
				new ChatAwardHelper().submitAwardRedeem(data, chatController.getChatParam().msgId);
			}
			break;
		case R.id.chat_paper_llyt:
			// Opens the same group and paper code that bindData used for the title.
			MallUrls.openPaper(context, data.groupCode, data.extraLongC2);
			break;
		}
	}
}
