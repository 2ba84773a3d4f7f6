/*
 * Base for screens showing one conversation. onCreate reads the "letter_target" extra as roomCode
 * and publishes it to CytanixApp, and onDestroy resets it to 0 and unregisters the broadcast
 * manager. Subclasses must call registerBroadcast themselves, and they use matchesLetter to decide
 * whether a letter broadcast belongs to this room.
 */
package com.cytanix.app.letter;

import android.os.Bundle;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.letter.LetterUpdateTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.CytanixActivity;

/**
 * 抽象消息界面的基类
 * */
public abstract class LetterMessageBaseActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {
	
	protected long roomCode;
	
	protected LetterRequester dataLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives 0, the same value onDestroy writes back when the screen closes.
		roomCode = getIntent().getLongExtra("letter_target", 0);
		CytanixApp.getInstance().setRoomCode(roomCode);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		CytanixApp.getInstance().setRoomCode(0);
	}
	
	/** 注册广播   */
	protected void registerBroadcast() {
		// Registers this activity as both callback and method handler under its unique id,
		// matching the unregister in onDestroy.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, this.getUniqueId(), this, this)
			.registerBroad(BroadCastConstants.gActionLetterSecondUpdateMsg, LetterUpdateTask.class, true, 1);
	}
	
	public void loadLetters(long beginCode, long lowCode, int pageSize) {//加载指定消息到内存
		// Creates a new requester on every call, replacing any earlier one held in dataLoader.
		dataLoader = new LetterRequester();
		dataLoader.addLetter(roomCode, beginCode, lowCode, pageSize, new LoadFailCallback(this));
	}
	
	/** 判断是不是应该处理这个消息  */
	protected boolean matchesLetter(int targetType, BroadcastAction action, Object obj, long targetCode) {
		// For a single letter, the chat data parsed from letter_msg must carry this targetCode.
		// For a batch, chat_room_code must equal it, and 0 never matches. A null parse result
		// gives false.
		Bundle b = (Bundle) obj;
		CytanixMap am = (CytanixMap) b.getSerializable("letter_msg");
		boolean match = false;
		if (!b.getBoolean("letter_batch_flat", false)) {//如果属于私信
			ChatCommonData base = ChatDataBuilder.buildChatData(am);//将Entity进行抽取字段处理
			if (base != null && base.targetCode == targetCode) {
				match = true;
			}
		} else {
			long batchTarget = b.getLong("chat_room_code", 0);
			if (batchTarget != 0 && batchTarget == targetCode) {
				match = true;
			}
		}
		return match;
	}
}
