/*
 * Pages through diaries with a ViewPager and offers luck, top and award buttons for the diary on
 * the current page. onCreate builds the views, registers for circle-work broadcasts and reads the
 * starting diary from "key_diray". initData then creates empty lists and requests positions with
 * DiaryPositionCallback. Broadcasts arrive in two steps: broadcastHandleMethod turns the Bundle
 * into a DiaryInfo and bumps counters on the matching diary, then broadcastCallback refreshes the
 * pager adapter. Until diaries holds items, getCurrentDiary returns null and the top and award
 * buttons only show a toast.
 */
package com.cytanix.app.circle.circlework.diary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerStateFragmentAdapter;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkDiaryDetailActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {

	APagingViewPager pager;// 分页
	/**
	 * Kept in pager order: getCurrentDiary indexes it with the pager's current item, so the two
	 * must stay aligned.
	 */
	ArrayList<DiaryInfo> diaries;// 列表
	ArrayList<Fragment> fragments;// Fragment集合
	ViewpagerStateFragmentAdapter pagerAdapter;// 适配器
	SortedList<DiaryInfo> listPager;// 排序列表
	
	// 底部三个按钮
	private ImageView luckIv;// 锦鲤
	private ImageView topIv;// 置顶
	private ImageView awardIv;// 奖励

	/**
	 * The diary this screen was opened for. Request parameters come from it, not from whichever
	 * diary is currently paged.
	 */
	DiaryInfo currentDiary;// 当前日记实体
	
	int mode; // 模式：为1时隐藏奖励按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_diray_detail);
		initViews();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		if (fragments != null) {
			fragments.clear();
		}
		if (listPager != null) {
			listPager.clear();
		}
		super.onDestroy();
	}
	
	/**
	 * 创建视图
	 */
	private void initViews() {
		// 注册广播
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this).registerBroad(BroadCastConstants.gActionCircleWork, DefaultMethodBundleTask.class, true, 1);
		// 分页
		pager = (APagingViewPager) findViewById(R.id.viewpager);
		pager.setPagingEnable(true);
		// The listener gets the activity, so it can reach the package-visible fields and
		// updateButtons.
		pager.setOnPageChangeListener(new DiaryPageChangeListener(this));
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("\u65e5\u8bb0\u8be6\u60c5");
		
		// 当前日记
		currentDiary = (DiaryInfo) getIntent().getSerializableExtra("key_diray");
		luckIv = (ImageView) findViewById(R.id.luck_iv);//锦鲤
		topIv = (ImageView) findViewById(R.id.top_iv);//置顶
		awardIv =  (ImageView) findViewById(R.id.award_iv);//奖励
		
		// 监听
		luckIv.setOnClickListener(this);
		topIv.setOnClickListener(this);
		awardIv.setOnClickListener(this);
	}

	private void initData() {
		diaries = new ArrayList<DiaryInfo>();
		fragments = new ArrayList<Fragment>();
		listPager = new SortedList<DiaryInfo>();
		// The matcher is built with the activity, so it can compare against this screen's state.
		listPager.setMatcher(new EmployeeMatcher(this));
		this.loadDiaries();
	}
	
	private void loadDiaries() {
		WorkRequests request = new WorkRequests();
		// Request kind 3 on the starting diary's serial. The response goes to
		// DiaryPositionCallback.
		request.submitCancel(3, currentDiary.serial, new DiaryPositionCallback(this));
	}
	
	final void loadSummaries() {
		WorkRequests request = new WorkRequests();
		// Package-visible so that callbacks in this package can start it. It sends the starting
		// diary's source code, serial, reply count and state.
		request.submitVote(3, currentDiary.sourceCode, currentDiary.serial, currentDiary.replyCount, currentDiary.state, new SummaryListCallback(this));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		// The top action mixes two diaries: the employee code is the paged diary's publisherCode,
		// while serial, source and extra come from currentDiary.
		case R.id.top_iv: {
			DiaryInfo diaryInfo = this.getCurrentDiary();
			if (diaryInfo == null) {
				toast("\u6b63\u5728\u83b7\u53d6\u65e5\u8bb0\u8be6\u60c5\uff0c\u8bf7\u7a0d\u540e..");
				return;
			}
			this.sendDiaryAction(diaryInfo.publisherCode);
			break;
		}
		case R.id.award_iv: {
			DiaryInfo diaryInfo = this.getCurrentDiary();
			if (diaryInfo == null) {
				toast("\u6b63\u5728\u83b7\u53d6\u65e5\u8bb0\u8be6\u60c5\uff0c\u8bf7\u7a0d\u540e..");
				return;
			}
			// Kept in the awardDialog field. The listener is given the paged diary so it can act
			// on that diary once an award is chosen.
			awardDialog = new AwardDialog(this, diaryInfo.serial, new DiaryAwardListener(this, diaryInfo));
			awardDialog.show();
			break;
		}
		default:
			break;
		}
		// Runs only when the switch breaks; the early returns on a missing diary skip it.
		super.onClick(v);
	}
	
	/**
	 * 获取当前的实体
	 */
	private DiaryInfo getCurrentDiary() {
		if (diaries.size() == 0) {
			return null;
		}
		// If diaries holds fewer items than the pager shows, get throws IndexOutOfBoundsException.
		int position = pager.getCurrentItem();
		return diaries.get(position);
	}
	
	/**
	 * 发送置顶操作，参数为帖子涉及的员工code
	 */
	private void sendDiaryAction(long employeeId) {
		WorkRequests request = new WorkRequests();
		request.submitReply(2, currentDiary.serial, null, (byte) 0, employeeId, currentDiary.sourceCode, currentDiary.extra, new TopResultCallback(this));
	}

	AwardDialog awardDialog;
	
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object obj) {
		// The payload is the nested map under 651 inside the Bundle's "circlework_data". Its
		// -32751 entry picks the case, and only 34 yields a result; everything else returns null.
		if (BroadCastConstants.gActionCircleWork.isCurrentAction(action) && obj != null) {
			Bundle data = (Bundle) obj;
			CytanixMap resultMap = (CytanixMap) data.getSerializable("circlework_data");
			resultMap = resultMap.getCytanixMap(651);
			int value = (int) resultMap.getLong(-32751);
			switch (value) {
			case 34: {
				DiaryInfo summary = new DiaryInfo();
				summary.sourceCode = resultMap.getLong(-32750);
				// In this screen, key 661 fills extra and key 48 fills publisherCode; the summary
				// list screen maps 661 to publisherCode instead.
				summary.extra = resultMap.getLong(661);
				summary.publisherCode = resultMap.getLong(48);
				summary.kind = (byte) resultMap.getLong(739);
				summary.state = (byte) resultMap.getLong(662);
				summary.replyCount = (int) resultMap.getLong(2577);
				summary.total = (int) resultMap.getLong(696);
				summary.value = value;
				
				// Only the first diary with the same publisherCode is updated, because the outer
				// break ends the loop after one match.
				for (int i = 0; i < diaries.size(); i++) {
					DiaryInfo item = diaries.get(i);
					if (item.publisherCode == summary.publisherCode) {
						switch (summary.kind) {// 替换类型
						case 2: {
							item.score++;
							break;
						}
						case 3: {
							// The total is mapped to counters in reverse order: 1 bumps index 2, 2
							// bumps index 1, 3 bumps index 0. Any other total changes nothing.
							// Both arrays need at least three entries.
							switch (summary.total) {
							case 1:
								item.tagIds[2]++;
								item.imageBytes[2]++;
								break;
							case 2:
								item.tagIds[1]++;
								item.imageBytes[1]++;
								break;
							case 3:
								item.tagIds[0]++;
								item.imageBytes[0]++;
								break;
							}
							break;
						}
						default:
							break;
						}
						break;
					}
				}
				// Returned even when no diary matched, so the value-34 refresh still happens.
				return summary;
			}
			default:
				break;
			}
		}
		return null;
	}
	
	/**
	 * 更新底部按钮权限
	 */
	final void updateButtons(boolean enableLucky, boolean enableTop, boolean enableAward) {
		if (enableLucky) {
			luckIv.setImageResource(R.drawable.btn_circlework_luck);
		} else {
			luckIv.setImageResource(R.drawable.btn_circlework_luck_inavlid);
		}
		luckIv.setEnabled(enableLucky);

		if (enableTop) {
			topIv.setVisibility(View.VISIBLE);
			topIv.setImageResource(R.drawable.btn_circlework_top);
		} else {
			topIv.setVisibility(View.GONE);
			topIv.setImageResource(R.drawable.btn_circlework_top_invalid);
		}
		topIv.setEnabled(enableTop);

		if (mode == 1) {
			awardIv.setVisibility(View.GONE);
		} else {
			awardIv.setVisibility(View.VISIBLE);
			if (enableAward) {
				awardIv.setImageResource(R.drawable.btn_circlework_award);
			} else {
				awardIv.setImageResource(R.drawable.btn_circlework_award_invalid);
			}
			awardIv.setEnabled(enableAward);
		}
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionCircleWork.isCurrentAction(action) && obj != null) {
			// The cast matches what broadcastHandleMethod returns for this action.
			DiaryInfo model = (DiaryInfo) obj;
			switch (model.value) {
			case 34:
				if (pagerAdapter != null) {
					pagerAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	}
}
