/*
 * Shows the detail of a task group on top of the general detail screen. It overrides the hooks so
 * the shared onCreate request, the group requests and the launched screens use TaskDetailCallback,
 * this class's role and token, and task-specific callbacks. initView wires a smaller set of rows
 * than the parent. Callbacks write into the fields declared here and call the refresh and set
 * methods, which forward to the parent's view updates. onClick handles only the rows whose
 * behaviour differs and passes every other id to super.onClick.
 */
package com.cytanix.app.group.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 任务群(房间类型 7)详情: 成员、任务联系人电话、群设置, 以及改名、举报、成员和管理员等界面的入口.
 * 任务结束(680)前群主不能解散. 与普通群相同的部分(请求、头像、改名、各界面入口和返回)承继自
 * GroupDetailGeneralActivity; 这里换成任务群自己的回调、布局和设置项.
 */
public class GroupDetailTaskActivity extends GroupDetailGeneralActivity {

	String comeFrom;
	/**
	 * Returned by token(), so group requests and launched screens use it instead of creatorCode.
	 */
	long token;
	/** 我在群里的身份: 1 成员, 2 管理员, 3 群主 */
	long role;
	/** 群消息提醒方式: 0 提醒, 1 免打扰, 2 免打扰不提示 */
	long messageRemind;
	/** 置顶聊天 */
	boolean chatStick;
	/** 任务已结束(680) */
	boolean extraFlag;
	/** 普通成员也可拉人(2305) */
	boolean manageable;
	/** 已有管理员 */
	boolean adminTextHidden;
	/** 群主 */
	long accountCode;

	/** 与 members 是同一个列表 */
	final ArrayList<CytanixMap> memberCodes = members;
	private MemberGridAdapter memberAdapter;

	PullToRefreshBase pullRefresh;
	private ImageView stickSwitch;
	GroupOptionDialog remindDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Copied after super.onCreate, which has already read "comeFrom" into launchFrom.
		comeFrom = launchFrom;
	}

	@Override
	EngineCallback loadCallback() {
		return new TaskDetailCallback(this);
	}

	@Override
	long role() {
		return role;
	}

	@Override
	long token() {
		return token;
	}

	@Override
	EngineCallback headCallback(Bitmap head) {
		return new GroupAvatarCallback(this, head);
	}

	@Override
	void requestMembers() {
		loadGroupData();
	}

	@Override
	void refreshMembers() {
		requestGroup(2L, new TaskMemberListCallback(this));
	}

	@Override
	void requestMemberState() {
		requestMemberState(new TaskDataCallback(this));
	}

	@Override
	final void initView() {
		initHead(new TaskTitleLongClickListener(this));
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setOnRefreshListener(new TaskRefreshListener(this));

		GridView memberGrid = (GridView) findViewById(R.id.group_member_gv);
		memberAdapter = new MemberGridAdapter(this);
		memberGrid.setAdapter(memberAdapter);

		stickSwitch = (ImageView) findViewById(R.id.group_move_top_iv);
		stickSwitch.setOnClickListener(this);
		int[] rows = { R.id.group_member_rlyt, R.id.group_name_rlyt, R.id.group_nick_rlyt, R.id.group_sign_rlyt,
				R.id.group_qrcode_rlyt, R.id.group_admin_rlyt, R.id.group_remind_rlyt, R.id.group_clear_rlyt,
				R.id.group_report_rlyt, R.id.group_exit_btn };
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}

		// Only the name row is switched by role here. The parent's updateSettingViews is not
		// called, so the other manager rows keep their layout visibility.
		findViewById(R.id.group_name_rlyt).setVisibility(role >= 2 ? View.VISIBLE : View.GONE);
		((Button) findViewById(R.id.group_exit_btn)).setText(role == 3 ? "解散该群" : "退出该群");
		// Shows messageRemind, not the parent's remindOption.
		refreshMessageRemind();

		requestTopAndNotice(new TaskFlagCallback(this), new TaskNoticeCallback(this));
	}

	/** 群资料和成员 */
	final void loadGroupData() {
		requestGroup(3L, new TaskMembersCallback(this));
	}

	/** 任务联系人: 房间(2311)与发起人(691) */
	final void submitMemberChange(long roomCode, long chatRoomId, long ownerCode) {
		CytanixMap data = new CytanixMap();
		data.put(-30432, 2L);
		data.put(50, chatRoomId);
		data.put(739, 768L);
		// The first element is the room code reset by the CodeUtil calls; the second is the owner
		// code.
		data.put(651, new long[] { CodeUtil.resetSubNumber(CodeUtil.setType(roomCode, 0)), ownerCode });
		submit(2, InsWork.WORK_TASK_LIST, data, new TaskInfoCallback(this));
	}

	/** 解散群 */
	final void submitGroupName() {
		disbandGroup(new DissolveGroupCallback(this));
	}

	final boolean isManageable() {
		// Same rule as canAddMember, applied to role and manageable.
		return role >= 2 || manageable;
	}

	final void openAddMember() {
		addMember();
	}

	final void refreshMemberGrid() {
		// Hands over the shared member list, which the callbacks have filled in place.
		memberAdapter.updateMembers(memberCodes);
		refreshAdminEntry();
	}

	/** 管理员入口只给群主; 没有管理员时提示未设置 */
	final void refreshAdminEntry() {
		findViewById(R.id.group_admin_rlyt).setVisibility(role == 3 ? View.VISIBLE : View.GONE);
		findViewById(R.id.group_admin_hint_tv).setVisibility(adminTextHidden ? View.GONE : View.VISIBLE);
	}

	final void refreshMemberCount(long count, long max) {
		updateGroupModel(count, max);
	}

	final void setGroupName(String name) {
		setGroupNote(name);
	}

	final void setMyNick(String nick) {
		setNameInGroup(nick);
	}

	final void setGroupSign(String sign) {
		setGroupNickname(sign);
	}

	final void setPhone(String phone) {
		// The phone row is shown only once a number is set.
		findViewById(R.id.group_phone_rlyt).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.group_phone_tv)).setText(phone);
	}

	final void refreshChatStick() {
		stickSwitch.setImageResource(chatStick ? R.drawable.ic_setup_open : R.drawable.ic_setup_close);
	}

	final void refreshMessageRemind() {
		showRemindOption(messageRemind);
	}

	/**
	 * Private, so it runs only through this class's onClick. The parent's exit dialog is never
	 * used for a task group.
	 */
	private void showExitDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		if (role == 3) {
			dialog.setHint("确定解散该群?");
			dialog.setOkClickListener(new DissolveGroupClickListener(this, dialog));
		} else {
			dialog.setHint("确定退出该群?");
			dialog.setOkClickListener(new ExitGroupClickListener(this, dialog));
		}
	}

	/** 提醒方式、置顶、清空和退出用任务群自己的回调, 其余行同普通群 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_remind_rlyt:
			remindDialog = new GroupOptionDialog(this, 2);
			remindDialog.setOnItemClickListener(new RemindItemClickListener(this));
			remindDialog.showItems(getResources().getStringArray(R.array.group_remind_option), (int) messageRemind);
			break;
		case R.id.group_move_top_iv: {
			CytanixMap data = new CytanixMap();
			data.put(704, 1L);
			data.put(17, groupCode);
			submit(2, InsMsg.MSG_OPERATOR_DIALOG, data, new ToggleSettingCallback(this));
			break;
		}
		case R.id.group_clear_rlyt: {
			ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
			dialog.setHint(getString(R.string.chat_clear_dialog));
			dialog.setOkClickListener(new TaskClearChatClickListener(this, dialog));
			break;
		}
		case R.id.group_exit_btn:
			showExitDialog();
			break;
		default:
			// All other rows, such as members, name and head, use the parent's handling, which
			// reads role() and token() from this class.
			super.onClick(v);
			break;
		}
	}

}
