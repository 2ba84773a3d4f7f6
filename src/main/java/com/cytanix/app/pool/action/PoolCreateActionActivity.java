/*
 * Collects the settings for a new action (mode, time, seat count, pod limit, salt packs, share
 * target and fish amount), validates the amount and starts PoolShareCycleActivity with them.
 * Dialogs and child screens report back through small callback classes or onActivityResult, with
 * request code 1 for group selection, 2 for the share screen and 3 for salt packs. When the share
 * screen returns fresh=true, this screen passes the same flag to its own caller and closes. The
 * account request is sent from initViews once the views are bound.
 */
package com.cytanix.app.pool.action;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.pool.PoolGroupSelectModel;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.pool.dialog.PodLimitDialog;
import com.cytanix.app.pool.dialog.SeatInputDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.picker.TimePickerDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolCreateActionActivity extends CytanixActivity {

	/**
	 * Stays 0 until set elsewhere; submission is refused while it is 0, and it is forwarded as
	 * "ActionId", which PoolShareCycleActivity reads as its start time.
	 */
	int actionId;
	/**
	 * Default seat count, shown as "30个" by initViews and given to SeatInputDialog as its starting
	 * value.
	 */
	int seatCount = 30;
	int podLimit = 0;
	private int mode;
	private TextView modeTv;
	private TextView saltTv;
	private TextView groupNameTv;
	EditText fishInput;
	/**
	 * Upper bound for the entered amount; at its default of 0, every amount that passes the
	 * minimum check is rejected as exceeding the balance.
	 */
	long fishBalance;
	TextView podLimitTv;
	private int minFish = 1000;//默认普通模式最少投1000克
	private int shareTo; // 0 分享到坚鱼圈，1=分享到群
	private int fishCount;
	/**
	 * Code of the chosen group; reset to 0 when sharing goes to the cycle.
	 */
	private long roomCode;
	private String groupName = "";
	private PoolController poolLoader;
	TextView seatTv;
	TextView timeTv;
	/**
	 * Null until the salt screen returns; only a non-empty list is forwarded on submit.
	 */
	private ArrayList<Long> saltList;
	private ImageView shareCycleIv;
	private ImageView shareGroupIv;

	private void initViews() {
		TextView topTitleTv = (TextView) this.findViewById(R.id.app_common_bar_title_tv);
		topTitleTv.setText(R.string.pool_action_title);

		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		this.findViewById(R.id.action_sure_tv).setOnClickListener(this);
		this.findViewById(R.id.mode_llyt).setOnClickListener(this);
		this.findViewById(R.id.mode_llyt).requestFocus();
		this.findViewById(R.id.time_rlyt).setOnClickListener(this);
		this.findViewById(R.id.pod_limit_rlyt).setOnClickListener(this);
		this.findViewById(R.id.seat_rlyt).setOnClickListener(this);
		this.findViewById(R.id.add_salt_llyt).setOnClickListener(this);
		saltTv = (TextView) this.findViewById(R.id.salt_tv);
		podLimitTv = (TextView) this.findViewById(R.id.podlimit_tv);
		modeTv = (TextView) this.findViewById(R.id.mode_tv);
		this.findViewById(R.id.share_cycle_llyt).setOnClickListener(this);
		this.findViewById(R.id.share_group_llyt).setOnClickListener(this);
		shareCycleIv = (ImageView) this.findViewById(R.id.share_cycle_iv);
		shareGroupIv = (ImageView) this.findViewById(R.id.share_group_iv);
		groupNameTv = (TextView) this.findViewById(R.id.group_name_tv);
		timeTv = (TextView) this.findViewById(R.id.time_tv);

		fishInput = (EditText) findViewById(R.id.input_newfish_et);
		// setMode also rewrites this field's text, which triggers the watcher.
		fishInput.addTextChangedListener(new MaxValueTextWatcher(this));
		seatTv = (TextView) this.findViewById(R.id.seat_tv);
		seatTv.setText(seatCount + "个");
		loadAccountInfo();
	}

	private void selectShareType(int type) {
		// Choosing the cycle applies at once and drops any chosen group. Choosing a group only
		// opens the picker, and the checkmarks, shareTo and roomCode change in onActivityResult,
		// so a picker that returns no data keeps the old choice.
		if (type == 0) {
			shareCycleIv.setImageResource(R.drawable.ic_check_round_check);
			shareGroupIv.setImageResource(R.drawable.ic_check_round_uncheck);
			shareTo = type;
			roomCode = 0;
			groupNameTv.setText("");
		} else {
			SelectFriendActivity.startSelectFriendActivity(this, PoolGroupSelectModel.class, null, 1);
		}
	}

	private void loadAccountInfo() {
		//拿当前账号信息
		CytanixMap params = new CytanixMap();
		params.put(5, CytanixApp.getInstance().getAccountCode());
		params.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_GETSETTLE, params, new PersonalAccountCallback(this));
	}

	/**
	 * Any value other than 0 selects game mode. The minimum and the prefilled amount change
	 * together, 1000 for general and 10000 for game, so the prefilled amount equals the new
	 * minimum.
	 */
	final void setMode(int toType) {
		if (toType == 0) {
			mode = 0;
			modeTv.setText(R.string.pool_mode_general);
			minFish = 1000;
			fishInput.setText("1000");
		} else {
			mode = 1;
			modeTv.setText(R.string.pool_mode_game);
			minFish = 10000;
			fishInput.setText("10000");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && data != null) {
			shareCycleIv.setImageResource(R.drawable.ic_check_round_uncheck);
			shareGroupIv.setImageResource(R.drawable.ic_check_round_check);
			shareTo = 1;
			roomCode = data.getLongExtra("code", 0);
			groupName = data.getStringExtra("name");
			String text = "已选择：" + groupName;
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			// The span starts at 4, the length of the "已选择：" prefix, and covers exactly the group
			// name.
			builder.setSpan(new ForegroundColorSpan(0xff16a8ef), 4, 4 + groupName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			groupNameTv.setText(builder);
		} else if (requestCode == 2 && data != null) {
			boolean freshLast = data.getBooleanExtra("fresh", false);
			// Passing the flag on lets this screen's caller refresh while both screens close in
			// turn.
			if (freshLast) {
				Intent iData = new Intent();
				iData.putExtra("fresh", true);
				setResult(RESULT_OK, iData);
				finish();
			}
		} else if (requestCode == 3 && data != null) {
			fishCount = data.getIntExtra("fish", 0);
			// Integer division shows whole thousands, e.g. fish 2500 displays "2"; fishCount is
			// used only for this label.
			saltTv.setText(fishCount / 1000 + "");
			// A missing extra becomes an empty list, which the submit path then leaves out.
			saltList = data.getSerializableExtra("saltList") == null ? new ArrayList<Long>() : (ArrayList<Long>) data.getSerializableExtra("saltList");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.mode_llyt: //模式切换
			// Mode switching goes through the controller's help dialog, and ActionStatusCallback
			// receives the outcome.
			poolLoader.openHelpDialog(new ActionStatusCallback(this));
			break;
		case R.id.add_salt_llyt: //设置盐包
			Intent saltIntent = new Intent(this, PoolAddSlatFishActivity.class);
			saltIntent.putExtra("type", 1);
			startActivityForResult(saltIntent, 3);
			break;
		case R.id.time_rlyt: //设置活动时间
			TimePickerDialog dialog = new TimePickerDialog(this);
			dialog.setListener(new DatePickListener(this));
			dialog.show();
			break;
		case R.id.seat_rlyt: //设置席位数
			SeatInputDialog seaDialog = new SeatInputDialog(this, seatCount);
			seaDialog.setListener(new PlayerCountCallback(this));
			seaDialog.show();
			break;
		case R.id.pod_limit_rlyt: //设置连包限制
			PodLimitDialog podlimitDialog = new PodLimitDialog(this);
			podlimitDialog.setListener(new PodLimitCallback(this));
			podlimitDialog.show();
			break;
		case R.id.share_cycle_llyt: //分享位置 分享到坚鱼圈
			selectShareType(0);
			break;
		case R.id.share_group_llyt: //分享位置 分享到群
			selectShareType(1);
			break;
		case R.id.action_sure_tv: // 投放鱼饵按钮
			String fish = fishInput.getText().toString();
			// The 1–9 digit pattern caps input at 999999999, below Integer.MAX_VALUE, so
			// Integer.valueOf cannot overflow.
			if (TextUtils.isEmpty(fish) || !fish.matches("\\d{1,9}")) {
				ToastUtil.toast("请输入鱼数");
			} else if (fish != null && Integer.valueOf(fish) >= minFish) {
				if (Integer.valueOf(fish) > fishBalance) {
					ToastUtil.toast("对不起，鱼克数不足");
					return;
				}
				if (actionId == 0) {
					ToastUtil.toast("请设置活动时间");
					return;
				}
				Intent mIntent = new Intent(this, PoolShareCycleActivity.class);
				mIntent.putExtra("fish", Integer.valueOf(fish));
				mIntent.putExtra("ActionId", actionId);
				mIntent.putExtra("person", seatCount);
				mIntent.putExtra("limit", podLimit);
				mIntent.putExtra("shareto", shareTo);
				mIntent.putExtra("type", mode);
				mIntent.putExtra("roomCode", roomCode);
				mIntent.putExtra("groupname", groupName);
				// Only a non-empty salt list is attached; otherwise the share screen reads null.
				if (saltList != null && saltList.size() > 0) {
					mIntent.putExtra("saltList", saltList);
				}
				// Request code 2 routes the share screen's fresh flag back through
				// onActivityResult.
				startActivityForResult(mIntent, 2);
			} else {
				ToastUtil.toast("投放鱼量不能小于" + minFish + "克");
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pool_create_action);
		poolLoader = new PoolController(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Detach happens before super.onDestroy, and the null check with the reset makes a
		// repeated call do nothing.
		if (poolLoader != null) {
			poolLoader.detach();
			poolLoader = null;
		}
		super.onDestroy();
	}

}
