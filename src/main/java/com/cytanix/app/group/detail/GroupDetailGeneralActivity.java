/*
 * Shows nothing until the group's data arrives. onCreate sends the single-group request, and the
 * load callback inflates the layout, calls initView and then requestMembers. Each request helper
 * builds a CytanixMap and submits it with a callback, which writes results back through the
 * setters and update methods here so the fields and views stay in step. loadCallback, role, token,
 * headCallback and the request methods are hooks a subclass overrides, so shared requests, dialogs
 * and screen launches use the subclass's values. Screens started for a result return through
 * onActivityResult, which reloads or updates the part they changed.
 */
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
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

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
 * 普通群详情: 群资料、成员、群设置, 以及改名、禁言、举报、成员和管理员等界面的入口.
 * GroupDetailActivity 按房间类型把非任务群转到这里. 任务群详情(GroupDetailTaskActivity)承继本类,
 * 换掉回调、布局和它不同的几项点击.
 */
public class GroupDetailGeneralActivity extends CytanixActivity {

	/**
	 * Request codes for onActivityResult. REQUEST_JOIN matches the 4119 used by
	 * GeneralDetailLoadCallback.
	 */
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
	/**
	 * Read from the "comeFrom" extra.
	 */
	String launchFrom;
	/** 群成员 token(713) */
	long creatorCode;
	/** 我在群里的身份(714): 1 成员, 2 管理员, 3 群主 */
	long memberType;
	/** 收进群助手(696) */
	long entryFlag;
	/** 群消息提醒方式: 0 提醒, 1 免打扰, 2 免打扰不提示 */
	long remindOption;
	/** 置顶聊天 */
	boolean remindOn;
	/**
	 * When true, members below manager rank may still add people; see canAddMember.
	 */
	boolean freeEntry;
	/** 群任务已结束(680) */
	boolean marked;
	boolean hasDeputyManager;
	long masterCode;
	long donatedFish;
	long remainingFish;
	private int prawnWeight;
	private String nameInGroup = "";
	private String groupNotice = "";

	/**
	 * Final and shared by reference with the subclass's memberCodes, so callbacks must change it
	 * in place rather than replace it.
	 */
	final ArrayList<CytanixMap> members = new ArrayList<CytanixMap>();
	private GroupMemberAdapter memberAdapter;

	PullToRefreshBase pullRefreshView;
	ImageView freeEntrySwitch;
	ImageView inviteSwitch;
	private ImageView entrySwitch;
	private ImageView remindSwitch;
	GroupOptionDialog remindOptionDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		groupCode = intent.getLongExtra("groupCode", 0);
		launchFrom = intent.getStringExtra("comeFrom");
		// A missing extra reads as 0, and the screen closes before any request is sent.
		if (groupCode == 0) {
			toast("数据错误");
			finish();
			return;
		}
		// 布局在群资料(loadCallback)回来后才加载
		CytanixMap data = new CytanixMap();
		data.put(-30432, 2L);
		data.put(2048, groupCode);
		// submit uses whatever loadCallback() returns, so a subclass's callback runs even though
		// the call sits in this onCreate.
		submit(3, InsGroup.GROUP_TAKE_SINGLE, data, loadCallback());
	}

	// 以下到 initView, 任务群详情换成它自己的回调和值
	EngineCallback loadCallback() {
		return new GeneralDetailLoadCallback(this);
	}

	/**
	 * Read through these methods, not the fields, so requests and launched screens use a
	 * subclass's role and token.
	 */
	long role() {
		return memberType;
	}

	long token() {
		return creatorCode;
	}

	EngineCallback headCallback(Bitmap head) {
		return new GroupHeadSetCallback(this, head);
	}

	/** 群资料和成员 */
	void requestMembers() {
		requestGroup(3L, new GroupDataCallback(this));
	}

	/** 只刷新成员 */
	void refreshMembers() {
		requestGroup(2L, new GroupMemberListCallback(this));
	}

	/** 重新取我在群里的身份, 再刷新群资料和成员 */
	void requestMemberState() {
		requestMemberState(new GroupStateCallback(this));
	}

	/**
	 * Must only run after setContentView, because every findViewById here expects the detail
	 * layout.
	 */
	void initView() {
		initHead(new GroupCodeLongClickListener(this));
		pullRefreshView = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));

		GridView memberGrid = (GridView) findViewById(R.id.group_member_gv);
		memberAdapter = new GroupMemberAdapter(this);
		memberGrid.setAdapter(memberAdapter);

		freeEntrySwitch = (ImageView) findViewById(R.id.group_free_entry_iv);
		inviteSwitch = (ImageView) findViewById(R.id.group_invite_iv);
		entrySwitch = (ImageView) findViewById(R.id.group_assistant_iv);
		remindSwitch = (ImageView) findViewById(R.id.group_move_top_iv);
		freeEntrySwitch.setOnClickListener(this);
		inviteSwitch.setOnClickListener(this);
		entrySwitch.setOnClickListener(this);
		remindSwitch.setOnClickListener(this);
		int[] rows = { R.id.group_member_rlyt, R.id.group_name_rlyt, R.id.group_nick_rlyt, R.id.group_sign_rlyt,
				R.id.group_qrcode_rlyt, R.id.group_admin_rlyt, R.id.group_forbid_rlyt, R.id.group_remind_rlyt,
				R.id.group_bubble_rlyt, R.id.group_donate_rlyt, R.id.group_clear_rlyt, R.id.group_report_rlyt,
				R.id.group_exit_btn };
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}

		// Draws the switches and rows from the values the load callback has just stored.
		updateEntryView();
		updateRemindOptionView();
		updateSettingViews();

		// Top status and notice come back on their own callbacks after the screen is built.
		requestTopAndNotice(new RemindStatusCallback(this), new GroupNoticeCallback(this));
	}

	/** 标题栏, 群头像和群名 */
	final void initHead(View.OnLongClickListener titleListener) {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(getString(R.string.group_detail));
		titleTv.setOnLongClickListener(titleListener);
		ImageView headIv = (ImageView) findViewById(R.id.group_head_iv);
		// The group code doubles as the icon and name key for the info loader.
		CytanixApp.getInfoLoader().setIcon(headIv, groupCode, R.drawable.ic_letter_listitem_group);
		headIv.setOnClickListener(this);
		CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.group_name_tv), groupCode, 0f);
	}

	/** 置顶状态和群公告 */
	final void requestTopAndNotice(EngineCallback topCallback, EngineCallback noticeCallback) {
		CytanixMap topMap = new CytanixMap();
		topMap.put(17, groupCode);
		topMap.put(704, 6L);
		submit(0, InsMsg.MSG_OPERATOR_DIALOG, topMap, topCallback);
		CytanixMap noticeMap = new CytanixMap();
		noticeMap.put(5, groupCode);
		noticeMap.put(-30432, 3L);
		submit(0, InsInfo.INFO_SIGN, noticeMap, noticeCallback);
	}

	/** 群资料: 739 为 3 时连同成员, 为 2 时只有成员 */
	final void requestGroup(long part, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(739, part);
		// token() rather than the field, so a subclass's token goes out here.
		data.put(713, token());
		data.put(-30432, 2L);
		data.put(-30457, 0L);
		submit(2, InsGroup.GROUP_INFO, data, callback);
	}

	final void requestMemberState(EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		// Asks for the state of the logged-in account in this group.
		data.put(51, mApplication.getAccountCode());
		data.put(-30432, 2L);
		submit(2, InsGroup.GROUP_MEMBER_NAME, data, callback);
	}

	/** 解散群 */
	final void exitGroup() {
		disbandGroup(new DisbandGroupCallback(this));
	}

	final void disbandGroup(EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		// Sends the current groupName, which is null until a name has been set.
		data.put(2307, groupName);
		submit(2, InsGroup.GROUP_FREE_ROOM, data, callback);
	}

	final boolean canAddMember() {
		// Managers (2) and owners (3) can always add; others only when freeEntry is on.
		return memberType >= 2 || freeEntry;
	}

	final void addMember() {
		Intent intent = new Intent(this, GroupAddMemberActivity.class);
		intent.putExtra("groupCode", groupCode);
		intent.putExtra("groupName", groupName);
		// The current member codes (key 48) go to the picker, in member order.
		long[] codes = new long[members.size()];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = members.get(i).getLong(48);
		}
		intent.putExtra("codeList", codes);
		startActivityForResult(intent, REQUEST_ADD_MEMBER);
	}

	final void updateMemberView() {
		memberAdapter.setMembers(members);
		findViewById(R.id.group_admin_hint_tv).setVisibility(hasDeputyManager ? View.GONE : View.VISIBLE);
	}

	final void updateGroupModel(long count, long max) {
		((TextView) findViewById(R.id.group_member_count_tv)).setText("群成员(" + count + "/" + max + ")");
	}

	final void updateFishInfo(long weight, long donated) {
		// The weight is cast to int; a long beyond int range would wrap.
		setPrawnWeight(this, (int) weight);
		setDonatedFish(donated);
	}

	static void setPrawnWeight(GroupDetailGeneralActivity activity, int grams) {
		activity.prawnWeight = grams;
		((TextView) activity.findViewById(R.id.group_bubble_tv)).setText(grams + "g");
	}

	final void setDonatedFish(long fish) {
		donatedFish = fish;
		((TextView) findViewById(R.id.group_donate_tv)).setText(fish + "g");
	}

	/** 群名称(256) */
	final void setGroupNote(String name) {
		// An empty name is ignored, so the old name stays on screen.
		if (DataUtil.isNotEmpty(name)) {
			groupName = name;
			((TextView) findViewById(R.id.group_name_tv)).setText(name);
			((TextView) findViewById(R.id.group_name_value_tv)).setText(name);
		}
	}

	/** 群公告(259) */
	final void setGroupNickname(String notice) {
		// null becomes "" so the view and later launches never receive null.
		groupNotice = notice == null ? "" : notice;
		((TextView) findViewById(R.id.group_sign_tv)).setText(groupNotice);
	}

	final void setNameInGroup(String name) {
		nameInGroup = name == null ? "" : name;
		((TextView) findViewById(R.id.group_nick_tv)).setText(nameInGroup);
	}

	final void setFreeEntryState(long state) {
		// The tag holds the state as an Integer; the free-entry click casts it back to Integer and
		// flips it.
		freeEntrySwitch.setTag(Integer.valueOf((int) state));
		freeEntrySwitch.setImageResource(state == 1 ? R.drawable.ic_setup_open : R.drawable.ic_setup_close);
	}

	final void setInviteState(long state) {
		// Stored as a Long, unlike the free-entry tag, matching the cast in onClick.
		inviteSwitch.setTag(Long.valueOf(state));
		inviteSwitch.setImageResource(state == 0 ? R.drawable.ic_setup_close : R.drawable.ic_setup_open);
	}

	final void updateEntryView() {
		entrySwitch.setImageResource(entryFlag == 1 ? R.drawable.ic_setup_open : R.drawable.ic_setup_close);
	}

	final void updateRemindView() {
		remindSwitch.setImageResource(remindOn ? R.drawable.ic_setup_open : R.drawable.ic_setup_close);
	}

	final void updateRemindOptionView() {
		showRemindOption(remindOption);
	}

	final void showRemindOption(long option) {
		String[] options = getResources().getStringArray(R.array.group_remind_option);
		// Out-of-range options leave the text as it was. Option 1 shows the array's second entry.
		if (option >= 0 && option < options.length) {
			((TextView) findViewById(R.id.group_remind_tv)).setText(options[(int) option]);
		}
	}

	/** 管理员(2)和群主(3)才看得到群设置, 管理员入口和解散只给群主 */
	final void updateSettingViews() {
		// Members (1) see none of these rows. Managers and owners see all of them.
		int manager = memberType >= 2 ? View.VISIBLE : View.GONE;
		int[] managerRows = { R.id.group_free_entry_rlyt, R.id.group_invite_rlyt, R.id.group_forbid_rlyt,
				R.id.group_bubble_rlyt, R.id.group_name_rlyt };
		for (int id : managerRows) {
			findViewById(id).setVisibility(manager);
		}
		findViewById(R.id.group_admin_rlyt).setVisibility(memberType == 3 ? View.VISIBLE : View.GONE);
		((Button) findViewById(R.id.group_exit_btn)).setText(memberType == 3 ? "解散该群" : "退出该群");
	}

	/**
	 * Each toggle resends the group code and name with the one changed key. For example, entryFlag
	 * 1 sends 0 under key 696.
	 */
	private void toggleSetting(int type, short key, long value, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(257, groupName);
		data.put(key, value);
		submit(2, type, data, callback);
	}

	private void showExitDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		// Only the owner gets the disband wording and listener; everyone else leaves the group.
		if (memberType == 3) {
			dialog.setHint("确定解散该群?");
			dialog.setOkClickListener(new ExitConfirmListener(this, dialog));
		} else {
			dialog.setHint("确定退出该群?");
			dialog.setOkClickListener(new GroupConfirmClickListener(this, dialog));
		}
	}

	private void showDonateDialog() {
		GroupOptionDialog dialog = new GroupOptionDialog(this, 1);
		dialog.setHeader("捐鱼给本群");
		dialog.addInputWatcher(new FishCountTextWatcher(this));
		dialog.setOkListener(new FishDonateClickListener(this, dialog));
		CytanixMap data = new CytanixMap();
		data.put(5, mApplication.getAccountCode());
		data.put(-30432, 3L);
		// Asks for the account's remaining fish; the callback receives the dialog so it can show
		// the amount there.
		submit(2, InsWeel.WEEL_GETSETTLE, data, new RemainingFishCallback(this, dialog));
	}

	private void showBubbleDialog() {
		GroupOptionDialog dialog = new GroupOptionDialog(this, 0);
		dialog.setHeader("冒泡鱼克数");
		// Shows the last weight stored by setPrawnWeight.
		dialog.setSubtitle(prawnWeight + "g");
		dialog.addInputWatcher(new WeightInputWatcher(this));
		dialog.setOkListener(new PrawnWeightClickListener(this, dialog));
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
		intent.putExtra("token", token());
		intent.putExtra("role", role());
		// The admin screen also gets the current member list, and the notice editor gets the
		// current notice.
		if (cls == GroupAdminActivity.class) {
			intent.putExtra("codeList", members);
		} else if (cls == SetupSignatureActivity.class) {
			intent.putExtra("signature", groupNotice);
		}
		startActivityForResult(intent, requestCode);
	}

	private void uploadHead(String path) {
		Bitmap src = BitmapUtil.getBitmap(path);
		// A path that yields no bitmap stops the upload silently.
		if (src == null) {
			return;
		}
		// The 120×120 copy is sent under key 264 and shown at once; the full picture goes under
		// -32761.
		Bitmap head = Bitmap.createScaledBitmap(src, 120, 120, true);
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(264, DataUtil.bmp2ByteArray(head));
		data.put(-32761, DataUtil.bmp2ByteArray(src));
		submit(2, InsGroup.GROUP_SETUP_ICON, data, headCallback(head));
		((ImageView) findViewById(R.id.group_head_iv)).setImageBitmap(head);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.group_head_iv:
			// Managers and owners pick a new head, cropped at 960×960; others only view it.
			if (role() >= 2) {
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
			openSetName(2, nameInGroup, REQUEST_NICK);
			break;
		case R.id.group_sign_rlyt:
			startForGroup(SetupSignatureActivity.class, REQUEST_SIGN);
			break;
		case R.id.group_qrcode_rlyt:
			startForGroup(SetupCardActivity.class, 0);
			break;
		case R.id.group_forbid_rlyt:
			startForGroup(GroupForbidChatActivity.class, 0);
			break;
		case R.id.group_report_rlyt:
			startActivity(new Intent(this, GroupReportActivity.class));
			break;
		case R.id.group_remind_rlyt:
			remindOptionDialog = new GroupOptionDialog(this, 2);
			remindOptionDialog.setOnItemClickListener(new RemindOptionClickListener(this));
			// The dialog opens on the current option as its selected item.
			remindOptionDialog.showItems(getResources().getStringArray(R.array.group_remind_option), (int) remindOption);
			break;
		case R.id.group_move_top_iv: {
			CytanixMap data = new CytanixMap();
			// Toggles top status on the server; RemindToggleCallback is left to update remindOn
			// and the view.
			data.put(704, 1L);
			data.put(17, groupCode);
			submit(2, InsMsg.MSG_OPERATOR_DIALOG, data, new RemindToggleCallback(this));
			break;
		}
		case R.id.group_assistant_iv:
			toggleSetting(262168, (short) 696, entryFlag == 1 ? 0L : 1L, new EntryToggleCallback(this));
			break;
		case R.id.group_free_entry_iv:
			// Both casts need the tag set by setFreeEntryState or setInviteState first. A tag of 1
			// sends 0, anything else sends 1.
			toggleSetting(262148, (short) 2305, 1 == (Integer) freeEntrySwitch.getTag() ? 0L : 1L, new FreeEntrySettingCallback(this));
			break;
		case R.id.group_invite_iv:
			toggleSetting(262151, (short) 4352, (Long) inviteSwitch.getTag() == 0 ? 1L : 0L, new GroupSettingToggleCallback(this));
			break;
		case R.id.group_bubble_rlyt:
			showBubbleDialog();
			break;
		case R.id.group_donate_rlyt:
			showDonateDialog();
			break;
		case R.id.group_clear_rlyt: {
			ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
			dialog.setHint(getString(R.string.chat_clear_dialog));
			dialog.setOkClickListener(new ClearChatClickListener(this, dialog));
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
		// Coming back from the join screen always closes this one, whatever its result.
		if (requestCode == REQUEST_JOIN) {
			finish();
			return;
		}
		// Any launched screen can close this one by returning "closeGroupDetail" = "close".
		if (data != null && "close".equals(data.getStringExtra("closeGroupDetail"))) {
			finish();
			return;
		}
		switch (requestCode) {
		case REQUEST_ADMIN:
			// Admin changes reload group data and members whatever the result code.
			requestMembers();
			break;
		case REQUEST_HEAD:
			if (resultCode == Activity.RESULT_OK && data != null) {
				Serializable result = data.getSerializableExtra("photo_album_choose_result");
				// Only the first chosen album item is used.
				if (result instanceof ArrayList<?> && ((ArrayList<?>) result).size() > 0) {
					uploadHead(((AlbumLabels) ((ArrayList<?>) result).get(0)).path);
				}
			}
			break;
		case REQUEST_NAME:
			if (resultCode == Activity.RESULT_OK && data != null) {
				setGroupNote(data.getStringExtra("name"));
			}
			break;
		case REQUEST_NICK:
			if (resultCode == Activity.RESULT_OK && data != null) {
				setNameInGroup(data.getStringExtra("name"));
			}
			break;
		case REQUEST_SIGN:
			if (resultCode == Activity.RESULT_OK && data != null) {
				setGroupNickname(data.getStringExtra("signature"));
			}
			break;
		case REQUEST_MEMBERS:
			if (resultCode == Activity.RESULT_OK) {
				// Changes made in the member list may change my own role, so the state is fetched
				// again before members.
				requestMemberState();
			}
			break;
		case REQUEST_ADD_MEMBER:
			if (resultCode == Activity.RESULT_OK) {
				refreshMembers();
			}
			break;
		default:
			break;
		}
	}

}
