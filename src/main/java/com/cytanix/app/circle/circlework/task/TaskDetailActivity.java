/*
 * Shows one task passed in by start and lets the viewer claim or grab it, open its group chat,
 * open its topic page or end it. onCreate pulls the ids out of the task map and sends the detail
 * request; bindTaskInfo, showEmployees and updateButtons are not called from onCreate, and the
 * requests sent here pass callback objects built with this activity. bindTaskInfo must run before
 * showEmployees or updateButtons, because it binds the buttons they change, and showEmployees sets
 * isEmployee, which updateButtons reads. Link state per entity and account lives in the
 * "TaskDetail" preferences, and finish reports the task id back.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** 任务详情界面 */
public class TaskDetailActivity extends TaskBaseActivity {

	private ImageView paperIv;
	private TextView paperTv;
	private TextView contentTv;
	private LinearLayout contentMoreLlyt;
	
	private TextView endTimeTv;
	private TextView awardTv;
	private TextView personTv;

	/**
	 * Bound in bindTaskInfo; its label, set by updateButtons, decides which request onClick sends.
	 */
	TextView applyBtn;
	// 群聊 结束同时解散群
	TextView groupBtn, endBtn;

	/**
	 * Made visible only by updateButtons once the state is closed.
	 */
	ImageView endIv;

	private long taskId;
	/** 创客 */
	private long entityCode;
	/** 发布任务的人 */
	private long askerId;
	
	/** 是否创建任务 */
	private boolean isAsker;
	/** 是否为任务员工, 或者申领过任务的人 */
	private boolean isEmployee;
	/** 任务结束是否需要刷新列表 */
	boolean resultOk;
	/** 是否加入群组 */
	boolean inGroup;
	
	/**
	 * Map read from the "Map" extra; bindTaskInfo also writes the computed room code into it under
	 * key 2051.
	 */
	CytanixMap task;
	ArrayList<CytanixMap> employees;
	
	/**
	 * Stays 0 unless the task has a nonzero value under key 2048; it is passed to
	 * TaskAskerActivity as it is.
	 */
	private long chatGroupCode;
	
	// 是否处于申领中
	boolean isPending;
	
	// 记录访问链接
	private SharedPreferences prefs;
	
	/**
	 * These are constant values, so updateButtons can use them as case labels; without final the
	 * switch would not compile.
	 */
	private final int stateUnclaimed = 0;
	private final int stateClaiming = 1;
	private final int stateClosed = 2;

	/**
	 * Replaced with an empty array on every loadMembers call.
	 */
	LongSparseArray<CytanixMap> members;
	
	/**
	 * Five avatar and name slots paired by index; showEmployees fills no more than these five.
	 */
	private int[] iconIds = { R.id.task_detail_one_iv, R.id.task_detail_two_iv, R.id.task_detail_three_iv, R.id.task_detail_four_iv, R.id.task_detail_five_iv };
	private int[] nameIds = { R.id.task_detail_one_tv, R.id.task_detail_two_tv, R.id.task_detail_three_tv, R.id.task_detail_four_tv, R.id.task_detail_five_tv };

	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("任务详情");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/**
	 * 查前任务状态
	 */
	void queryClaimState(int state) {
		// Sends the given state for this task and entity; the callback is built with the same
		// state value.
		submitTaskStatus(taskId, entityCode, state, new SetTaskStatusCallback(this, state));
	}
	
	/**
	 * 更新控件
	 */
	void updateButtons(int currentState , long localCode) {
		// A localCode of 0 gives the claim wording and any other value gives the grab wording; a
		// saved link for entityCode greys the apply button and removes its listener, so tapping it
		// does nothing.
		switch (currentState) {
		case stateUnclaimed:
			// 未认领-申领中 
			if (isAsker) {
				// An asker who is not yet an employee also gets the apply button; in this state
				// the asker always gets the group and end buttons.
				if (!isEmployee) {
					applyBtn.setVisibility(View.VISIBLE);
				}
				if (localCode == 0) {
					if (isLinked(entityCode)) {
						applyBtn.setText("申领中");
						applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
						applyBtn.setOnClickListener(null);
					} else {
						applyBtn.setText("申领任务");
					}
				} else {
					applyBtn.setText("抢任务");
					if (isLinked(entityCode)) {
						applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
						applyBtn.setOnClickListener(null);
					}
				}
				groupBtn.setVisibility(View.VISIBLE);
				endBtn.setVisibility(View.VISIBLE);
			} else {
				// A non-asker never sees the end button; an employee gets the group button instead
				// of the apply button.
				if (isEmployee) {
					groupBtn.setVisibility(View.VISIBLE);
				} else {
					applyBtn.setVisibility(View.VISIBLE);
				}
				if (localCode == 0) {
					if (isLinked(entityCode)) {
						applyBtn.setText("申领中");
						applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
						applyBtn.setOnClickListener(null);
					} else {
						applyBtn.setText("申领任务");
					}
				} else {
					applyBtn.setText("抢任务");
					if (isLinked(entityCode)) {
						applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
						applyBtn.setOnClickListener(null);
					}
				}
				endBtn.setVisibility(View.GONE);
			}
			break;
		case stateClaiming:
			// 任务已领取
			if (isAsker) {
				if (!isEmployee) {
					applyBtn.setVisibility(View.VISIBLE);
				}
				if (localCode == 0) {
					applyBtn.setText("申领任务");
				} else {
					applyBtn.setText("抢任务");
				}
				// Once the task is claimed, the apply button is disabled whatever the link state;
				// only its label still follows localCode.
				applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
				applyBtn.setOnClickListener(null);
				groupBtn.setVisibility(View.VISIBLE);
				endBtn.setVisibility(View.VISIBLE);
			} else {
				applyBtn.setVisibility(View.VISIBLE);
				if (localCode == 0) {
					applyBtn.setText("申领任务");
				} else {
					applyBtn.setText("抢任务");
				}
				applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
				applyBtn.setOnClickListener(null);
				if (isEmployee) {
					groupBtn.setVisibility(View.VISIBLE);
				}
				endBtn.setVisibility(View.GONE);
			}
			break;
		case stateClosed:
			// 任务已结束
			if (isAsker) {
				groupBtn.setVisibility(View.VISIBLE);
			} else {
				if (isEmployee) {
					groupBtn.setVisibility(View.VISIBLE);
				}
			}
			// A closed task leaves applyBtn as it is, hides the end button and shows the finished
			// mark.
			endBtn.setVisibility(View.GONE);
			endIv.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/** 申领任务 */
	private void applyTask(long taskId, long askerId, long entityCode) {
		// The callback is given entityCode, and the fourth argument is passed as null.
		submitTaskDetail(taskId, askerId, entityCode, null, new TaskClaimCallback(this, entityCode));
	}

	/**
	 * The context must be an Activity for the cast to work. The caller gets finish's result under
	 * request code 0x33, and onCreate reads the map back with getSerializableExtra.
	 */
	public static void start(Context context, CytanixMap map) {
		Intent intent = new Intent(context, TaskDetailActivity.class);
		intent.putExtra("Map", map);
		((Activity) context).startActivityForResult(intent, 0x33);
	}

	/**
	 * Every entry is checked against the current account, but only the first five fill a slot;
	 * with seven entries, indexes 5 and 6 are only checked. isEmployee is set here and never
	 * cleared, and the apply button is hidden once the viewer is found.
	 */
	void showEmployees(ArrayList<CytanixMap> list) {
		// 如果有员工显示5个员工名字
		for (int i = 0; i < list.size(); i++) {
			CytanixMap cMap = list.get(i);
			if (i < 5) {
				findViewById(iconIds[i]).setVisibility(View.VISIBLE);
				findViewById(nameIds[i]).setVisibility(View.VISIBLE);
				CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(iconIds[i]), cMap.getLong(661));
				CytanixApp.getInfoLoader().setWorkEmployeeName((TextView) findViewById(nameIds[i]), taskId, cMap.getLong(661), 0.0f);
				
			}
			if (cMap.getLong(661) == mApplication.getAccountCode()) {
				isEmployee = true;
				applyBtn.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Fills the view from task and from its nested map under key 658, and binds every button and
	 * its listener before loadMembers and loadStatus send their requests.
	 */
	final void bindTaskInfo() {
		// 任务信息
		CytanixMap taskDetail = task.getCytanixMap(658);
		contentTv = (TextView) findViewById(R.id.task_detail_content_tv);
		// Without the nested map, the title and content keep their layout text.
		if (null != taskDetail) {
			((TextView) findViewById(R.id.task_detail_title_tv)).setText(taskDetail.getString(256));
			contentTv.setText(taskDetail.getString(658));
			
			// 地点
			String address = taskDetail.getString(700);
			// The route rows, time and speed appear only when the address is not empty.
			if (DataUtil.isNotEmpty(address)) {
				((TextView) findViewById(R.id.task_detail_start_tv)).setText(address);
				findViewById(R.id.llyt_show).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.task_detail_stop_tv)).setText(taskDetail.getString(680));
				findViewById(R.id.llyt_end).setVisibility(View.VISIBLE);
				long start = taskDetail.getLong(656);
				long stop = taskDetail.getLong(816);
				TextView time = (TextView) findViewById(R.id.task_detail_time_tv);
				// Start and stop are treated as minutes: 545 gives 545/60 = 9 and 545%60 = 5,
				// which shows as "09:05".
				time.setText("时间：" + twoDigits(start / 60) + ":" + twoDigits(start % 60) + "至" + twoDigits(stop / 60) + ":" + twoDigits(stop % 60));
				time.setVisibility(View.VISIBLE);
				TextView speed = (TextView) findViewById(R.id.task_detail_speed_tv);
				speed.setText("速度：最快速度" + taskDetail.getLong(804) + "分钟/km");
				speed.setVisibility(View.VISIBLE);
			}
		}
		contentMoreLlyt = (LinearLayout) findViewById(R.id.task_detail_content_more_llyt);
		// getLayout() is null until the TextView has been laid out, so the last line's ellipsis
		// count, which decides whether the "more" row is shown, is read after the layout pass.
		contentTv.post(new Runnable() {
			@Override
			public void run() {
				Layout layout = contentTv.getLayout();
				if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
					contentMoreLlyt.setVisibility(View.VISIBLE);
					findViewById(R.id.task_detail_content_more).setOnClickListener(TaskDetailActivity.this);
				}
			}
		});
		
		endTimeTv = (TextView) findViewById(R.id.task_detail_end_tv);
		// Key 671 holds seconds, which formatDate converts.
		endTimeTv.setText(formatDate(task.getLong(671)) + " 截止领取");
		awardTv = (TextView) findViewById(R.id.task_detail_award_tv);
		// 是否是公共奖励
		if (task.getLong(712) != 0) {
			queryTaskInfo(this.taskId, task.getLong(712), awardTv, "奖励积分：", task.getLong(669) + "分/人");
		}
		personTv = (TextView) findViewById(R.id.task_detail_person_tv);
		// A value of zero means there is no limit on the number of people.
		if (task.getLong(659) == 0) {
			personTv.setText("人数限定：不限");
		} else {
			personTv.setText("人数限定：" + task.getLong(659) + "人");
		}
		
		// The paper row and its click handler exist only when key 747 is nonzero, so the paper
		// case in onClick cannot fire otherwise.
		if (task.getLong(747) != 0) {
			findViewById(R.id.task_detail_paper_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.task_detail_paper_llyt).setOnClickListener(this);
			paperIv = (ImageView) findViewById(R.id.task_detail_paper_iv);
			paperTv = (TextView) findViewById(R.id.task_detail_paper_tv);
			CytanixApp.getInfoLoader().setPaperTitle(paperTv, paperIv, taskId, task.getLong(747));
		}
		
		endIv = (ImageView) findViewById(R.id.task_detail_end_iv);
		findViewById(R.id.task_detail_more_tv).setOnClickListener(this);
		// Listeners set here may later be removed by updateButtons.
		applyBtn = (TextView) findViewById(R.id.task_detail_btn);
		applyBtn.setOnClickListener(this);
		groupBtn = (TextView) findViewById(R.id.task_detail_group_btn);
		groupBtn.setOnClickListener(this);
		endBtn = (TextView) findViewById(R.id.task_detail_end_btn);
		endBtn.setOnClickListener(this);
		
		// When key 2048 is 0, chatGroupCode stays 0 and key 2051, which the group button reads, is
		// not written here.
		if (task.getLong(2048) != 0) {
			chatGroupCode = toRoomCode(task.getLong(48), (int) task.getLong(2048));
			task.put(2051, chatGroupCode);
		}
		
		// Sent only after every button above has been bound.
		loadMembers();
		// 初始化状态
		loadStatus();
	}
	
	final void saveLinkState(long entityCode) {
		SharedPreferences.Editor editor = prefs.edit();
		// The key joins the entity code, "link" and the account code: entity 12 with account 7
		// gives "12link7", which stores 12.
		editor.putLong(entityCode + "link" + mApplication.getAccountCode(), entityCode);
		// commit writes synchronously, so isLinked sees the new value at once.
		editor.commit();
	}
	
	private void grabTask(long taskId, long entityCode, long code) {
		submitTaskOwner(taskId, entityCode, code, new GrabTaskCallback(this));
	}
	
	private void requestDetail() {
		// Reads key 50, the same value onCreate stored in taskId.
		long taskCode = task.getLong(50);
		submitAwardRange(2, taskId, askerId, entityCode, new TaskDetailLoadCallback(this, taskCode));
	}
	
	private boolean isLinked(long entityCode) {
		// True only when the stored value equals entityCode; the default for a missing key is 0,
		// so an entityCode of 0 always reads as linked.
		return prefs.getLong(entityCode + "link" + mApplication.getAccountCode(), 0) == entityCode;
	}
	
	private String twoDigits(long number) {
		// Pads single digits: 9 gives "09", and 12 stays "12".
		return number < 10 ? "0" + number : number + "";
	}
	
	private void loadMembers() {
		members = new LongSparseArray<CytanixMap>();
		// 先判断是否申请或者领取过任务
		submitTaskAward(3, this.taskId, 256, 0L, this.entityCode, 0, 0, new TaskDetailRefreshCallback(this));
	}

	private String formatDate(long second) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The value is in seconds and is multiplied by 1000 because Date takes milliseconds; it is
		// formatted in the device's default time zone.
		Date date = new Date(second * 1000);
		return formatter.format(date);
	}

	private void loadStatus() {
		// 查询是否加入群组
		CytanixMap map = new CytanixMap();
		// This is the same key and value pair that TaskEntityActivity.selectEntity sends.
		map.put(-30432, 2L);
		submit(2, InsGroup.GROUP_TAKE_LIST, map, new CheckTaskMemberCallback(this));
	}

	@Override
	public void finish() {
		// Every close through finish, including the bar button, returns the task id under
		// "entity"; the result is RESULT_OK only if resultOk was set, and no code in this class
		// sets it.
		Intent intent = new Intent();
		intent.putExtra("entity", this.taskId);
		setResult(resultOk ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
		super.finish();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.task_detail_paper_llyt:
			// 任务专题
			MallUrls.openPaperOfType(this, taskId, task.getLong(747), 1);
			break;
		case R.id.task_detail_content_more:
			// Clearing ellipsize and single-line mode shows the full text, so the more row is
			// hidden.
			contentTv.setEllipsize(null);
			contentTv.setSingleLine(false);
			contentMoreLlyt.setVisibility(View.GONE);
			break;
		case R.id.task_detail_more_tv:
			// 进去
			TaskAskerActivity.start(this, this.taskId, this.entityCode, isAsker, task.getLong(712), isAsker, (int) task.getLong(682) ,awardTv.getText().toString().replace("奖励积分：", ""), chatGroupCode);
			break;
		case R.id.task_detail_btn:
			// Dispatch follows the label set by updateButtons; "申领中" matches neither label, so it
			// sends nothing.
			if (((TextView)v).getText().toString().equals("申领任务")) {
				applyTask(this.taskId, this.askerId, this.entityCode);
			} else if (((TextView)v).getText().toString().equals("抢任务")) {
				grabTask(this.taskId, this.askerId, this.entityCode);
			}
			break;
		case R.id.task_detail_group_btn:
			if (!inGroup) {
				// A value of 2 under key 682 adds the wording for a dissolved group.
				if (task.getLong(682) == 2) {
					toast("您已不是该群群成员或者群已解散");
				} else {
					toast("您已不是该群群成员");
				}
			} else {
				// 进群聊
				Intent intentTwo = new Intent(this, ChatActivity.class);
				ChatData chatData = new ChatData();
				if (null != task) {
					// Key 2051 holds the room code that bindTaskInfo stored when key 2048 was
					// nonzero.
					chatData.msgId = task.getLong(2051);
				} else {
					chatData.msgId = 0;
				}
				intentTwo.putExtra("ChatParam", chatData);

				startActivity(intentTwo);
			}
			break;
		case R.id.task_detail_end_btn:
			ConfigurableDialog dialog = new ConfigurableDialog(this, 5);
			dialog.setHint("确定结束任务");
			dialog.setHintTwo("同时解散任务群组");
			// The task is ended only after the dialog's OK button, which TaskDetailConfirmClick
			// handles.
			dialog.setOkClickListener(new TaskDetailConfirmClick(this, dialog));
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		// Every field read below depends on this map; if the extra is missing, the next line
		// fails.
		task = (CytanixMap) getIntent().getSerializableExtra("Map");
		this.taskId = task.getLong(50);
		this.askerId = task.getLong(48);
		this.entityCode = task.getLong(-32759);
		// The viewer is the asker when key 48, which is also stored as askerId, matches the
		// account code.
		this.isAsker = task.getLong(48) == mApplication.getAccountCode();
		// This must be set before isLinked or saveLinkState run.
		prefs = getSharedPreferences("TaskDetail", Activity.MODE_PRIVATE);
		initTitleBar();
		requestDetail();
		
	}
}
