/*
 * Drives the chat screen's action bar. The lifecycle hooks hide the exit and dial views and attach
 * their click listeners. For rooms whose code CodeUtil reports as type 5 and room type 7, onStop
 * starts a two-step engine query: RoomInfoCallback calls requestRoomStatus, whose
 * HeaderStatusCallback may reveal the dial and task views. onActivityResult handles results from
 * the group detail, group creation and guest ticket screens. The menu field and the hasDialNumber
 * flag are shared with HeaderStatusCallback, which sets them when a phone number arrives.
 */
package com.cytanix.app.chat.actionbar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.layout.ActivityLifecycle;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.Switchable;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class ChatActionBarHelper extends ChatHolder implements ActivityLifecycle {

	
	/**
	 * Keyboard helper taken in the constructor; HeaderStatusCallback activates it once a dial
	 * number is known.
	 */
	final Switchable menu;
	/**
	 * Set to true by HeaderStatusCallback when a non-empty number arrives; no code in this class
	 * resets it.
	 */
	boolean hasDialNumber = false;

	public ChatActionBarHelper(ChatContext context) {
		super(context);
		menu = getChatController().getKeyboardHelper();
	}
	
	@Override
	public void onStart() {
		// The exit view starts hidden; ExitClickListener clears chat state and finishes the
		// activity when it is clicked.
		View exitView = getChatController().getMessageModel().getEmptyView();
		exitView.setVisibility(View.GONE);
		exitView.setOnClickListener(new ExitClickListener(this));
	}
	
	@Override
	public void onStop() {
		// The dial view stays hidden until HeaderStatusCallback stores a number as its tag and
		// shows it; DialClickListener reads that tag back.
		View dialView = getChatController().getMessageModel().getTelView();
		dialView.setVisibility(View.GONE);
		dialView.setOnClickListener(new DialClickListener(this));
		
		long roomId = getChatController().getChatParam().msgId;
    	// Other chats skip both requests, so for them the dial view stays hidden.
    	if (CodeUtil.getType(roomId) == 5 && CodeUtil.getRoomType(roomId) == 7) {
			CytanixMap cytanixMap = new CytanixMap();
			cytanixMap.put(2048, roomId);
			cytanixMap.put(739, 1L);
			cytanixMap.put(-30432, 2L);
			cytanixMap.put(-30457, 1L);
			// RoomInfoCallback gets the reply and, on success, calls requestRoomStatus with the
			// room id passed here.
			CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_INFO, cytanixMap, new RoomInfoCallback(this, roomId));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are compared by enum ordinal, so they must match the ordinal used to start
		// each screen.
		if (requestCode == ChatRequestCode.GRORP_DETAIL.ordinal()) {
			if (resultCode == Activity.RESULT_OK) {//退群后结束会话
				if (data != null) {
					String desc = data.getStringExtra("desc");
					// Only the exact extra "exitGroup" closes the chat; any other OK result from
					// the detail screen is ignored.
					if (DataUtil.isNotEmpty(desc) && desc.equals("exitGroup")) getChatController().getActivity().finish(); 
				}
			} else {
				// Any result other than OK reads the remind setting again and redraws the icon.
				updateRemindIcon();
			}
		} else if (requestCode == ChatRequestCode.GRORP_CREATE.ordinal()) {
			if (resultCode == Activity.RESULT_OK) {
				getChatController().getActivity().finish();
			} else {
				updateRemindIcon();
			}
		} else if (requestCode == ChatRequestCode.GUEST_TICKET.ordinal()) {
			// Both an OK result and an intent are needed; a missing status extra defaults to 0,
			// which is handled as success.
			if (resultCode == Activity.RESULT_OK && data != null) {
				int status = data.getIntExtra("status", 0);
				ChatCommonData dataFlag = (ChatCommonData) data.getSerializableExtra("content");
				if (dataFlag != null) {
					switch (status) {
						case 0:
							// Status 0 sends a count update with 1. The listed failure statuses
							// send a state update instead, and unknown statuses only show a toast.
							new MessageSender().sendMessageCount(dataFlag, 1);
							ToastUtil.toast("领取成功");
							break;
						case 523:
							new MessageSender().sendMessageState(dataFlag, 1);
							ToastUtil.toast("您来晚了\b,\b已领完");
							break;
						case 527:
							new MessageSender().sendMessageState(dataFlag, 1);
							ToastUtil.toast("您已领取过");
							break;
						case 541:
							new MessageSender().sendMessageState(dataFlag, 1);
							ToastUtil.toast("领取失败");
							break;
						case 564:
							new MessageSender().sendMessageState(dataFlag, 1);
							ToastUtil.toast("已过期\b,\b无法领取");
							break;
						default:
							ToastUtil.toast("操作失败\b,\b请稍后再试");
							break;
					}
				}
			}
		}
	}

	/**
	 * Builds the second request. CodeUtil sets the room code's type to 0 and resets its sub
	 * number, and the result is paired with the owner code in the array sent to the task list
	 * query. upFishState goes on to HeaderStatusCallback, where a value of 1 keeps the task view
	 * hidden.
	 */
	final void requestRoomStatus(long roomCode, long chatRoomId, long ownerCode, long upFishState) {
    	long subEmployeeCode = CodeUtil.resetSubNumber(CodeUtil.setType(roomCode, 0));
		long[] roomCodes = new long[]{subEmployeeCode, ownerCode};
		
		CytanixMap cytanixMap;
    	
    	cytanixMap = new CytanixMap();
    	cytanixMap.put(-30432, 2L);
    	cytanixMap.put(50, chatRoomId);
    	cytanixMap.put(739, 768L);
    	cytanixMap.put(651, roomCodes);
    	CytanixApp.getEngineLoader().submit(2, InsWork.WORK_TASK_LIST, cytanixMap, new HeaderStatusCallback(this, upFishState));
	}
	
	/**
	 * Does nothing for a null or empty number. Otherwise it opens the dialer with the number
	 * filled in, after checking that some activity handles ACTION_DIAL, so a device with no dialer
	 * gets a toast instead of ActivityNotFoundException.
	 */
	final void dialNumber(String number) {
		if (DataUtil.isNotEmpty(number)) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + number)); // 增加特定数据,形成完整Intent
			CytanixActivity activity = getChatController().getActivity();
			if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
				activity.startActivity(intent);
			} else {
				ToastUtil.toast("未找到拨号的应用程序");
			}
		}
	}
	
	/**
	 * Hides the icon first, so it stays hidden unless the setting is 1 or 2. Only type 5 or type 0
	 * codes with a non-null remind config are considered.
	 */
	private void updateRemindIcon() {
    	ChatContext chatContext = getChatController();
    	ImageView remindView = (ImageView) getChatController().getActivity().findViewById(R.id.chat_actionbar_remind_iv);
    	remindView.setVisibility(View.GONE);
    	if ((CodeUtil.getType(chatContext.getChatParam().msgId) == 5
    			|| CodeUtil.getType(chatContext.getChatParam().msgId) == 0)
    			&& BaseApp.getInfoLoader().getRemindConfig(chatContext.getChatParam().msgId) != null) {
    		// getRemindConfig is called again after the null check, and its value is unboxed to
    		// int.
    		int remindConfig = BaseApp.getInfoLoader().getRemindConfig(chatContext.getChatParam().msgId);
    		if (remindConfig == 1) {//免打扰
    			remindView.setVisibility(View.VISIBLE);
    			Drawable drawable = BaseApp.getApplication().getResources().getDrawable(R.drawable.ic_letter_novoice);
    			remindView.setImageDrawable(drawable);
    		} else if (remindConfig == 2) {//免打扰不提示
    			remindView.setVisibility(View.VISIBLE);
    			Drawable drawable = BaseApp.getApplication().getResources().getDrawable(R.drawable.ic_letter_noremind);
    			remindView.setImageDrawable(drawable);
    		}
    	}
	}
}
