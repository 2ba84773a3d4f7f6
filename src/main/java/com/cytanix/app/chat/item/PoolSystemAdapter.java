/*
 * Renders pool system notices as chat rows. createView reuses or inflates the row, keeps its views
 * in a PoolSystemHolder, attaches a PoolSystemClickListener to the container, then binds time and
 * content. bindSystemContent branches on msgType: 40 builds an event sentence from extraMapB, 41
 * and 42 a rod line, 43 a bait line, and any other type sets only an icon. Each name goes through
 * the info loader, as a member of msgId when CodeUtil reports type 5 and as a plain name
 * otherwise.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class PoolSystemAdapter extends AppItemLayout implements View.OnClickListener {
	
	/**
	 * Picks the sentence by the relation value at extraMapB key 682: 5, 1 and 3 each have their
	 * own text, and any other value falls to the catch line. The (int) casts keep only the low 32
	 * bits of each long.
	 */
	private void bindEventText(ChatCommonData item, TextView label, ImageView fish) {
		CytanixString actorName;
		if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
			actorName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.accountCode);
		} else {// 好友
			actorName = CytanixApp.getInfoLoader().getName(item.accountCode);
		}	
		int chatType = (int) item.extraMapB.getLong(2570);
		int relation = (int) item.extraMapB.getLong(682);
		// The icon defaults to the one for the fish kind at key 786; only the chatType 6 case in
		// the last branch replaces it.
		int imgId = PoolDisplayUtils.getLittleFishIcon((int) item.extraMapB.getLong(786));
		if (relation == 5) {
			// %1s, %2s and %3s are minimum widths, not argument indexes, so the arguments fill the
			// placeholders in order.
			label.setText(String.format("行善积德,%1s放生了%2s%3sg", actorName, PoolDisplayUtils.getLittleFishName((int) item.extraMapB.getLong(786)), item.extraMapB.getLong(4866)));
		} else if (relation == 1) {
			CytanixString targetName;
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				// In this branch the second person's id comes from key 21 of extraMapB rather than
				// from an item field.
				targetName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.extraMapB.getLong(21));
			} else {// 好友
				targetName = CytanixApp.getInfoLoader().getName(item.extraMapB.getLong(21));
			}
			label.setText(String.format("%1s的%2s被%3s捞走了", actorName, PoolDisplayUtils.getLittleFishName((int) item.extraMapB.getLong(786)), targetName));
		} else if (relation == 3) {
			label.setText(String.format("%1s的%2s逃走了", actorName, PoolDisplayUtils.getLittleFishName((int) item.extraMapB.getLong(786))));
		} else {
			String fishType = PoolDisplayUtils.getLittleFishName((int) item.extraMapB.getLong(786));
			// chatType 6 overrides both the fish label and the icon, so it shows the bomb drawable
			// whatever value key 786 holds.
			if (chatType == 6) {
				fishType = "炸弹鱼";
				imgId = R.drawable.ic_pool_fish_bomb;
			}
			CytanixString targetName;
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				// Here the second person is the pool owner extraLongA4, the same id that the click
				// listener passes on.
				targetName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.extraLongA4);
			} else {// 好友
				targetName = CytanixApp.getInfoLoader().getName(item.extraLongA4);
			}	
			label.setText(String.format("%1s在%2s的鱼塘钓到%3sg%4s", actorName, targetName, item.extraMapB.getLong(4866), fishType));	
		}
		fish.setImageResource(imgId);
	}
	
	private void bindTime(ChatCommonData item, PoolSystemHolder holder) {
		if (item.enabled) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(item.chatDateText);
		} else {
			holder.time.setVisibility(View.GONE);
		}
	}
	
	private void bindSystemContent(PoolSystemHolder holder, ChatCommonData item) {
		CytanixString actorName, targetName;
		switch (item.msgType) {
		case 40:
			bindEventText(item, holder.content, holder.fishIcon);
			break;
		// 41 and 42 share one rod line; the icon comes from extraLongA12 cast to int.
		case 41:
		case 42:
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				actorName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.accountCode);
			} else {// 好友
				actorName = CytanixApp.getInfoLoader().getName(item.accountCode);
			}	
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				targetName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.extraLongA4);
			} else {// 好友
				targetName = CytanixApp.getInfoLoader().getName(item.extraLongA4);
			}					
			holder.content.setText(String.format("%1s在%2s的鱼塘下竿了", actorName, targetName));			
			holder.fishIcon.setImageResource(PoolDisplayUtils.getPodIcon((int) item.extraLongA12));
			break;	
		// 43 always uses a fixed icon; the actor and target come from extraLongA13 and
		// extraLongA14.
		case 43:
			holder.fishIcon.setImageResource(R.drawable.pool_eq_15);
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				actorName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.extraLongA13);
			} else {// 好友
				actorName = CytanixApp.getInfoLoader().getName(item.extraLongA13);
			}							
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				targetName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.extraLongA14);
			} else {// 好友
				targetName = CytanixApp.getInfoLoader().getName(item.extraLongA14);
			}	
			holder.content.setText(String.format("%1s给%2s加了鱼饵", actorName, targetName));	
			break;
		// Unknown types set only the icon; the content text is not written here.
		default:
			holder.fishIcon.setImageResource(R.drawable.ic_category_friend_confirm);
			break;
		}
	}

	public PoolSystemAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> adapters, int position) {
		super(chatContext, adapters, position);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent, int sign) {
		PoolSystemHolder holder = null;
		// The tag is keyed by layout id, so only views inflated for this layout reuse a holder.
		if (convertView != null && convertView.getTag(R.layout.listitem_chat_pool_system) != null) {
			holder = (PoolSystemHolder) convertView.getTag(R.layout.listitem_chat_pool_system);
		} else {
			holder = new PoolSystemHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_pool_system, null);
			holder.time = (TextView) convertView.findViewById(R.id.chat_time_tv);
			holder.content = (TextView) convertView.findViewById(R.id.chat_content_tv);
			holder.fishIcon = (ImageView) convertView.findViewById(R.id.chat_fish_iv);
			holder.nextIcon = (ImageView) convertView.findViewById(R.id.chat_next_iv);
			holder.container = convertView.findViewById(R.id.chat_pool_system_llyt);
			convertView.setTag(R.layout.listitem_chat_pool_system, holder);
		}
		ChatCommonData system = chatController.getTopBar().getMessage(position);
		// A new listener per bind carries this row's item, so a recycled container opens the
		// current pool.
		holder.container.setOnClickListener(new PoolSystemClickListener(this, system));
		
		bindTime(system, holder);
		bindSystemContent(holder, system);
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}

}
