/*
 * Shows dragon-boat notices in the chat list, either a join or a cheer line built from looked-up
 * names. Tapping a notice sends a MSG_READ request through the engine with the chat's msgId and
 * the message's extraLongD4. DragonboatEnterCallback parses the reply into a ChatCommonData and
 * calls showEnterDialog. That method fills a ChatActionDialog with the score, an enter button, a
 * cheer button and an optional paper row, and styles each by the reply's status bits. Each button
 * gets its own listener class, which closes the dialog and acts on the same status bits.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.heshan.jingwu.app.R;

public class DragonboatAdapter extends AppItemLayout implements View.OnClickListener {

	/**
	 * Passes everything to AppItemLayout; chatController and context used below come from the base
	 * class.
	 */
	public DragonboatAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> itemLayouts, int chatArea) {
		super(chatContext, itemLayouts, chatArea);
	}

	// status bits: 1 entered, 2 cheered, 4 full
	void showEnterDialog(ChatCommonData chat, final ChatCommonData info, final long dragonCode) {
		// The dialog needs the current activity; when there is none, the reply is dropped and
		// nothing is shown.
		BaseActivity activity = CytanixApp.getInstance().getCurrentActivity();
		if (activity != null) {
			final ChatActionDialog dialog = new ChatActionDialog(activity, 11);
			TextView scoreText = null;
			// Each dialog view is fetched and checked for null, so a dialog layout without one of
			// them just skips that part.
			if ((scoreText = dialog.getTitleTv()) != null) {
				scoreText.setText("" + ScoreCalculator.totalScore(chat.extraIntB));
			}
			
			TextView enterText = null;
			if ((enterText = dialog.getHintTwoTv()) != null) {
				// info is the tapped notice and chat is the fresh server reply. When
				// info.extraIntD is 1, bit 4 is set in the value sent to sendMessageState, and the
				// button is styled as full. chat.status itself is not changed here.
				if (info.extraIntD == 1) {
					int status = chat.status | 4;
					//更新
					new MessageSender().sendMessageState(chat, status);
					enterText.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
					enterText.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
					enterText.setText(context.getResources().getString(R.string.chat_dragonboat_people_enough));
				}else {
					// Status 4 or above shows "people enough".
					if (chat.status >= 4) {
						enterText.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
						enterText.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
						enterText.setText(context.getResources().getString(R.string.chat_dragonboat_people_enough));
					} else if ((chat.status & 1) == 1) {
						enterText.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
						enterText.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
						enterText.setText(context.getResources().getString(R.string.chat_dragonboat_enter));
					}else {
						enterText.setBackgroundResource(R.drawable.btn_chat_dragonboat_enter_selector);
						enterText.setTextColor(context.getResources().getColor(R.color.common_blue_color));
						enterText.setText(context.getResources().getString(R.string.chat_dragonboat_enter));
					}		
				}
				// The listener gets info as its target and the reply as its message, and it
				// repeats these same checks before querying.
				enterText.setOnClickListener(new DragonboatEnterClickListener(this, dialog, info, chat));
			}
			
			TextView cheerText = null;
			if ((cheerText = dialog.getHintThreeTv()) != null) {
				// Bit 2 (cheered) only mutes the button. The listener stays attached and skips the
				// redeem call by itself.
				if ((chat.status & 2) == 2) {
					cheerText.setBackgroundResource(R.drawable.btn_round_dragonboat_share);
					cheerText.setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
				}else {
					cheerText.setBackgroundResource(R.drawable.btn_chat_dragonboat_cheer_selector);
					cheerText.setTextColor(context.getResources().getColor(R.color.common_orange_color));
				}
				cheerText.setOnClickListener(new DragonboatCheerClickListener(this, dialog, chat));
			}
			
			View paperLine = dialog.getPaperLine();
			LinearLayout paperLayout = dialog.getPeopleLayout();
			ImageView paperIcon = dialog.getIconIv();
			TextView paperText = dialog.getPaperTv();
			// A nonzero extraLongC2 shows the paper divider and row, with a title loaded for
			// groupCode and extraLongC2. Zero hides both, so no listener is set.
			if (chat.extraLongC2 != 0) {
				if (paperLine != null) {
					paperLine.setVisibility(View.VISIBLE);
				}
				if (paperLayout != null) {
					paperLayout.setVisibility(View.VISIBLE);
					if (paperIcon != null && paperText != null) {
						CytanixApp.getInfoLoader().setPaperTitle(paperText, paperIcon, chat.groupCode, chat.extraLongC2);
					}
					paperLayout.setOnClickListener(new DragonboatPaperClickListener(this, dialog, chat));
				}
			}else {
				if (paperLine != null) {
					paperLine.setVisibility(View.GONE);
				}
				if (paperLayout != null) {
					paperLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	private void setSystemTip(ChatCommonData info, SystemMessageHolder holder) {
		// The explicit GONE branch is needed because holders are reused, and a recycled row could
		// otherwise keep a visible timestamp.
		if (info.enabled) {
			holder.timeText.setVisibility(View.VISIBLE);
			holder.timeText.setText(info.chatDateText);
		}else {
			holder.timeText.setVisibility(View.GONE);
		}	
	}
	
	private void bindMessageView(SystemMessageHolder holder, ChatCommonData info) {
		CytanixString name = null;
		// When the chat's msgId is of type 5, names are looked up as members of that chat;
		// otherwise the global name lookup is used.
		if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
			name = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, info.accountCode);
		}else {
			name = CytanixApp.getInfoLoader().getName(info.accountCode);
		}
		String textStr = null;
		//加入龙舟赛
		if (info.msgType == 33) {
			CytanixString groupName = null;
			if (info.groupCode != 0) {
				groupName = CytanixApp.getInfoLoader().getName(info.groupCode);
			}
			// groupName + "" turns the CytanixString into text for the empty check. With groupCode
			// 0, the sentence is built without a group name.
			if (groupName != null && DataUtil.isNotEmpty(groupName + "")) {
				textStr = name + "\b参加\b" + groupName + "的龙舟比赛";
			}else {
				textStr = name + "\b参加\b的龙舟比赛";
			}
			holder.contentText.setText(textStr);
		}else {
			long accountCode = 0;
			// The cheered account is operatorCode when nonzero, otherwise extraLongC1.
			if (info.operatorCode != 0) {
				accountCode = info.operatorCode;
			}else {
				accountCode = info.extraLongC1;
			}
			CytanixString info2 = null;
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
				info2 = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, accountCode);
			}else {
				info2 = CytanixApp.getInfoLoader().getName(accountCode);
			}
			//加油
			if (info.extraIntE == 1) {
				textStr = name + "为\b" + info2 + "\b加油\b,\b提供了0.1米距离";
			}else {//呐喊助威
				textStr = name + "为\b" + info2 + "\b呐喊助威";
			}
			holder.contentText.setText(textStr);
		}
		// Text longer than 40 characters gets the bg_chat_pool_system_2 background, and shorter
		// text gets bg_chat_pool_system_3.
		if (DataUtil.isNotEmpty(holder.contentText.getText().toString()) &&
				holder.contentText.getText().toString().length() > 40) {
			holder.container.setBackgroundResource(R.drawable.bg_chat_pool_system_2);
		}else {
			holder.container.setBackgroundResource(R.drawable.bg_chat_pool_system_3);
		}
		// The adapter itself handles the tap. The tag carries the message so that onClick can read
		// it back.
		holder.container.setOnClickListener(this);
		holder.container.setTag(info);
	}
	
	@Override
	public View createView(int position, View convertView, ViewGroup parent, int chatArea) {
		SystemMessageHolder holder = null;
		// The holder is stored under the layout id as its tag key, so a recycled view from another
		// item type lacks that tag and a new row is inflated instead.
		if (convertView != null && convertView.getTag(R.layout.listitem_chat_dragonboat_enter) != null) {
			holder = (SystemMessageHolder) convertView.getTag(R.layout.listitem_chat_dragonboat_enter);
		} else {
			holder = new SystemMessageHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_dragonboat_enter, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.chat_time_tv);
			holder.contentText = (TextView) convertView.findViewById(R.id.chat_content_tv);
			holder.nextIcon = (ImageView) convertView.findViewById(R.id.chat_next_iv);
			holder.container = convertView.findViewById(R.id.chat_dragon_system_llyt);
			convertView.setTag(R.layout.listitem_chat_dragonboat_enter, holder);
		}
		//赋值
		ChatCommonData info = chatController.getTopBar().getMessage(position);
		setSystemTip(info, holder);
		bindMessageView(holder, info);
		return convertView;
	}

	public void requestEnter(ChatCommonData data, long dragonCode) {
		CytanixMap params = new CytanixMap();
		// The request carries dragonCode and the message's extraLongD4 under the engine's numeric
		// keys.
		params.put(48, dragonCode);
		params.put(-32750, data.extraLongD4);
		// The reply goes to DragonboatEnterCallback, which holds this adapter, the tapped message
		// and dragonCode so it can open the dialog.
		CytanixApp.getEngineLoader().submit(
				0,
				InsMsg.MSG_READ,
				params, new DragonboatEnterCallback(this, data, dragonCode));
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_dragon_system_llyt:
			 ChatCommonData info = (ChatCommonData) v.getTag();
			 if (info != null) {
				 // The chat's own msgId is used as dragonCode; a view without a tag does nothing.
				 requestEnter(info, chatController.getChatParam().msgId);
			 }
			 break;

		default:
			break;
		}
	}
}
