/*
 * Shows a pending group request, either someone applying to join a group or someone inviting the
 * user into one, and lets the user accept it. onCreate copies the intent extras into fields, and
 * initViews then lays out the screen from desc and flag. For invitations it also asks the engine
 * for the group's member count, which MemberCountCallback writes back into memberCountTv. Pressing
 * the add button sends the acceptance through LetterRequester, and the apply or invite callback
 * reports the result and closes the screen on success.
 */
package com.cytanix.app.letter.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class InviteGroupThirdActivity extends CytanixActivity {

	private long code; // 申请人或邀请人的code
	private long groupCode; // 群code
	private long comeFrom; // 来源
	private String groupName = ""; // 群名
	/**
	 * Selects the layout and the request path: "MsgTypeGroupAsk" for an application,
	 * "MsgTypeInviteGroupAsk" for an invitation.
	 */
	private String desc;

	private ImageView headIv; // 头像
	private TextView groupNameTv; // 名称
	private TextView verifyMessageTv; // 申请/邀请信息
	/**
	 * Package-visible so that MemberCountCallback can set the count text.
	 */
	TextView memberCountTv; // 群成员数量
	private TextView addVerifyMessageTv;// 附加消息

	private Button addButton; // 添加按钮

	private LetterRequester letterEngine;

	private int flag; // 0是未同意状态 1是同意状态

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		headIv = (ImageView) findViewById(R.id.group_head_iv);
		groupNameTv = (TextView) findViewById(R.id.group_name_tv);
		verifyMessageTv = (TextView) findViewById(R.id.group_verifymessage_et);
		memberCountTv = (TextView) findViewById(R.id.group_count_tv);
		addVerifyMessageTv = (TextView) findViewById(R.id.group_addverifymessage_et);
		addVerifyMessageTv.setVisibility(View.GONE);

		// flag 0 leaves the request pending and shows the button; any other value treats it as
		// already accepted and shows only the result text.
		if (flag == 0) {
			addButton = (Button) findViewById(R.id.group_add_btn);
			addButton.setVisibility(View.VISIBLE);
			findViewById(R.id.result_tv).setVisibility(View.GONE);
		} else {
			addButton = (Button) findViewById(R.id.group_add_btn);
			addButton.setVisibility(View.GONE);
			findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
		}

		if (!TextUtils.isEmpty(desc)) {
			if (desc.equals("MsgTypeGroupAsk")) {
				((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("申请加群");
				addVerifyMessageTv.setVisibility(View.VISIBLE);
				findViewById(R.id.gomore_tv).setVisibility(View.VISIBLE);
				findViewById(R.id.detail_rlyt).setOnClickListener(this);
				CytanixApp.getInfoLoader().setName(groupNameTv, code, 1.0F);
				CytanixApp.getInfoLoader().setIcon(headIv, code, R.drawable.ic_default);
				// With no group name, the raw group code is written first, and then the info
				// loader is asked to set the group's name on the same view.
				if (TextUtils.isEmpty(groupName)) {
					verifyMessageTv.setText("申请加入群：" + groupCode);
					CytanixApp.getInfoLoader().setName(verifyMessageTv, groupCode, 0.0F);
				} else {
					verifyMessageTv.setText("申请加入群：" + groupName);
				}
				addVerifyMessageTv.setText("附加消息：" + getIntent().getStringExtra("messageremind"));
				((TextView)findViewById(R.id.result_tv)).setText("已同意请求");
			} else if (desc.equals("MsgTypeInviteGroupAsk")) {
				((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("邀请加群");
				CytanixApp.getInfoLoader().setIcon(headIv, groupCode, R.drawable.ic_letter_listitem_group);
				if (TextUtils.isEmpty(groupName)) {
					CytanixApp.getInfoLoader().setName(groupNameTv, groupCode, 0.0F);
				} else {
					groupNameTv.setText(groupName);
				}
				verifyMessageTv.setText("邀请人：" + code);
				CytanixApp.getInfoLoader().setName(verifyMessageTv, code, 0.0F);
				// Only invitations fetch the member count; applications leave memberCountTv
				// untouched.
				loadMemberCount();
			}
		}

		addButton.setOnClickListener(this);
	}

	/** 群成员数量 */
	private void loadMemberCount() {
		CytanixMap map = new CytanixMap();
		map.put(2048, groupCode);
		map.put(739, 1L);
		map.put(-30432, 2L);
		submit(2, InsGroup.GROUP_INFO, map, new MemberCountCallback(this));
	}

	private void requestJoin() {
		letterEngine = new LetterRequester();
		// A null or empty desc sends nothing, and any non-empty value other than an application is
		// answered as an invitation.
		if (!TextUtils.isEmpty(desc)) {
			if (desc.equals("MsgTypeGroupAsk")) {
				letterEngine.sendGroupMessage(code, groupCode, groupName, comeFrom, new GroupApplyCallback(this));
			} else {
				letterEngine.sendTextLetter(code, groupCode, "", comeFrom, new GroupInviteCallback(this));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.group_add_btn:
			requestJoin();
			break;
		case R.id.detail_rlyt:
			FriendHelper.openDetailByCode(code);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_group_apply);

		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras default to 0. These must be read before initViews, which branches on
			// flag and desc.
			groupCode = intent.getLongExtra("groupCode", 0);
			comeFrom = intent.getLongExtra("comeFrom", 0);
			code = intent.getLongExtra("code", 0);
			groupName = intent.getStringExtra("groupName");
			desc = intent.getStringExtra("desc");
			flag = intent.getIntExtra("flag", 0);
		}
		initViews();
	}

}
