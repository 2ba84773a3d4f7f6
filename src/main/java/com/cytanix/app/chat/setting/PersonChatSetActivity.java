/*
 * Private chat settings screen for one contact, whose code comes from the "code" intent extra. On
 * creation it wires clicks, shows the contact's icon and name, and fires two load requests whose
 * callbacks set the moveTop and noBother flags and show the pin and do-not-disturb rows. Tapping a
 * row sends a toggle request, and the flag flips only when the matching set callback reports
 * success. It also opens group creation, asks before clearing history, and closes with RESULT_OK
 * once group creation succeeds.
 */
package com.cytanix.app.chat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.group.select.GroupCreatSelectActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 私聊设置页面
 */
public class PersonChatSetActivity extends CytanixActivity {
	/**
	 * Stays 0 when the intent is null or lacks the "code" extra; every request and loader call
	 * here uses it.
	 */
	long contactCode;

	private ImageView moveTopIv;
	private ImageView noBotherIv;
	private RelativeLayout moveTopRlyt;
	
	private RelativeLayout noBotherRlyt;
	
	/**
	 * Both flags change only in the load and set callbacks, never directly on a tap.
	 */
	boolean moveTop = false;
	boolean noBother = false;//标志位，是否免打扰
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_person_set);
		Intent intent = getIntent();
		if (intent != null) {
			contactCode = intent.getLongExtra("code", 0);
		}
		// initViews uses contactCode, so it must run after the extra is read.
		initViews();
	}
	
	private void initViews() {
		findViewById(R.id.chat_actionbar_right_iv).setVisibility(View.INVISIBLE);
		TextView titleTv = (TextView) findViewById(R.id.chat_actionbar_title_tv);
		titleTv.setText(getString(R.string.chat_setting));
		// The row and its icon both route to onClick, so tapping either one toggles.
		findViewById(R.id.chat_set_move_top_rlyt).setOnClickListener(this);
		findViewById(R.id.chat_set_move_top_iv).setOnClickListener(this);
		findViewById(R.id.chat_set_no_bother_rlyt).setOnClickListener(this);
		findViewById(R.id.chat_set_no_bother_iv).setOnClickListener(this);
		findViewById(R.id.chat_set_clear_rlyt).setOnClickListener(this);
		findViewById(R.id.chat_set_report_rlyt).setOnClickListener(this);
		findViewById(R.id.chat_actionbar_back_iv).setOnClickListener(this);
		findViewById(R.id.chat_add_iv).setOnClickListener(this);
		moveTopIv = (ImageView) findViewById(R.id.chat_set_move_top_iv);
		noBotherIv = (ImageView) findViewById(R.id.chat_set_no_bother_iv);
		
		ImageView headIconIv = (ImageView) findViewById(R.id.chat_headIcon_iv);
		headIconIv.setOnClickListener(this);
		CytanixApp.getInfoLoader().setIcon(headIconIv, contactCode, R.drawable.ic_default);
		TextView nameTv = (TextView) findViewById(R.id.chat_name_tv);
		CytanixApp.getInfoLoader().setName(nameTv, contactCode, 0.0f);
		
		// Their callbacks set the flags and call the refresh methods, which also make the rows
		// visible.
		loadNoBotherState();
		loadMoveTopState();
	}
	
	/**
	 * 跳转群创建流程
	 */
	private void openGroupCreate(){
		Intent intent = new Intent(this, GroupCreatSelectActivity.class);
		intent.putExtra("code", contactCode);
		// The enum ordinal is the request code, checked again in onActivityResult.
		startActivityForResult(intent, ChatRequestCode.GRORP_CREATE.ordinal());
	}
	
	/**
	 * 举报该用户
	 */
	private void reportUser(){
		// Only shows a toast; nothing is sent.
		toast("我要举报");
	}

	/**
	 * 清空聊天记录对话框
	 */
	private void showClearDialog(){
		// The dialog shows itself when built and is configured here; the confirm listener submits
		// the clear request.
		ConfigurableDialog clearDialog = new ConfigurableDialog(PersonChatSetActivity.this, 1);
		clearDialog.setHint(getString(R.string.chat_clear_dialog));
		clearDialog.setOkClickListener(new ClearChatConfirmListener(this, clearDialog));
	}
	
	/**
	 * 设置或取消免打扰
	 */
	private void toggleNoBother() {
		CytanixMap param = new CytanixMap();
		// Sends the opposite of the current flag, 0 to turn it off or 1 to turn it on; the flag
		// itself flips later in NoBotherSetCallback.
		if(noBother) {//已经是免打扰状态
			param.put(645, 0L);
		} else {//不是免打扰状态
			param.put(645, 1L);
		}
		param.put(1536, contactCode);
		submit(2, InsFriend.FRIEND_MSG_REMIND, param, new NoBotherSetCallback(this));
	}
	
	final void refreshNoBotherUi(){
		// Looked up on the first refresh and reused afterwards.
		if(noBotherRlyt == null) {
			noBotherRlyt = (RelativeLayout) findViewById(R.id.chat_set_no_bother_rlyt);
		}		
		noBotherRlyt.setVisibility(View.VISIBLE);
		PersonChatSetActivity.this.findViewById(R.id.chat_set_no_bother_divider).setVisibility(View.VISIBLE);
		
		// The allow drawable means the setting is on, e.g. noBother true shows ic_chat_set_allow.
		if(noBother) {//显示为免打扰状态
			noBotherIv.setImageResource(R.drawable.ic_chat_set_allow);
		} else {
			noBotherIv.setImageResource(R.drawable.ic_chat_set_not_allow);
		}
	}
	
	/**
	 * 设置或取消消息置顶
	 */
	private void toggleMoveTop() {
		CytanixMap param = new CytanixMap();
		// The request is the same whether pinned or not; MoveTopSetCallback flips moveTop on
		// success to track the change.
		param.put(704, 1L);
		param.put(17, contactCode);
		submit(2, InsMsg.MSG_OPERATOR_DIALOG, param, new MoveTopSetCallback(this));
	}
	
	final void refreshMoveTopUi(){
		if(moveTopRlyt == null) {
			moveTopRlyt = (RelativeLayout) findViewById(R.id.chat_set_move_top_rlyt);
		}
		// Unlike refreshNoBotherUi, no divider is shown here.
		moveTopRlyt.setVisibility(View.VISIBLE);
		if(moveTop) {//现在是消息置顶的状态
			moveTopIv.setImageResource(R.drawable.ic_chat_set_allow);
		} else {
			moveTopIv.setImageResource(R.drawable.ic_chat_set_not_allow);
		}
	}
	
	/**
	 * 加载是否免打扰的状态
	 */
	private void loadNoBotherState(){
		CytanixMap param = new CytanixMap();
		param.put(1536, contactCode);
		param.put(-30432, 2L);
		submit(3, InsFriend.FRIEND_GET_FRIEND, param, new LoadNoBotherCallback(this));
	}
	
	/**
	 * 加载是否消息置顶的状态
	 */
	private void loadMoveTopState(){
		CytanixMap param = new CytanixMap();
		param.put(17, contactCode);
		param.put(704, 6L);
		// Same operation as toggleMoveTop but with 6 under key 704 and submit mode 0;
		// LoadMoveTopCallback reads the reply.
		submit(0, InsMsg.MSG_OPERATOR_DIALOG, param, new LoadMoveTopCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful group creation closes this screen too, passing RESULT_OK back to its own
		// caller.
		if (requestCode == ChatRequestCode.GRORP_CREATE.ordinal() && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			this.finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chat_headIcon_iv:
			FriendHelper.openDetailByCode(contactCode);
			break;
		case R.id.chat_add_iv:
			openGroupCreate();
			break;
		case R.id.chat_set_move_top_rlyt:
		case R.id.chat_set_move_top_iv: {//切换是否消息置顶
			toggleMoveTop();
			break;
		}
		case R.id.chat_set_no_bother_rlyt:
		case R.id.chat_set_no_bother_iv: {//切换是否免打扰
			toggleNoBother();
			break;
		}
		case R.id.chat_set_clear_rlyt: {//清空聊天记录
			showClearDialog();
			break;
		}
		case R.id.chat_set_report_rlyt:
			reportUser();
			break;
		case R.id.chat_actionbar_back_iv:
			finish();
			break;
		default:
			break;
		}
	}
}
