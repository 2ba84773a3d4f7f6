/*
 * Hosts a fragment for choosing which task takers receive a reward, then asks for confirmation
 * before granting it. onCreate checks the intent codes and closes on bad data, then places the
 * selection fragment and gives it the title bar's confirm text. The fragment passes the chosen
 * rows to validateAndConfirm, which keeps the nonzero codes and opens a confirmation dialog whose
 * click listener receives them.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TaskAwardSelectActivity extends TaskBaseActivity {

	TaskAwardSelectFragment fragment;
	ConfigurableDialog confirmDialog;

	long entityCode;
	long linkCode;
	private String subject;

	/**
	 * 启动该界面
	 */
	public static void start(Context context, long entityCode, long linkCode, int requestCode, String subject) {
		// The caller must be an Activity, because the cast below starts the screen for result with
		// the given request code.
		Intent intent = new Intent(context, TaskAwardSelectActivity.class);
		intent.putExtra("entity", entityCode);
		intent.putExtra("link", linkCode);
		intent.putExtra("subject", subject);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * 验证并确认
	 */
	void validateAndConfirm(ArrayList<CytanixMap> data) {
		// The array starts with one slot per item and is resized to the selected codes below.
		// data.size() is called before the null check, so null data throws here.
		long[] awardCodes = new long[data.size()];
		if (data != null && data.size() > 0) {
			ArrayList<Long> awardCodeList = new ArrayList<Long>();
			// Only rows with a nonzero code under key 661 count as selected; for example, rows
			// with codes 0, 7 and 9 give the array [7, 9].
			for (CytanixMap map : data) {
				long code = map.getLong(661);
				if (code != 0) {
					awardCodeList.add(code);
				}
			}
			if (awardCodeList.size() < 1) {
				toast("请先选择嘉奖对象");
				return;
			} else {
				awardCodes = new long[awardCodeList.size()];
				for (int i = 0; i < awardCodeList.size(); i++) {
					awardCodes[i] = awardCodeList.get(i);
				}
			}
			showConfirm(awardCodes);
		} else {
			toast("请先选择嘉奖对象");
		}
	}

	private void showConfirm(long[] awardCodes) {
		// The dialog and its hint texts are created once, so the subject shown is the one read at
		// creation.
		if (confirmDialog == null) {
			confirmDialog = new ConfigurableDialog(this, 2);
			confirmDialog.setHint("确定给选择的用户发放任务奖励？");
			confirmDialog.setHintTwo(subject);
		}
		// The listener is replaced on every call, so confirming always uses the latest selection.
		confirmDialog.setOkClickListener(new ConfirmSelectClickListener(this, awardCodes));
		if (!confirmDialog.isShowing()) {
			confirmDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getIntent() == null){
			toast("数据错误");
			finish();
			return;
		}
		
		entityCode = getIntent().getLongExtra("entity", 0);
		linkCode = getIntent().getLongExtra("link", 0);
		subject = getIntent().getStringExtra("subject");
		
		// A missing entity or link code closes the screen before any layout is set.
		if(entityCode == 0 || linkCode == 0){
			toast("数据错误");
			finish();
			return;
		}

		setContentView(R.layout.activity_friend_select);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new BackClickListener(this));
		TextView titleTv = ((TextView) findViewById(R.id.app_common_bar_title_tv));
		titleTv.setText("选择奖励者");
		TextView confirmText = ((TextView) findViewById(R.id.app_common_bar_right_tv));

		// The fragment gets the confirm text view so it can drive the title bar button itself.
		fragment = new AwardSelectFragmentImpl(this, entityCode, linkCode);
		fragment.setConfirmButton(confirmText);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_rlyt, fragment);
		transaction.commit();
	}

}
