/*
 * Screen listing the user's swipe call messages. onCreate derives userCode from the account code,
 * then runs initViews, initListeners and initData in that order, because each step uses fields set
 * by the one before. Pages are requested through LetterRequester, using a paging key taken from
 * the adapter's last record, and a 10-second handler message 15 is armed. Results arrive as
 * gActionLetterSecondUpdateMsg broadcasts: broadcastHandleMethod filters them to this chat and
 * turns them into a Message, then broadcastCallback appends them to the adapter and cancels
 * message 15. The top bar closes the screen, clears all messages, or opens the filter popup.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.swipe.adapter.SwipeMessageAdapter;
import com.cytanix.app.swipe.a.SwipeCallMsg;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeMessageActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod, PullRefreshListener {

	private ImageView leftIcon;
	private TextView filtratedTv;
	private ImageView rightIcon;
	private ImageView rightIcon2;
	
	/**
	 * Shared with LoadMessagesCallback, which ends the refresh and disables pull-up when a load
	 * fails.
	 */
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	
	/**
	 * Chat room code built in onCreate; it keys both the page requests and the isSameChat filter
	 * on incoming broadcasts.
	 */
	private long userCode;
	
	private LetterRequester letterEngine;
	
	/**
	 * Filled by the broadcast path and emptied by DeleteMessagesCallback; its last record code
	 * drives paging.
	 */
	SwipeMessageAdapter adapter;
	/**
	 * Created on the first showPopup and reused after that; TopFilterCallback dismisses it through
	 * this field.
	 */
	TopFilterPopup popupWindow;
	/**
	 * Created in initListeners. loadMessages posts message 15 on it, so it must exist before the
	 * first load.
	 */
	Handler handler;
	
	private void initViews() {
		this.filtratedTv = (TextView) findViewById(R.id.swipe_filtrated_tv);
		this.leftIcon = (ImageView) findViewById(R.id.swipe_left_iv);
		this.rightIcon = (ImageView) findViewById(R.id.swipe_right_iv);
		this.rightIcon2 = (ImageView) findViewById(R.id.swipe_right02_iv);
		
		this.rightIcon.setVisibility(View.GONE);
		
		this.refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_swipe_message);
		this.messageList = (ListView) findViewById(R.id.message_lv);
		this.messageList.setScrollingCacheEnabled(false);
	}
	
	/**
	 * A requestCode of 0 starts the screen without waiting for a result; any other value uses
	 * startActivityForResult. The card map travels as a Serializable extra and is read back in
	 * initData.
	 */
	public static void start(Activity activity, CytanixMap blueToothCardInfo, int requestCode) {
		Intent intent = new Intent(activity, SwipeMessageActivity.class);
		intent.putExtra("intent_blue_tooth_card_info", blueToothCardInfo);
		if (requestCode != 0) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivity(intent);
		}
	}
	
	/**
	 * The first call creates and shows the popup. Later calls show it again only when it is not
	 * already showing, so repeated taps do not open a second window.
	 */
	private void showPopup(View parent) {
		if (popupWindow == null) {
			popupWindow = new TopFilterPopup(this, new TopFilterCallback(this));
			popupWindow.showAsDropDown(parent);
		} else if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(parent);
		}
	}
	
	/**
	 * Decides whether a letter broadcast belongs to the given chat room. A single message is
	 * parsed with ChatDataBuilder and compared on extraLongD5; a parse that returns null counts as
	 * another chat. A batch carries the room in chat_room_code, and a missing or zero code never
	 * matches.
	 */
	private boolean isSameChat(Object object, long chatRoommCode) {
		Bundle data = (Bundle) object;
		CytanixMap letterMsg = (CytanixMap) data.getSerializable("letter_msg");
		
		boolean isBatchData = data.getBoolean("letter_batch_flat", false);
		if (!isBatchData) {
			ChatCommonData commonData = ChatDataBuilder.buildChatData(letterMsg);
			if (commonData == null) {
				return false;
			} else {
				return commonData.extraLongD5 == chatRoommCode;
			}
		} else {
			long codeInData = data.getLong("chat_room_code", 0L);
			return codeInData != 0L && codeInData == chatRoommCode;
		}
	}
	
	private void initListeners() {
		this.handler = new MessageTimeoutHandler(this, getMainLooper());
		this.leftIcon.setOnClickListener(this);
		this.rightIcon.setOnClickListener(this);
		this.rightIcon2.setOnClickListener(this);
		this.refreshLayout.setPullRefreshEnabled(false);
		this.refreshLayout.setPullLoadEnabled(false);
		this.refreshLayout.setOnRefreshListener(this);
	}
	
	private void initData() {
		this.adapter = new SwipeMessageAdapter(this);
		this.messageList.setAdapter(adapter);
		CytanixMap blueToothCardInfo = (CytanixMap) getIntent().getSerializableExtra("intent_blue_tooth_card_info");
		this.adapter.bindSummary(blueToothCardInfo);
		// Registers for letter update broadcasts; onDestroy unregisters with the same unique id.
		CytanixBroadCastManager.getInstance() //
			.registerBroadManager(this, getUniqueId(), this, this) //
			.registerBroad(BroadCastConstants.gActionLetterSecondUpdateMsg, DefaultMethodBundleTask.class, true, 1);
		
		this.letterEngine = new LetterRequester();
		
		// The first page loads at once; the empty adapter gives a zero paging key.
		loadMessages();
	}
	
	private void loadMessages() {
		long maxTime = 0L, minCode = 0L;
		// 最后一条消息的编码拆成两段作为分页参数
		long newestCode = this.adapter.getLastRecordCode();
		// Example: a last record code of 0x0000000500000010 gives minCode 0x10 (16) and maxTime 5.
		// The mask keeps only 20 bits of the upper half, so any higher bits, including sign bits
		// from the shift, are dropped. A zero code means there are no records yet, and both values
		// stay 0.
		if (newestCode != 0L) {
			minCode = newestCode & 0xffffffffL;
			maxTime = (newestCode >> 32) & 0xfffffL;
		}
		// Message 15 fires after 10 s unless broadcastCallback or LoadMessagesCallback removes it
		// first.
		handler.sendEmptyMessageDelayed(15, 10000L);
		// Asks for a page of 30; the records come back by broadcast, while this callback reacts
		// only to failure.
		this.letterEngine.addLetter(this.userCode, minCode, maxTime, 30, new LoadMessagesCallback(this));
	}
	
	private void clearMessages() {
		// The reply goes to DeleteMessagesCallback, which clears the adapter only on success.
		this.letterEngine.loadLetter(this.userCode, new DeleteMessagesCallback(this));
	}
	
	/**
	 * Called from broadcastHandleMethod to turn the bundle into a Message whose obj is a list of
	 * SwipeCallMsg. If any single entry fails to parse, the method returns null and the whole
	 * broadcast is dropped instead of delivering part of the list.
	 */
	public Message buildLetterMessage(BroadcastAction action, Bundle data) {
		CytanixMap letterMsg = (CytanixMap) data.getSerializable("letter_msg");
		if (letterMsg == null) {
			return null;
		}
		
		boolean isBatchData = data.getBoolean("letter_batch_flat", false);
		List<SwipeCallMsg> msgs = new ArrayList<SwipeCallMsg>();
		if (isBatchData) {
			// A batch keeps a list of maps under key 651; a single message keeps one map under the
			// same key.
			List<CytanixMap> list = letterMsg.getList_CytanixMap(651);
			for (CytanixMap a5Letter : list) {
				SwipeCallMsg item = parseCallMsg(a5Letter);
				if (item != null) {
					msgs.add(item);
				} else {
					return null;
				}
			}
		} else {
			SwipeCallMsg item = parseCallMsg(letterMsg.getCytanixMap(651));
			if (item != null) {
				msgs.add(item);
			} else {
				return null;
			}
		}
		
		Message message = new Message();
		message.obj = msgs;
		return message;
	}
	
	/**
	 * Returns null for a null map or when SwipeCallMsg.fromMap gives null; otherwise load fills
	 * the object from the same map.
	 */
	public SwipeCallMsg parseCallMsg(CytanixMap a5Letter) {
		if (a5Letter == null) {
			return null;
		}
		SwipeCallMsg callMsg = SwipeCallMsg.fromMap(a5Letter);
		if (callMsg != null) {
			callMsg.load(a5Letter);
		}
		return callMsg;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void broadcastCallback(BroadcastAction action, Object object) {
		// obj comes from buildLetterMessage, whose list is an ArrayList, so the unchecked cast
		// holds.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action) && object instanceof Message) {
			handler.removeMessages(15);
			ArrayList<SwipeCallMsg> loaded = (ArrayList<SwipeCallMsg>) ((Message) object).obj;
			adapter.addRecords(loaded);
			refreshLayout.onRefreshComplete();
			// An empty page turns pull-up off and ends paging; a page with records keeps it on for
			// the next load.
			refreshLayout.setPullLoadEnabled(loaded.size() > 0);
		}
	}
	
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object object) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action) && isSameChat(object, this.userCode)) {
			if (object instanceof Bundle) {
				return buildLetterMessage(action, (Bundle) object);
			}
		}
		return null;
	}
	
	@Override
	public void onPullDownRefresh() {// 不可下拉刷新
	}
	
	@Override
	public void onPullUpLoad() {
		// Each pull-up asks for the page after the adapter's current last record.
		loadMessages();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 250, RESULT_OK and non-null data are used; the returned
		// SwipeCallMsg is passed to adapter.updateStatus.
		if (requestCode == 250 && resultCode == Activity.RESULT_OK && data != null) {
			SwipeCallMsg msgItem = (SwipeCallMsg) data.getSerializableExtra("intent_swipe_call_msg_detail");
			if (this.adapter != null && msgItem != null) {
				this.adapter.updateStatus(msgItem);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.swipe_left_iv:
			finish();
			break;
		case R.id.swipe_right02_iv:
			// Clears all messages for this room in one request, with no confirmation step.
			clearMessages();
			break;
		case R.id.swipe_right_iv:
			showPopup(v);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_message);
		
		// userCode is the account code with its type set to 31 and its number set to 24 through
		// CodeUtil.
		this.userCode = CodeUtil.setNumber(CodeUtil.setType(mApplication.getAccountCode(), 31), 24);
		
		initViews();
		initListeners();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, letter broadcasts no longer reach this activity or its adapter.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
	}
	
}
