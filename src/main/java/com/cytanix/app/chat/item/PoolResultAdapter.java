/*
 * Renders a pool result message as one chat list row. It reuses or inflates the row layout and
 * keeps its views in a PoolResultHolder stored as a view tag. It then fills four counts, six
 * player name slots, the source pool line and a look-all button from the ChatCommonData at the
 * given position, read through chatController's top bar. Names are resolved through CytanixApp's
 * info loader: a member lookup scoped to the chat's msgId when CodeUtil reports type 5, and a
 * plain name lookup otherwise.
 */
package com.cytanix.app.chat.item;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.heshan.jingwu.app.R;

public class PoolResultAdapter extends AppItemLayout implements View.OnClickListener {

	public PoolResultAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> adapters, int position) {
		super(chatContext, adapters, position);
	}
	
	/**
	 * Shows the date header only when the item's enabled flag is set; GONE, unlike INVISIBLE, also
	 * removes its space from the row.
	 */
	private void bindChatTime(ChatCommonData chatCommonData, PoolResultHolder holder) {
		if (chatCommonData.enabled) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(chatCommonData.chatDateText);
		} else {
			holder.time.setVisibility(View.GONE);
		}
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent, int sign) {
		PoolResultHolder holder = null;
		// The holder is stored under the layout id as tag key, so a recycled view without that tag
		// falls through to a fresh inflate instead of a bad cast.
		if (convertView != null && convertView.getTag(R.layout.listitem_chat_pool_result) != null) {
			holder = (PoolResultHolder) convertView.getTag(R.layout.listitem_chat_pool_result);
		} else {
			holder = new PoolResultHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_pool_result, null);
			holder.time = (TextView) convertView.findViewById(R.id.chat_time_tv);
			holder.peopleCount = (TextView) convertView.findViewById(R.id.chat_pool_people_tv);
			holder.downCount = (TextView) convertView.findViewById(R.id.chat_pool_down_num_tv);
			holder.fishCount = (TextView) convertView.findViewById(R.id.chat_pool_fish_num_tv);
			holder.fishSize = (TextView) convertView.findViewById(R.id.chat_pool_fish_size_tv);
			holder.masterName = (TextView) convertView.findViewById(R.id.chat_pool_master_tv);
			holder.powerName = (TextView) convertView.findViewById(R.id.chat_pool_power_tv);
			holder.sadAngleName = (TextView) convertView.findViewById(R.id.chat_pool_sad_angle_tv);
			holder.loserName = (TextView) convertView.findViewById(R.id.chat_pool_loser_tv);
			holder.visitorName = (TextView) convertView.findViewById(R.id.chat_pool_visitor_tv);
			holder.goodAngleName = (TextView) convertView.findViewById(R.id.chat_pool_good_angle_tv);
			holder.lookAllButton = (Button) convertView.findViewById(R.id.chat_pool_look_all_btn);
			holder.poolName = (TextView) convertView.findViewById(R.id.chat_pool_name_tv);
			convertView.setTag(R.layout.listitem_chat_pool_result, holder);
		}
		// Every bind re-reads the item, so every field below must be written on each call or a
		// recycled row would keep another message's values.
		ChatCommonData h = chatController.getTopBar().getMessage(position);
		bindChatTime(h, holder);
		
		// All four counts go through the same formatter with the same three drawable ids; only the
		// source field differs.
		PoolDisplayUtils.setFormattedCount(holder.peopleCount, h.extraLongA3, R.drawable.ic_cycle_tide_share_match_over_circle, R.drawable.ic_cycle_tide_share_match_over_circle_wan, R.drawable.ic_cycle_tide_share_match_over_circle_yi);
		PoolDisplayUtils.setFormattedCount(holder.downCount, h.extraLongA10, R.drawable.ic_cycle_tide_share_match_over_circle, R.drawable.ic_cycle_tide_share_match_over_circle_wan, R.drawable.ic_cycle_tide_share_match_over_circle_yi);
		PoolDisplayUtils.setFormattedCount(holder.fishCount, h.extraLongA11, R.drawable.ic_cycle_tide_share_match_over_circle, R.drawable.ic_cycle_tide_share_match_over_circle_wan, R.drawable.ic_cycle_tide_share_match_over_circle_yi);
		PoolDisplayUtils.setFormattedCount(holder.fishSize, h.extraLongB7, R.drawable.ic_cycle_tide_share_match_over_circle, R.drawable.ic_cycle_tide_share_match_over_circle_wan, R.drawable.ic_cycle_tide_share_match_over_circle_yi);	
		
		// The first six lists in nestedMapLists must each exist and hold at least one map, or get
		// throws; key 48 of that first map gives the id for one slot, in the order masterName,
		// powerName, sadAngleName, loserName, visitorName, goodAngleName.
		long longAcode1 = h.nestedMapLists.get(0).get(0).getLong(48);
		long longAcode2 = h.nestedMapLists.get(1).get(0).getLong(48);
		long longAcode3 = h.nestedMapLists.get(2).get(0).getLong(48);
		long longAcode4 = h.nestedMapLists.get(3).get(0).getLong(48);
		long longAcode5 = h.nestedMapLists.get(4).get(0).getLong(48);
		long longAcode6 = h.nestedMapLists.get(5).get(0).getLong(48);
		
		// Id 0 marks an empty slot, so a fixed literal is written directly and no lookup runs;
		// writing text in both branches also clears what a recycled row showed.
		if (longAcode1 == 0) {
			holder.masterName.setText("空");
		} else {
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				CytanixApp.getInfoLoader().setMemberName(holder.masterName, chatController.getChatParam().msgId, longAcode1, 1.0F);
			} else {// 好友
				CytanixApp.getInfoLoader().setName(holder.masterName, longAcode1, 1.0F);
			}
		}
		
		// The same empty-or-lookup rule repeats for each remaining slot.
		if (longAcode2 == 0) {
			holder.powerName.setText("空");
		} else {
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				CytanixApp.getInfoLoader().setMemberName(holder.powerName, chatController.getChatParam().msgId, longAcode2, 1.0F);
			} else {// 好友
				CytanixApp.getInfoLoader().setName(holder.powerName, longAcode2, 1.0F);
			}
		}
		
		if (longAcode3 == 0) {
			holder.sadAngleName.setText("空");
		} else {
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				CytanixApp.getInfoLoader().setMemberName(holder.sadAngleName, chatController.getChatParam().msgId, longAcode3, 1.0F);
			} else {// 好友
				CytanixApp.getInfoLoader().setName(holder.sadAngleName, longAcode3, 1.0F);
			}
		}
		
		if (longAcode4 == 0) {
			holder.loserName.setText("空");
		} else {
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				CytanixApp.getInfoLoader().setMemberName(holder.loserName, chatController.getChatParam().msgId, longAcode4, 1.0F);
			} else {// 好友
				CytanixApp.getInfoLoader().setName(holder.loserName, longAcode4, 1.0F);
			}			
		}
		
		if (longAcode5 == 0) {
			holder.visitorName.setText("空");
		} else {
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				CytanixApp.getInfoLoader().setMemberName(holder.visitorName, chatController.getChatParam().msgId, longAcode5, 1.0F);
			} else {// 好友
				CytanixApp.getInfoLoader().setName(holder.visitorName, longAcode5, 1.0F);
			}
		}
		
		if (longAcode6 == 0) {
			holder.goodAngleName.setText("空");
		} else {
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				CytanixApp.getInfoLoader().setMemberName(holder.goodAngleName, chatController.getChatParam().msgId, longAcode6, 1.0F);
			} else {// 好友
				CytanixApp.getInfoLoader().setName(holder.goodAngleName, longAcode6, 1.0F);
			}
		}	
		
		// The pool owner id extraLongA4 is resolved to a returned value rather than set on a view,
		// because both its text and its length are needed for the span.
		CytanixString name;
		if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
			name = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, h.extraLongA4); 
		} else {// 好友
			name = CytanixApp.getInfoLoader().getName(h.extraLongA4);
		}
		
		// %1s is a minimum width of one, not an argument index, so the name is inserted right
		// after the two leading characters.
		String text = String.format("来自%1s的鱼塘", name);
		SpannableStringBuilder builder = new SpannableStringBuilder(text); 	                    	 
		ForegroundColorSpan  color_span = new ForegroundColorSpan(0xff16a8ef);	                    	 
		// The span runs from offset 2 to 2 plus the name length, so a 4-character name is colored
		// at offsets 2 through 5; EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take
		// the color too.
		builder.setSpan(color_span, 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.poolName.setText(builder); 
		// A new listener per bind captures this row's item, so a recycled button opens the current
		// message's lists.
		holder.lookAllButton.setOnClickListener(new PoolResultClickListener(this, h));
		return convertView;
	}

	@Override
	public void onClick(View view) {
	}

}
