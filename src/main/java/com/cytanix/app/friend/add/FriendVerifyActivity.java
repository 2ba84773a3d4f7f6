/*
 * Lets the user type a note and send a friend request. onCreate reads the target, sender and
 * message codes, an optional phone number and the result flag from the launching Intent. Tapping
 * the title's right icon passes them with the typed text to requestAddFriend, which submits the
 * request; AddFriendCallback then finishes the screen on success.
 */
package com.cytanix.app.friend.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/** 好友验证,添加好友时的描述对话框 */
public class FriendVerifyActivity extends CytanixActivity {

	private TextView titleNameView;// 标题栏
	private ImageView titleRightView;
	private EditText verifyEdit;
	/**
	 * Set from the flag_key extra; AddFriendCallback calls setResult(RESULT_OK) only when it is
	 * true, as it is when started by AddClickListener.
	 */
	boolean needResult;
	private long friendCode;
	private String phone;
	private long msgCode;
	private long from;

	private void initView() {
		findViewById(R.id.common_title_back_iv).setOnClickListener(this);
		titleNameView = (TextView) findViewById(R.id.common_title_name_tv);
		titleNameView.setText(getString(R.string.friend_verify));
		titleRightView = (ImageView) findViewById(R.id.common_title_right_iv);
		titleRightView.setImageResource(R.drawable.btn_register_ok_nor);
		titleRightView.setOnClickListener(this);
		verifyEdit = (EditText) findViewById(R.id.friend_verify_edittext);
	}

	/** 发起好友申请 */
	public void requestAddFriend(long aMainCode, String aContent, String aPhone, long aFrom, long aMsg_key) {
		CytanixMap param = new CytanixMap();
		param.put(1536, aMainCode);
		param.put(718, aContent);
		param.put(17, aFrom);
		param.put(-32750, aMsg_key);
		// The phone key is sent only when a phone extra was given, prefixed with the +86 country
		// code, e.g. "1380000" becomes "+861380000".
		if (aPhone != null) {
			param.put(4, "+86" + aPhone);
		}
		submit(2, InsFriend.FRIEND_ASK, param, new AddFriendCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_iv:
			finish();
			break;

		case R.id.common_title_right_iv:
			requestAddFriend(friendCode, verifyEdit.getText().toString(), phone, from, msgCode);
			break;

		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_verify);
		// Missing long extras default to 0; AddClickListener sends no phone extra, so phone stays
		// null on that path.
		friendCode = getIntent().getLongExtra("code", 0);
		phone = getIntent().getStringExtra("phone");
		from = getIntent().getLongExtra("from", 0);
		needResult = getIntent().getBooleanExtra("flag_key", false);
		msgCode = getIntent().getLongExtra("msgCode", 0);
		initView();
	}

}
