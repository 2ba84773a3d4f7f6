/*
 * Lists the members who took a task and, for the task's owner, offers a menu to hand out awards or
 * view locations. onCreate copies the intent extras into fields, builds the title bar, and then
 * sets up the list, whose adapter receives the award flag and codes. loadSubjects asks for the
 * task's takers and AskerLoadCallback fills the shared subjectMap. Award picks return through
 * onActivityResult to the AwardDialog held in the holder field.
 */
package com.cytanix.app.circle.circlework.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.trace.TraceLocationActivity;
import com.cytanix.app.widgets.menu.FilterSelectListener;
import com.cytanix.app.widgets.menu.MenuPopupWindow;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TaskAskerActivity extends TaskBaseActivity implements FilterSelectListener {

	// 从入口进来需要的数据
	private long entityCode;
	/**
	 * Codes and flags copied from the intent in onCreate; each falls back to 0, false or null when
	 * its extra is missing.
	 */
	private long linkCode;
	private boolean award;
	private long subjectCode;
	private boolean isMine;
	private int status;
	private String subjectStr;
	private long room;
	
	private ListView listView;
	/**
	 * Fields kept package-visible so the callback classes that receive this activity can reach
	 * them.
	 */
	TaskAskerAdapter adapter;
	LongSparseArray<CytanixMap> subjectMap;
	ArrayList<CytanixMap> subjectList;
	
	private MenuPopupWindow menuDialog;

	/**
	 * A fresh map is created before each request, so earlier results are dropped.
	 */
	private void loadSubjects(final long entityCode, final long linkCode) {
		subjectMap = new LongSparseArray<CytanixMap>();
		submitTaskAward(3, entityCode, 256, 0L, linkCode, 0, 0, new AskerLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_asker);
		
		entityCode = getIntent().getLongExtra("entity", 0);
		linkCode = getIntent().getLongExtra("link", 0);
		award = getIntent().getBooleanExtra("award", false);
		subjectCode = getIntent().getLongExtra("subject", 0);
		isMine = getIntent().getBooleanExtra("isMine", false);
		status = getIntent().getIntExtra("status", 0);
		subjectStr = getIntent().getStringExtra("subjectstr");
		room = getIntent().getLongExtra("room", 0);
		
		// initTitleBar runs first because it decides, from isMine, whether the menu exists.
		initTitleBar();
		initList();
	}

	/**
	 * 初始化顶部
	 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("任务领取者");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		// Only the owner gets the right button and the menu, so menuDialog stays null otherwise.
		if(isMine) {
			ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			rightIv.setImageResource(R.drawable.ic_titlebar_more);
			rightIv.setVisibility(View.VISIBLE);
			rightIv.setOnClickListener(this);
			initMenu();
		}
	}

	/**
	 * 初始化List
	 */
	private void initList() {
		listView = (ListView) findViewById(R.id.task_asker_lv);
		adapter = new TaskAskerAdapter(this, listView, award, entityCode, linkCode, subjectCode);
		listView.setAdapter(adapter);
		adapter.setAwardListener(new AwardDialogBinder(this));
		
		// The adapter is attached before loading so the callback has a list to fill.
		loadSubjects(entityCode, linkCode);
	}
	
	public void initMenu() {
		// The icon and label arrays are in the same order as the indexes handled in
		// onItemSelected.
		menuDialog = new MenuPopupWindow(this, new int[] {R.drawable.ic_titlebar_award, R.drawable.ic_titlebar_location}, 
				new String[]{"发放奖励", "查看位置"}, this);
	}
	
	/**
	 * 启动该界面
	 */
	public static void start(Context context, long entityCode, long linkCode, boolean award, long subjectCode,
			boolean isMine, int status, String subjectStr, long room) {
		Intent intent = new Intent(context, TaskAskerActivity.class);
		intent.putExtra("entity", entityCode);
		intent.putExtra("link", linkCode);
		intent.putExtra("award", award);
		intent.putExtra("subject", subjectCode);
		intent.putExtra("isMine", isMine);
		intent.putExtra("status", status);
		intent.putExtra("subjectstr", subjectStr);
		intent.putExtra("room", room);
		context.startActivity(intent);
	}

	@Override
	public void onItemSelected(int which) {
		// Index 0 opens the award picker with request code 4120, and index 1 opens the location
		// trace with the entity, task and room codes.
		switch (which) {
		case 0:
			TaskAwardSelectActivity.start(this, entityCode, linkCode, 4120, subjectStr);
			break;
		case 1:
			Intent intent = new Intent(this, TraceLocationActivity.class);
			intent.putExtra("EntityCode", entityCode);
			intent.putExtra("TaskCode", linkCode);
			intent.putExtra("room", room);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	AwardDialog holder;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of -1 is Activity.RESULT_OK; the chosen lesson code and the holder's asker
		// id are passed to the dialog.
		if(requestCode == 44 && resultCode == -1 && data != null) {
			holder.showFor(data.getLongExtra("lessoncode", 0), holder.getAskerId());
		}
	}
	
	@Override
	public void onClick(View v) {
		// The base handler runs first, before this switch.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Safe to reach only for the owner, since the right button's listener is set only when
			// isMine is true.
			if(!menuDialog.isShowing()) {
				menuDialog.show(v);
			}
			break;
		}
	}

}
