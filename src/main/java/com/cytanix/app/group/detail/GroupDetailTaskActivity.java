package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.group.member.GroupMemberListActivity;
import com.cytanix.app.group.select.GroupAddMemberActivity;
import com.cytanix.app.group.select.GroupAdminActivity;
import com.cytanix.app.setup.personal.SetupCardActivity;
import com.cytanix.app.setup.personal.SetupSignatureActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务群(房间类型 7)详情: 成员、任务联系人电话、群设置, 以及改名、举报、成员和管理员等界面的入口.
 * 任务结束(680)前群主不能解散.
 */
public class GroupDetailTaskActivity extends CytanixActivity {

	private static final int REQUEST_HEAD = 4112;
	private static final int REQUEST_NAME = 4114;
	private static final int REQUEST_NICK = 4115;
	private static final int REQUEST_SIGN = 4116;
	private static final int REQUEST_MEMBERS = 4117;
	private static final int REQUEST_ADMIN = 4118;
	private static final int REQUEST_JOIN = 4119;
	private static final int REQUEST_ADD_MEMBER = 4120;

	long groupCode;
	String groupName;
	String comeFrom;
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
	private String myNick = "";
	private String groupSign = "";

	final ArrayList<CytanixMap> memberCodes = new ArrayList<CytanixMap>();
	private MemberGridAdapter memberAdapter;

	PullToRefreshBase pullRefresh;
	private ImageView stickSwitch;
	GroupOptionDialog remindDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		groupCode = intent.getLongExtra("groupCode", 0);
		comeFrom = intent.getStringExtra("comeFrom");
		if (groupCode == 0) {
			toast("数据错误");
			finish();
			return;
		}
		// 布局在群资料(TaskDetailCallback)回来后才加载
		CytanixMap data = new CytanixMap();
		data.put(-30432, 2L);
		data.put(2048, groupCode);
		submit(3, 262147, data, new TaskDetailCallback(this));
	}

	final void initView() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(getString(R.string.group_detail));
		titleTv.setOnLongClickListener(new TaskTitleLongClickListener(this));

		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setOnRefreshListener(new TaskRefreshListener(this));

		ImageView headIv = (ImageView) findViewById(R.id.group_head_iv);
		CytanixApp.getInfoLoader().setIcon(headIv, groupCode, R.drawable.ic_letter_listitem_group);
		headIv.setOnClickListener(this);
		CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.group_name_tv), groupCode, 0f);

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

		findViewById(R.id.group_name_rlyt).setVisibility(role >= 2 ? View.VISIBLE : View.GONE);
		((Button) findViewById(R.id.group_exit_btn)).setText(role == 3 ? "解散该群" : "退出该群");
		refreshMessageRemind();

		CytanixMap topMap = new CytanixMap();
		topMap.put(17, groupCode);
		topMap.put(704, 6L);
		submit(0, 458758, topMap, new TaskFlagCallback(this));
		CytanixMap noticeMap = new CytanixMap();
		noticeMap.put(5, groupCode);
		noticeMap.put(-30432, 3L);
		submit(0, 131128, noticeMap, new TaskNoticeCallback(this));
	}

	/** 群资料和成员 */
	final void loadGroupData() {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(739, 3L);
		data.put(713, token);
		data.put(-30432, 2L);
		data.put(-30457, 0L);
		submit(2, 262159, data, new TaskMembersCallback(this));
	}

	/** 只刷新成员 */
	private void loadMembers() {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(739, 2L);
		data.put(713, token);
		data.put(-30432, 2L);
		data.put(-30457, 0L);
		submit(2, 262159, data, new TaskMemberListCallback(this));
	}

	/** 重新取我在群里的身份, 再刷新群资料 */
	private void loadRole() {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(51, mApplication.getAccountCode());
		data.put(-30432, 2L);
		submit(2, 262164, data, new TaskDataCallback(this));
	}

	/** 任务联系人: 房间(2311)与发起人(691) */
	final void submitMemberChange(long roomCode, long chatRoomId, long ownerCode) {
		CytanixMap data = new CytanixMap();
		data.put(-30432, 2L);
		data.put(50, chatRoomId);
		data.put(739, 768L);
		data.put(651, new long[] { CodeUtil.resetSubNumber(CodeUtil.setType(roomCode, 0)), ownerCode });
		submit(2, 2228258, data, new TaskInfoCallback(this));
	}

	/** 解散群 */
	final void submitGroupName() {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(2307, groupName);
		submit(2, 262156, data, new DissolveGroupCallback(this));
	}

	final boolean isManageable() {
		return role >= 2 || manageable;
	}

	final void openAddMember() {
		Intent intent = new Intent(this, GroupAddMemberActivity.class);
		intent.putExtra("groupCode", groupCode);
		intent.putExtra("groupName", groupName);
		long[] codes = new long[memberCodes.size()];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = memberCodes.get(i).getLong(48);
		}
		intent.putExtra("codeList", codes);
		startActivityForResult(intent, REQUEST_ADD_MEMBER);
	}

	final void refreshMemberGrid() {
		memberAdapter.updateMembers(memberCodes);
		refreshAdminEntry();
	}

	/** 管理员入口只给群主; 没有管理员时提示未设置 */
	final void refreshAdminEntry() {
		findViewById(R.id.group_admin_rlyt).setVisibility(role == 3 ? View.VISIBLE : View.GONE);
		findViewById(R.id.group_admin_hint_tv).setVisibility(adminTextHidden ? View.GONE : View.VISIBLE);
	}

	final void refreshMemberCount(long count, long max) {
		((TextView) findViewById(R.id.group_member_count_tv)).setText("群成员(" + count + "/" + max + ")");
	}

	final void setGroupName(String name) {
		if (DataUtil.isNotEmpty(name)) {
			groupName = name;
			((TextView) findViewById(R.id.group_name_tv)).setText(name);
			((TextView) findViewById(R.id.group_name_value_tv)).setText(name);
		}
	}

	final void setMyNick(String nick) {
		myNick = nick == null ? "" : nick;
		((TextView) findViewById(R.id.group_nick_tv)).setText(myNick);
	}

	final void setGroupSign(String sign) {
		groupSign = sign == null ? "" : sign;
		((TextView) findViewById(R.id.group_sign_tv)).setText(groupSign);
	}

	final void setPhone(String phone) {
		findViewById(R.id.group_phone_rlyt).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.group_phone_tv)).setText(phone);
	}

	final void refreshChatStick() {
		stickSwitch.setImageResource(chatStick ? R.drawable.ic_setup_open : R.drawable.ic_setup_close);
	}

	final void refreshMessageRemind() {
		String[] options = getResources().getStringArray(R.array.group_remind_option);
		if (messageRemind >= 0 && messageRemind < options.length) {
			((TextView) findViewById(R.id.group_remind_tv)).setText(options[(int) messageRemind]);
		}
	}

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

	private void openSetName(int type, String name, int requestCode) {
		Intent intent = new Intent(this, GroupSetNameActivity.class);
		intent.putExtra("code", groupCode);
		intent.putExtra("type", type);
		intent.putExtra("name", name);
		startActivityForResult(intent, requestCode);
	}

	private void startForGroup(Class<?> cls, int requestCode) {
		Intent intent = new Intent(this, cls);
		intent.putExtra("groupCode", groupCode);
		intent.putExtra("groupName", groupName);
		intent.putExtra("token", token);
		intent.putExtra("role", role);
		if (cls == GroupAdminActivity.class) {
			intent.putExtra("codeList", memberCodes);
		} else if (cls == SetupSignatureActivity.class) {
			intent.putExtra("signature", groupSign);
		}
		startActivityForResult(intent, requestCode);
	}

	private void uploadHead(String path) {
		Bitmap src = BitmapUtil.getBitmap(path);
		if (src == null) {
			return;
		}
		Bitmap head = Bitmap.createScaledBitmap(src, 120, 120, true);
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(264, DataUtil.bmp2ByteArray(head));
		data.put(-32761, DataUtil.bmp2ByteArray(src));
		submit(2, 262165, data, new GroupAvatarCallback(this, head));
		((ImageView) findViewById(R.id.group_head_iv)).setImageBitmap(head);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.group_head_iv:
			if (role >= 2) {
				MediaNavigator.openPhotoAlbumCropped(this, REQUEST_HEAD, false, 960, 960);
			} else {
				new GroupHeadDialog(this, groupCode);
			}
			break;
		case R.id.group_member_rlyt:
			startForGroup(GroupMemberListActivity.class, REQUEST_MEMBERS);
			break;
		case R.id.group_admin_rlyt:
			startForGroup(GroupAdminActivity.class, REQUEST_ADMIN);
			break;
		case R.id.group_name_rlyt:
			openSetName(1, groupName, REQUEST_NAME);
			break;
		case R.id.group_nick_rlyt:
			openSetName(2, myNick, REQUEST_NICK);
			break;
		case R.id.group_sign_rlyt:
			startForGroup(SetupSignatureActivity.class, REQUEST_SIGN);
			break;
		case R.id.group_qrcode_rlyt:
			startForGroup(SetupCardActivity.class, 0);
			break;
		case R.id.group_report_rlyt:
			startActivity(new Intent(this, GroupReportActivity.class));
			break;
		case R.id.group_remind_rlyt:
			remindDialog = new GroupOptionDialog(this, 2);
			remindDialog.setOnItemClickListener(new RemindItemClickListener(this));
			remindDialog.showItems(getResources().getStringArray(R.array.group_remind_option), (int) messageRemind);
			break;
		case R.id.group_move_top_iv: {
			CytanixMap data = new CytanixMap();
			data.put(704, 1L);
			data.put(17, groupCode);
			submit(2, 458758, data, new ToggleSettingCallback(this));
			break;
		}
		case R.id.group_clear_rlyt: {
			ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
			dialog.setHint(getString(R.string.chat_clear_dialog));
			dialog.setOkClickListener(new ClearChatClickListener2(this, dialog));
			break;
		}
		case R.id.group_exit_btn:
			showExitDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_JOIN) {
			finish();
			return;
		}
		if (data != null && "close".equals(data.getStringExtra("closeGroupDetail"))) {
			finish();
			return;
		}
		switch (requestCode) {
		case REQUEST_ADMIN:
			loadGroupData();
			break;
		case REQUEST_HEAD:
			if (resultCode == Activity.RESULT_OK && data != null) {
				Serializable result = data.getSerializableExtra("photo_album_choose_result");
				if (result instanceof ArrayList<?> && ((ArrayList<?>) result).size() > 0) {
					uploadHead(((AlbumLabels) ((ArrayList<?>) result).get(0)).path);
				}
			}
			break;
		case REQUEST_NAME:
			if (resultCode == Activity.RESULT_OK && data != null) {
				setGroupName(data.getStringExtra("name"));
			}
			break;
		case REQUEST_NICK:
			if (resultCode == Activity.RESULT_OK && data != null) {
				setMyNick(data.getStringExtra("name"));
			}
			break;
		case REQUEST_SIGN:
			if (resultCode == Activity.RESULT_OK && data != null) {
				setGroupSign(data.getStringExtra("signature"));
			}
			break;
		case REQUEST_MEMBERS:
			if (resultCode == Activity.RESULT_OK) {
				loadRole();
			}
			break;
		case REQUEST_ADD_MEMBER:
			if (resultCode == Activity.RESULT_OK) {
				loadMembers();
			}
			break;
		default:
			break;
		}
	}

}
