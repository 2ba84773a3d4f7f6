/*
 * Awards points to the writer of a brief. start passes the brief as a serializable extra, and
 * initViews shows the writer's icon and name and wires the title buttons and the subject row.
 * Tapping the subject row opens LessonSelectActivity with request code 11, and onActivityResult
 * stores the chosen lesson code and name. The OK button runs submitReward, which checks for both a
 * subject and a count before sending the reward request with ScoreSubmitCallback.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class LessonRewardActivity extends CytanixActivity {

	private ImageView okView;
	
	private TextView titleView;
	
	private LinearLayout subjectLayout;
	
	private TextView subjectView;
	
	private EditText countEdit;
	
	/**
	 * Read in onCreate before initViews, which reads its fields, so it must be present in the
	 * intent.
	 */
	BriefInfo brief;
	
	private long lessonCode;
	
	private String lessonName;
	
	private void initViews() {
		mApplication.getEntityIssuer();

		((TextView) findViewById(R.id.tv_about)).setText("类型");

		findViewById(R.id.common_title_back_iv).setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.common_title_name_tv);
		titleView.setText("积分加分");

		okView = (ImageView) findViewById(R.id.common_title_right_iv);
		okView.setVisibility(View.VISIBLE);
		okView.setImageResource(R.drawable.ic_titlebar_ok);
		okView.setOnClickListener(this);

		// 头像
		ImageView headImageView = (ImageView) findViewById(R.id.cycle_usericon_iv);
		TextView headNameTextView = (TextView) findViewById(R.id.cycle_username_tv);
		InfoLoader infoLoader = CytanixApp.getInfoLoader();
		// The icon is looked up by the brief's seqNo, and the name by accountCode as the entity
		// and seqNo as the person.
		infoLoader.setIcon(headImageView, brief.seqNo, R.drawable.ic_default);
		infoLoader.setWorkEmployeeName(headNameTextView, brief.accountCode, brief.seqNo, 1.0F);

		subjectLayout = (LinearLayout) findViewById(R.id.brief_subject_llyt);
		subjectLayout.setVisibility(View.VISIBLE);
		subjectLayout.setOnClickListener(this);

		subjectView = (TextView) findViewById(R.id.brief_subject_tv);
		subjectView.setText("积分名称");

		countEdit = (EditText) findViewById(R.id.brief_count_et);

		Button btn = (Button) findViewById(R.id.lesson_detail_btn);
		btn.setText("积分统计");
		btn.setVisibility(View.VISIBLE);
		// The statistics button is handled by LessonRewardClickListener, not by onClick.
		btn.setOnClickListener(new LessonRewardClickListener(this));
	}
	
	public static void start(Context context, BriefInfo brief) {
		Intent intent = new Intent(context, LessonRewardActivity.class);
		intent.putExtra("brief", brief);
		context.startActivity(intent);
	}
	
	/**
	 * Both a point subject and a nonzero count are required before anything is sent.
	 * Non-numeric or overflowing input, such as "99999999999", counts as zero.
	 */
	private void submitReward() {
		String count = countEdit.getText().toString().trim();
		int num = 0;
		if (!TextUtils.isEmpty(count)) {
			try {
				num = Integer.valueOf(count);
			} catch (NumberFormatException e) {
				num = 0;
			}
		}
		// A missing subject takes priority over a missing count. For example, count "5" with no
		// subject prompts for a subject, and a chosen subject with an empty count prompts for the
		// count. A negative count such as "-3" parses and is sent.
		if (num == 0 && lessonCode == 0) {
			ToastUtil.toast("请选择积分");
		} else if (num == 0 && lessonCode != 0) {
			ToastUtil.toast("请输入积分数量");
		} else if (num != 0 && lessonCode == 0) {
			ToastUtil.toast("请选择积分");
		} else {
			// The brief's identifying fields go out together with the lesson code and the count.
			CytanixMap transmitMap = new CytanixMap();
			transmitMap.put(50, brief.accountCode);
			transmitMap.put(656, brief.time);
			transmitMap.put(689, brief.replyCount);
			transmitMap.put(661, brief.seqNo);
			transmitMap.put(48, lessonCode);
			transmitMap.put(669, num);
			CytanixApp.getEngineLoader().submit(1, 
					InsWork.Work_Diary_Reward, transmitMap, new ScoreSubmitCallback(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 11 is handled. A result without a lesson code sets it back to 0, and
		// the label changes only for a non-empty name.
		switch (requestCode) {
		case 11:
			if (resultCode == RESULT_OK) {
				lessonName = data.getStringExtra("lessonname");
				lessonCode = data.getLongExtra("lessoncode", 0);
				if (!TextUtils.isEmpty(lessonName)) {
					subjectView.setText(lessonName);
				}
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_iv:
			finish();
			break;
		case R.id.brief_subject_llyt:
			// Uses request code 11, which onActivityResult matches, and passes the current lesson
			// code along.
			LessonSelectActivity.start(this, brief.accountCode, 11, lessonCode, 2);
			break;
		case R.id.common_title_right_iv:
			submitReward();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_reward);
		// initViews reads this brief's fields, so it must be set first.
		brief = (BriefInfo) getIntent().getSerializableExtra("brief");
		initViews();
	}
	
}
