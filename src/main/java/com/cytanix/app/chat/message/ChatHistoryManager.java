/*
 * Listens for chat update broadcasts and buffers each incoming item into one of several lists,
 * chosen by the "chat_reveice_type" extra. broadcastHandleMethod sends each type to a helper that
 * parses the "chat_msg_data" extra and merges it by itemKey into sendingList, updatingList,
 * recallList and similar lists. When no refresh is running, it sets busy and returns a Message:
 * either the changed items, or historyList rebuilt from the buffered lists. broadcastCallback
 * posts a HistoryLoadTask for that Message on the main-looper handler, and the task clears busy
 * when it is done. Messages flagged selected wait in pendingMessages until a type 2 broadcast with
 * the same itemKey removes them.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodTask;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatContext;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 聊天消息集合
 */
public class ChatHistoryManager extends BaseChatHandler {

	/**
	 * Written only by setRefreshing and returned by isEmpty; setCurrentCode(0) resets it to false.
	 */
	private boolean finished = false; // 是否最后一页加载完成
	/**
	 * Filled by handleChatMessage and handleBatchHistory, emptied one match at a time by
	 * finishPendingMessage, and resent from removeAt.
	 */
	private ArrayList<ChatMessageHolder> pendingMessages = new ArrayList<ChatMessageHolder>(); // 未确认的哑消息
	/**
	 * Put in message.obj after a full rebuild when needRefresh is true; otherwise 50 is used.
	 */
	private int pageSize = 550;
	/**
	 * Stored by setCurrentCode and returned by getFirstCode.
	 */
	private long lastTime;
	/**
	 * Set while removeAt has sent status syncs, and cleared by a matching finishPendingMessage;
	 * while it is true, removeAt returns at once.
	 */
	private boolean waitingAck;// true表示有未确认的哑消息

	/**
	 * Recomputed on every refresh from hasOnlyDeletes, and decides the size put in message.obj.
	 */
	private boolean needRefresh;
	/**
	 * Package-visible so HistoryLoadTask can clear it. While it is true, broadcastHandleMethod
	 * returns null so only one refresh runs at a time, and broadcastCallback posts work only while
	 * it is set.
	 */
	boolean busy; // 是否忙状态
	
	public ChatHistoryManager(ChatContext mContext) {
		super(mContext);
		// A main-looper handler, so every posted task (load, toast, reload, finish) runs on the UI
		// thread; the registration that follows subscribes this object to the chat update action.
		handler = new Handler(Looper.getMainLooper());
		// 初始化聊天消息广播
		CytanixBroadCastManager.getInstance().registerBroadManager(mContext.getActivity(), mContext.getActivity().getUniqueId(), this, this)
				.registerBroad(BroadCastConstants.gActionChatUpdateCommand, DefaultMethodTask.class, true, 1);
	}

	// 接聊天消息
	private boolean handleChatMessage(Intent intent) {
		// A missing parameter map returns false, which makes broadcastHandleMethod return null.
		CytanixMap params = (CytanixMap) intent.getSerializableExtra("chat_msg_data");
		if (params == null) {
			return false;
		}
		ChatCommonData chatCommonData = ChatMessageHelper.parseChatParamToChat(params);
		// Items whose extraLongD5 differs from the current chat's msgId belong to another chat and
		// are ignored.
		if (chatCommonData.extraLongD5 != getChatContext().getChatParam().msgId) {
			return false;
		}

		if (chatCommonData != null && chatCommonData.extraLongD2 == 12) {
			if (chatCommonData.msgType == 65 || chatCommonData.msgType == 66)
				return false;
		}
		Message message = new Message();
		message.obj = chatCommonData;
		// Selected items are never shown: they are queued as pending and return false, and if
		// historyList is empty their status is synced at once.
		if (chatCommonData.selected) {
			DebugUtil.printe("broadcastHandleMethod", "哑消息 msgcode:" + chatCommonData.itemKey);

			ChatMessageHolder holder = new ChatMessageHolder();
			holder.chatData = chatCommonData;
			holder.selected = true;
			pendingMessages.add(holder);

			if (historyList != null && historyList.size() == 0) {
				MessageSender sender = new MessageSender();
				sender.syncMessageStatus(holder.chatData);
			}
			return false;
		} else {
			// Items from the current account replace or extend sendingList by itemKey; items from
			// other accounts go to stateList, which a full rebuild moves into history.
			if (chatCommonData.accountCode == BaseApp.getApplication().getAccountCode()) {
				updateMessage(chatCommonData);
			} else {
				stateList.add(chatCommonData);
			}
		}
		return true;
	}

	// 接统称消息
	private void addHistoryMessage(Intent intent) {
		ChatCommonData simpleMessageParam = ChatMessageHelper.parseSimpleParam((CytanixMap) intent.getSerializableExtra("chat_msg_data"));
		// cancelList is handed to removeMessages during the next full rebuild.
		cancelList.add(simpleMessageParam);
	}
	
	// 替换或追加消息
	private void updateMessage(ChatCommonData msg) {
		// Linear search by itemKey; a key of 0 never matches, so such items are always appended.
		// Example: with keys [5, 7], key 7 replaces index 1 and key 9 is appended at index 2.
		int i, N = sendingList.size();
		for (i = 0; i < N; i++) {
			if (msg.itemKey != 0 && msg.itemKey == sendingList.get(i).itemKey) {
				DebugUtil.printe("broadcastHandleMethod1",
						"0msgcode:" + msg.itemKey + ",msgState:" + msg.sendTime + ",content:" + msg.content);
				sendingList.set(i, msg);
				break;
			}
		}
		if (i >= N) {
			sendingList.add(msg);
		}
	}
	
	// 添加未上划的消息
	private void addDelayedMessage(Intent intent) {
		ChatCommonData msg = (ChatCommonData)intent.getSerializableExtra("chat_msg_data");
		// readList is matched against sendingList and then moved into history during a full
		// rebuild.
		readList.add(msg);
	}

	// 接更新后的消息
	private boolean mergeMessage(ChatCommonData msg) {
		// Raises the stored itemCode only when the incoming one is larger. If no entry qualifies,
		// an incoming itemCode of 0 returns true (no refresh); any other is appended. Example:
		// stored key 4 with code 3 and incoming code 5 gives stored code 5; incoming code 2 does
		// not qualify, so it is appended.
		int i, N = updatingList.size();
		for (i = 0; i < N; i++) {
			ChatCommonData b = updatingList.get(i);
			if (msg.itemKey == b.itemKey && msg.itemCode > b.itemCode) {
				b.itemCode = msg.itemCode;
				updatingList.set(i, b);
				break;
			}
		}
		// findout first corresponding chat message
		if (i == N) {
			// if current chat message not found 
			if (msg.itemCode == 0) {
				return true;
			} else {
				updatingList.add(msg);
			}
		}		
		return false;
	}

	// 接删除的消息
	private boolean removeMessageFromIntent(Intent intent) {
		ChatCommonData chatCommonData = (ChatCommonData) intent.getSerializableExtra("chat_msg_data");
		return markMessageRead(chatCommonData);
	}

	// 接删除的消息
	private boolean markMessageRead(ChatCommonData mesage) {
		// Sets readState to 1 on the first recallList entry with the same itemKey and returns
		// true; with no match the loop ends with i equal to N, so it returns false and no refresh
		// follows.
		int i, N = recallList.size();

		for (i = 0; i < N; i++) {
			ChatCommonData b = recallList.get(i);
			if ((mesage.itemKey == b.itemKey)) {
				b.readState = 1;
				recallList.set(i, b);
				return true;
			}
		}
		return i != N;
	}
	
	// 接清空历史记录
	private void clearHistory(Intent intent) {
		// Empties historyList at once; once it is empty, the pending check in
		// broadcastHandleMethod no longer stops the refresh.
		historyList.clear();
	}

	// 接状态的消息
	private boolean handleHistoryIntent(Intent intent) {
		return updateMessageState((ChatCommonData) intent.getSerializableExtra("chat_msg_data"));
	}

	// 接状态的消息
	private boolean updateMessageState(ChatCommonData message) {
		// Copies readState onto the entry with the same itemKey, or appends the message; it always
		// returns true, so a status broadcast always reaches the refresh step.
		int i, N = recallList.size();
		for (i = 0; i < N; i++) {
			ChatCommonData b = recallList.get(i);
			if ((message.itemKey == b.itemKey)) {
				b.readState = message.readState;
				recallList.set(i, b);
				break;
			}
		}
		if (i == N) {
			recallList.add(message);
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private boolean handleBatchHistory(Intent intent) {
		CytanixMap params = (CytanixMap) intent.getSerializableExtra("chat_msg_data");
		// Key 651 holds a nested map, and inside it key 651 holds the list of raw items; each byte
		// array is wrapped back under 651 so parseChatParamToChat reads it as a single item.
		CytanixMap data = params.getCytanixMap(651);
		boolean isHistory = false;
		// A value of 2 or 3 under key 660 marks the batch as history rather than live items.
		if(data.getLong(660) == 2||data.getLong(660)==3){
			isHistory = true;
		}
		DebugUtil.print("batch","isHistory:"+isHistory+",flat:"+data.getLong(660));
		// A batch for another chat returns true, so broadcastHandleMethod returns null.
		if (data.getLong(290) != getChatContext().getChatParam().msgId) {
			return true;
		}
		data.getLong(669);
		ArrayList<byte[]> list = data.getList_ByteArray(651);
		ArrayList<ChatMessageHolder> deferredMessages = new ArrayList<ChatMessageHolder>();
		ArrayList<ChatCommonData> chatMessages = new ArrayList<ChatCommonData>();
		for (int i = 0, N = list.size(); i < N; i++) {
			byte[] chatMessage = list.get(i);
			CytanixMap cytanix = new CytanixMap();
			cytanix.put(651, chatMessage);
			ChatCommonData chatCommonData = ChatMessageHelper.parseChatParamToChat(cytanix);
			// This check runs before any filtering. History batches insert each entry at the
			// front, which reverses the batch: [a, b, c] becomes [c, b, a]. Live batches append in
			// order.
			if (!chatCommonData.hasFlag && chatCommonData.isOwner) {
				if(isHistory){
					selectedList.add(0, chatCommonData);
				}else {
					selectedList.add(chatCommonData);
				}
			}
			// 过滤撮合的消息
			if (chatCommonData != null && chatCommonData.extraLongD2 == 12) {
				if (chatCommonData.msgType == 65 || chatCommonData.msgType == 66)
					continue;
			}
			if (chatCommonData == null || chatCommonData.chatTime == 0) {
				continue;
			}
			// Selected entries are deferred as pending; the others are collected, and live batches
			// also merge them into sendingList at once.
			if (chatCommonData.selected) {
				ChatMessageHolder holder = new ChatMessageHolder();
				holder.chatData = chatCommonData;
				holder.selected = true;
				deferredMessages.add(holder);
			} else {
				chatMessages.add(chatCommonData);
				if (!isHistory) {
					updateMessage(chatCommonData);
				}
			}
		}
		// Returns true (no refresh) when nothing survived filtering; otherwise pending holders are
		// queued and history entries wait in waitingList for the next full rebuild.
		if (chatMessages.size() == 0 && deferredMessages.size() == 0) {
			return true;
		} else {
			if (deferredMessages.size() > 0) {
				pendingMessages.addAll(deferredMessages);
			}
			if (isHistory) {
				waitingList.addAll(chatMessages);
			}
		}
		return false;
	}

	// 哑消息结束回调 
	private void finishPendingMessage(Intent intent) {
		// Only the first pending holder with the same itemKey is removed, and only a match clears
		// waitingAck.
		ChatCommonData chatCommonData = ChatMessageHelper.parseTraceParam((CytanixMap) intent.getSerializableExtra("chat_msg_data"));
		DebugUtil.printe("broadcastHandleMethod", "哑消息结束回调 code:" + chatCommonData.itemKey);

		for (int i = 0; i < pendingMessages.size(); i++) {
			ChatMessageHolder holder = pendingMessages.get(i);
			if (holder.chatData.itemKey == chatCommonData.itemKey) {
				DebugUtil.printe("broadcastHandleMethod", "哑消息结束回调2 code:" + chatCommonData.itemKey);
				pendingMessages.remove(i);
				waitingAck = false;
				break;
			}
		}

	}
	
	// 结束聊天界面
	final void reloadChat() {
		// Posted to the main-looper handler so the activity finishes on the UI thread.
		handler.post(new FinishTask(this));
	}

	@Override
	public void setCurrentCode(long time) {
		// A time of 0 also resets finished to false, so isEmpty then reports false.
		lastTime = time;
		if (time == 0) {
			setRefreshing(false);
		}
	}
	
	@Override
	public void setRefreshing(boolean refreshing) {
		this.finished = refreshing;
	}

	@Override
	public long getFirstCode() {
		return lastTime;
	}

	@Override
	public void broadcastCallback(BroadcastAction broadcastAction, Object object) {
		if (object == null) {
			return;
		}
		Message message = (Message) object;
		final int historyCount = message.getData().getInt("historyCount", 0);
		// Without busy set, the message is dropped; otherwise the load runs after arg2
		// milliseconds, which broadcastHandleMethod sets to 0.
		if (!busy) {
			return;
		}
		handler.postDelayed(new HistoryLoadTask(this, message, historyCount), message.arg2);
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction broadcastAction, Object object) {
		Intent intent = (Intent) object;
		// Each type buffers its data through a helper; a result meaning nothing changed returns
		// null before the shared refresh step.
		switch (intent.getIntExtra("chat_reveice_type", 0)) {
		case 0: // 聊天消息
			if (!handleChatMessage(intent)) {
				return null;
			}
			break;
		case 1:// 更新的消息
			// Update data comes from the "media_pic" extra, not "chat_msg_data", and is copied
			// into a new ChatCommonData before merging.
			ChatBaseData chatBaseData = ChatDataBuilder.buildUpdateData((CytanixMap) intent.getSerializableExtra("media_pic"));
			ChatCommonData oChatCommonData = new ChatCommonData();
			oChatCommonData.copyFrom(chatBaseData);
			if (mergeMessage(oChatCommonData)) {
				return null;
			}
			break;
		case 2:// 哑消息结束
			finishPendingMessage(intent);
			break;
		case 3:
			addHistoryMessage(intent);
			break;
		case 4:// 延迟显示的消息
			addDelayedMessage(intent);
			break;
		case 5:// 批量消息
			if (handleBatchHistory(intent)) {
				return null;
			}
			break;
		case 7:// 删除的消息
			if (!removeMessageFromIntent(intent)) {
				return null;
			}
			break;
		case 8://清空聊天记录
			clearHistory(intent);
			break;
		case 9:
			// For this chat, an optional toast is posted, and ReloadTask finishes the activity
			// after chat_delay_time milliseconds; no refresh follows.
			ChatCommonData commonData = (ChatCommonData) intent.getSerializableExtra("chat_msg_data");
			long delayTime = intent.getLongExtra("chat_delay_time", 0);
			String content = intent.getStringExtra("chat_toast_content");
			if (commonData.extraLongD5 == getChatContext().getChatParam().msgId) {
				if (null != content)
					handler.post(new ToastTask(this, content));
				handler.postDelayed(new ReloadTask(this), delayTime);
				return null;
			}
			break;
		case 10:
			commonData = (ChatCommonData) intent.getSerializableExtra("chat_msg_data");
			// The activity finishes when the item belongs to a different chat; a matching chat
			// falls through to the refresh step.
			if (commonData.extraLongD5 != getChatContext().getChatParam().msgId) {
				reloadChat();
				return null;
			}
			break;
		case 11:
			// Changes nothing and only runs the refresh step; HistoryLoadTask sends this type
			// while work is still pending.
			break;
		case 12:// 状态的消息
			if (!handleHistoryIntent(intent)) {
				return null;
			}
			break;
		default:
			return null;
		}
		Message message = new Message();
		message.arg1 = 0;
		message.arg2 = 0;
		// While busy, changes stay buffered until HistoryLoadTask clears busy and sends type 11.
		if (busy) {
			return null;
		}
		// With nothing pending and history already loaded, there is nothing to apply.
		if (!hasAnyPending() && historyList.size() > 0) {
			return null;
		}
		busy = true;
		message.arg1 = 1;
		
		// 标记是否还需要刷新一次
		needRefresh = !hasOnlyDeletes();
		// what 1 carries changed messages in the bundle; what 0 means the buffered lists were
		// merged into historyList here.
		message.what = hasInProgress() ? 1 : 0;
		if (message.what == 1) {
			// Entries from the three lists are gathered into one set and then copied into the
			// ArrayList carried under "chat_msg_data".
			HashSet<ChatCommonData> caches = new HashSet<ChatCommonData>();
			collectToSet(updatingList, caches);
			collectToSet(recallList, caches);
			collectToSet(sendingList, caches);
			ArrayList<ChatCommonData> params = new ArrayList<ChatCommonData>(caches);
			Bundle bundle = new Bundle();
			bundle.putSerializable("chat_msg_data", params);
			message.setData(bundle);
			updateCodes(updatingList);
			updateMessages(recallList);
			updateMessages(sendingList);
		} else {
			// The bundle carries the queued count minus what removeDuplicates returns, floored at
			// 0. Example: 30 queued with 4 reported gives 26; 2 queued with 5 reported gives 0.
			int historyCount = waitingList.size();	// 历史消息数
			int enableCount = 0;	// 要新增的消息数
			if (waitingList.size() > 0) {
				// sort history messages first
				sortByTime(waitingList);				
				int cacheCount = removeDuplicates(historyList);
				enableCount = historyCount - cacheCount;
				if (enableCount < 0) {
					enableCount = 0;
				}
				Bundle bundle = new Bundle();
				bundle.putInt("historyCount", enableCount);
				message.setData(bundle);
			}
			// The buffered lists are handled first and waitingList is prepended; only after that
			// is historyList deduplicated, sorted by time and marked with separators.
			replaceMatching(readList, sendingList);
			moveToHistory(readList);
			moveToHistory(stateList);
			updateCodes(updatingList);
			updateMessages(recallList);
			updateMessages(sendingList);
			removeMessages(cancelList);
			prependHistory(waitingList);
			removeDuplicates(historyList);
			sortByTime(historyList);
			markTimeSeparators(historyList);
			// pageSize (550) is used when hasOnlyDeletes() was false, and 50 otherwise.
			if (needRefresh) {
				message.obj = pageSize;
			} else {
				message.obj = 50;
			}
		}
		return message;
	}


	@Override
	public synchronized void removeAt(int position) {
		getChatContext().getActivity();
		// Returns at once while a status sync is waiting for its ack.
		if(waitingAck){
			return;
		}
		ArrayList<ChatMessageHolder> holders = new ArrayList<ChatMessageHolder>(pendingMessages);
		int N = holders.size();
		// The first query after canRefresh is set sends time and room 0 and clears canRefresh.
		// Later queries use the chatTime and roomId of the first displayList entry, or of an empty
		// ChatCommonData when displayList is empty.
		if (N == 0) {
			// 第一次进入
			if (canRefresh) {
				MessageSender sender = new MessageSender();
				sender.sendSelectTargetQuery(getChatContext().getChatParam().msgId, canRefresh, 0, 0, position);
				canRefresh = false;
				return;
			}
			ChatCommonData chat = null;
			if (displayList != null && displayList.size() > 0) {
				chat = displayList.get(0);
			} else {
				chat = new ChatCommonData();
			}
			MessageSender sender = new MessageSender();
			sender.sendSelectTargetQuery(getChatContext().getChatParam().msgId, canRefresh, chat.chatTime, chat.roomId, position);
			return;
		}
		// A copy of pendingMessages is iterated, and every holder's status is synced; waitingAck
		// then blocks further calls.
		for (int i = 0; i < N; i++) {
			waitingAck = true;
			ChatMessageHolder holder = holders.get(i);
			MessageSender sender = new MessageSender();
			sender.syncMessageStatus(holder.chatData);
		}
	}

	@Override
	public boolean isEmpty() {
		return finished;
	}

	public void unregisterReceiver(){
		// Unregisters under the same activity and unique id that the constructor registered with.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(getChatContext().getActivity(), getChatContext().getActivity().getUniqueId());
	}
	
}
