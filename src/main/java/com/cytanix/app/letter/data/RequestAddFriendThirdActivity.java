/*
 * Shows an incoming friend request or a reply to one, with the sender's name, icon, info line and
 * the verification messages exchanged so far. onCreate reads the extras, registers for friend-chat
 * broadcasts, builds the widgets and then loads user data. The action button either accepts the
 * request through the engine or opens FriendVerifyActivity, and a reply button lets the user
 * answer through a dialog. When a friend-chat broadcast arrives, the message list is replaced and
 * the message area is rebuilt.
 */
package com.cytanix.app.letter.data;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.letter.LetterUpdateTask;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.friend.add.FriendVerifyActivity;
import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 添加好友第三界面
 */
public class RequestAddFriendThirdActivity extends LetterMessageBaseActivity {

	private ImageView headIv;

	private TextView nameTv;
	/**
	 * These package-visible widgets are updated by the callback classes in this package.
	 */
	TextView fishNameTv;
	TextView resultTv;

	Button addButton;
	private LinearLayout chatLayout;
	private RelativeLayout detailLayout;

	/**
	 * Each entry carries the verify text under key 718 and a user code under key 48.
	 */
	private ArrayList<CytanixMap> selectCodeList;// 保存验证信息

	/**
	 * After showVerifyMessages runs, these hold only the last entry's values.
	 */
	private String verifyText;
	private long userCode;

	private long code;// 对方的code
	private long from;
	private long byMsgCode;
	private long msgCode;

	private int msgType; // 1：同意 其他：添加
	/**
	 * type 1 marks the request as already handled; type 0 also adds a reply button below the
	 * messages.
	 */
	private int type;
	private LetterRequester letterEngine;

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		headIv = (ImageView) findViewById(R.id.friend_head_iv);
		nameTv = (TextView) findViewById(R.id.friend_name_tv);
		fishNameTv = (TextView) findViewById(R.id.friend_fishname_tv);
		chatLayout = (LinearLayout) findViewById(R.id.tempchat_llyt);
		addButton = (Button) findViewById(R.id.friend_add_btn);
		resultTv = (TextView) findViewById(R.id.result_tv);

		if (msgType == 1) {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("好友请求");
			addButton.setText("同意");
		} else {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("好友请求回复");
			addButton.setText("添加");
		}

		addButton.setOnClickListener(this);
		detailLayout = (RelativeLayout) findViewById(R.id.detail_rlyt);
		detailLayout.setOnClickListener(this);

		// Values other than 0 and 1 show the add button but no reply button.
		if (this.type == 1) {
			addButton.setVisibility(View.GONE);
			resultTv.setVisibility(View.VISIBLE);
		} else {
			resultTv.setVisibility(View.GONE);
			addButton.setVisibility(View.VISIBLE);
		}

		// acceptFriend and sendReply use this engine, so it must exist before the add or reply
		// button can be pressed.
		letterEngine = new LetterRequester();
	}

	/** 加载用户信息 */
	private void loadUserInfo() {
		CytanixApp.getInfoLoader().setName(nameTv, code, 1.0F);
		CytanixApp.getInfoLoader().setIcon(headIv, code, R.drawable.ic_default);

		showVerifyMessages();
		loadFriendInfo();
	}

	/** 显示验证消息  */
	private void showVerifyMessages() {
		// An empty list shows a single placeholder line. Otherwise each entry becomes a line like
		// "name：  text", with the name looked up by the entry's user code.
		if (selectCodeList.size() > 0) {
			for (int i = 0; i < selectCodeList.size(); i++) {
				TextView t = new TextView(this);
				verifyText = selectCodeList.get(i).getString(718);
				userCode = selectCodeList.get(i).getLong(48);
				t.setText(CytanixApp.getInfoLoader().getName(userCode) + "：  " + verifyText);
				chatLayout.addView(t);
			}
		} else {
			TextView t = new TextView(this);
			t.setText("没有验证消息");
			chatLayout.addView(t);
		}

		// The reply button is added on every call, so broadcastCallback clears chatLayout first to
		// avoid showing two of them.
		if (this.type == 0) {
			Button btn = new Button(this);
			btn.setText("回复");
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.RIGHT;
			lp.setMargins(2, 2, 2, 2);
			btn.setTextColor(Color.WHITE);
			btn.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_common_blue_btn_selector));
			btn.setLayoutParams(lp);
			btn.setOnClickListener(replyClickListener);
			chatLayout.addView(btn);
		}
	}
	/** 回复 */
	View.OnClickListener replyClickListener = new ReplyClickListener(this);
	

	/** 回复 */
	final void sendReply(String s) {
		// Logs the reply parameters, then sends the text to the other user along with the message
		// codes and source taken from the launch extras.
		DebugUtil.print("Requeset", "setReply：--" + "Code=" + code + "，text=" + s + "，MsgCode=" + msgCode
				+ "，ByMsgCode=" + byMsgCode + "，From=" + from);

		letterEngine.sendChatMessage(code, s, msgCode, byMsgCode, from, new ReplyResultCallback(this));
	}

	// 获取好友信息
	private void loadFriendInfo() {
		CytanixMap aFishMap = new CytanixMap();
		aFishMap.put(48, code);
		aFishMap.put(-30432, 3L);
		// The result goes to FriendInfoCallback, which writes fishNameTv.
		submit(0, InsInfo.INFO_ANYFISHCODE, aFishMap, new FriendInfoCallback(this));
	}

	/** 同意加好友 */
	private void acceptFriend() {
		// Acceptance goes through revokeMessage with the other user's code, the source and the
		// message code; AcceptFriendCallback hides the add button on success.
		this.letterEngine.revokeMessage(code, from, msgCode, new AcceptFriendCallback(this));
	}

	@Override
	public void broadcastCallback(BroadcastAction broadcastAction, Object obj) {
		if (BroadCastConstants.gActionFriendChatMsg.isCurrentAction(broadcastAction)) {
			chatLayout.removeAllViews();
			showVerifyMessages();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction broadcastAction, Object obj) {
		// Non-matching actions return null. For a friend-chat bundle whose data is a CytanixMap,
		// the verification list is swapped for the one in that map before the object is returned.
		if (BroadCastConstants.gActionFriendChatMsg.isCurrentAction(broadcastAction) && obj != null) {
			Object letterObj = ((Bundle) obj).get("data");
			if (letterObj instanceof CytanixMap) {
				CytanixMap msg = (CytanixMap) letterObj;
				// If the broadcast map has no list under 718, selectCodeList becomes whatever
				// getList_CytanixMap returns and showVerifyMessages depends on it.
				selectCodeList.clear();
				selectCodeList = msg.getList_CytanixMap(718);
			}
		} else {
			obj = null;
		}
		return obj;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.detail_rlyt:
			FriendHelper.openDetailByCode(code);
			break;
		case R.id.friend_add_btn:
			// msgType 1 accepts directly; any other value opens FriendVerifyActivity for the same
			// code.
			if (msgType == 1) {
				acceptFriend();
			} else {
				Intent intent = new Intent(this, FriendVerifyActivity.class);
				intent.putExtra("code", code);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_friend_request);

		Bundle args = getIntent().getExtras();
		if (args != null) {
			code = args.getLong("code");
			msgType = args.getInt("msgtype");
			type = args.getInt("type");
			from = args.getLong("from");
			msgCode = args.getLong("msgCode");
			byMsgCode = args.getLong("byMsgCode");
			selectCodeList = (ArrayList<CytanixMap>) args.getSerializable("selectCodeList");
		}

		// Registers this activity for friend-chat broadcasts, so broadcastHandleMethod and
		// broadcastCallback receive them.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, this.getUniqueId(), this, this)
			.registerBroad(BroadCastConstants.gActionFriendChatMsg, LetterUpdateTask.class, true, 1);
		
		// initViews must run before loadUserInfo, which writes into nameTv, headIv and chatLayout.
		initViews();
		loadUserInfo();
	}
	
}
