/*
 * Opens the screen that matches a tapped conversation row. The row view's tag must be a
 * LetterMessage, and its session value picks the target. Most sessions start an activity for
 * result and pass the target code under "letter_target", while chat sessions wrap it in a
 * ChatData. Some branches also ask the adapter to reload person or group info, or hand off and
 * reset the fragment's hook counters. After the switch, every LetterMessage tag resets the scroll
 * and, if the item was marked new, clears the flag, stores it and re-sorts the list.
 */
package com.cytanix.app.letter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.category.RankFiveActivity;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.circle.circlehook.CycleHookFragment;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.message.ApplyGroupMessageActivity;
import com.cytanix.app.letter.message.CricleWorkMessageActivity;
import com.cytanix.app.letter.message.FoodMessageActivity;
import com.cytanix.app.letter.message.FriendMessageActivity;
import com.cytanix.app.letter.message.GameMessageActivity;
import com.cytanix.app.letter.message.GamePoolMessageActivity;
import com.cytanix.app.letter.message.GiftMessageActivity;
import com.cytanix.app.letter.message.GroupAssistantMessageActivity;
import com.cytanix.app.letter.message.NewPlayerGiftDialog;
import com.cytanix.app.letter.message.RecommandFriendMessageActivity;
import com.cytanix.app.letter.message.RecommendGroupMessageActivity;
import com.cytanix.app.letter.message.RoomCustomerMessageActivity;
import com.cytanix.app.letter.message.StoreMessageActivity;
import com.cytanix.app.letter.message.SystemMessageActivity;
import com.cytanix.app.swipe.SwipeMessageActivity;
import com.cytanix.app.widgets.CommonMainActivity;

import java.util.ArrayList;

/**
 * 条目点击事件
 */
class ItemClickListener implements View.OnClickListener {

	final LetterAdapter adapter;
	
	ItemClickListener(LetterAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		// Views whose tag is not a LetterMessage, including a null tag, are ignored entirely.
		if (object instanceof LetterMessage) {
			LetterMessage item = (LetterMessage) object;
			Intent intent = new Intent();
			switch (item.session) {
			case 3: {
				intent.setClass(adapter.activity, FriendMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				// Every startActivityForResult call in this switch uses request code 100.
				adapter.activity.startActivityForResult(intent, 100);
			} break;

			case 4: {
				intent.setClass(adapter.activity, RecommandFriendMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;

			case 5: {
				intent.setClass(adapter.activity, StoreMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			// Sessions 1, 14, 22 and 30 all open ChatActivity with the target code as
			// ChatData.msgId. Sessions 1 and 14 leave ChatData.type unset, while 22 and 30 set it
			// to 4 and 5.
			case 1: {
				ChatData data = new ChatData();
				intent.setClass(adapter.activity, ChatActivity.class);
				data.msgId = item.targetCode;
				// The ChatData goes under the "ChatParam" extra, not under "letter_target".
				intent.putExtra("ChatParam", data);
				adapter.activity.startActivityForResult(intent, 100);
			} break;

			case 7: {
				intent.setClass(adapter.activity, GamePoolMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
				
			} break;
			
			case 12: {
				intent.setClass(adapter.activity, GameMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 13: {
				intent.setClass(adapter.activity, GiftMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 14: {
				ChatData data = new ChatData();
				intent.setClass(adapter.activity, ChatActivity.class);
				data.msgId = item.targetCode;
				intent.putExtra("ChatParam", data);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 16: {
				intent.setClass(adapter.activity, GroupAssistantMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 17: {				
				intent.setClass(adapter.activity, ApplyGroupMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);				
			} break;
			
			case 18: {
				intent.setClass(adapter.activity, RecommendGroupMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 22: {
				ChatData data = new ChatData();
				intent.setClass(adapter.activity, ChatActivity.class);
				data.msgId = item.targetCode;
				data.type = 4;
				intent.putExtra("ChatParam", data);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 23: {
				intent.setClass(adapter.activity, RankFiveActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 21: {
				intent.setClass(adapter.activity, CricleWorkMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 24: {
				intent.setClass(adapter.activity, SystemMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			case 30: {
				ChatData data = new ChatData();
				intent.setClass(adapter.activity, ChatActivity.class);
				data.msgId = item.targetCode;
				data.type = 5;
				intent.putExtra("ChatParam", data);
				adapter.activity.startActivityForResult(intent, 100);
				
				// A nonzero trace value also triggers a group-info reload for the same target.
				if (item.trace != 0)
					adapter.loadGroupInfo(item.targetCode);
			} break;
			
			// Session 26 hands the fragment's pending messageCount and code to CycleHookFragment
			// in a bundle and then zeroes both. The bundle must be filled before the reset, or the
			// fragment would receive 0. MenuItemClickListener position 3 does the same handoff.
			case 26: {
				Bundle bundle = new Bundle();
				bundle.putInt("count", adapter.fragment.messageCount);
				bundle.putLong("code", adapter.fragment.code);
				CommonMainActivity.startFragment(adapter.activity, CycleHookFragment.class, bundle);
				
				// Person info is reloaded for the target after the fragment has been started.
				adapter.loadPersonInfo(item.targetCode);
				
				adapter.fragment.messageCount = 0;
				adapter.fragment.code = 0;
				
				if (item.trace != 0)
					adapter.loadGroupInfo(item.targetCode);
			} break;
			
			case 27: {
				// Session 27 passes the item's whole extraMap to SwipeMessageActivity instead of a
				// "letter_target" extra.
				SwipeMessageActivity.start(adapter.activity, item.extraMap, 100);

				adapter.loadPersonInfo(item.targetCode);
			} break;
			
			case 31: {
                intent.setClass(adapter.activity, FoodMessageActivity.class);
                intent.putExtra("letter_target", item.targetCode);
                adapter.activity.startActivityForResult(intent, 100);
            } break;
            
            case 25: {
            	// Session 25 reads a list of maps under key 651 from extraMap and shows
            	// NewPlayerGiftDialog with it. MessageDoneCallback reloads person info when its
            	// onUpdate fires.
            	ArrayList<CytanixMap> mapList = item.extraMap.getList_CytanixMap(651);
                new NewPlayerGiftDialog(adapter.activity, mapList, new MessageDoneCallback(this, item));
            } break;
            
            case 33: {
				intent.setClass(adapter.activity, RoomCustomerMessageActivity.class);
				intent.putExtra("letter_target", item.targetCode);
				adapter.activity.startActivityForResult(intent, 100);
			} break;
			
			// Session 15 opens nothing, but it still goes through the scroll reset and new-flag
			// clearing below.
			case 15:
				break;
			
			// Unknown sessions show an unhandled-message toast and reload person info for the
			// target.
			default:
				ToastUtil.toast("未处理消息");
				adapter.loadPersonInfo(item.targetCode);
				break;
			}
			// Runs for every LetterMessage tag, whichever branch was taken.
			adapter.resetScroll();
			// The list is re-sorted and redrawn only when the flag actually changed, so taps on
			// already-read rows skip that work.
			if (item.newFlag != 0) {
				item.newFlag = 0;
				adapter.dataSource.updateLetter(item);
				adapter.dataSource.sortDataList(adapter.items);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
