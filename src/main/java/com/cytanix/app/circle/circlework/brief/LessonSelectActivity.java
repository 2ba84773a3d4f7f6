/*
 * Lists selectable credit types for an entity and returns the pick to the caller through
 * startActivityForResult. onCreate reads the entity code, the preselected code and a flag from the
 * intent, builds the list with its adapter over an initially empty entities list, then loadData
 * submits an engine request whose callback handles the reply. Flag 2 or 3 uses the lesson-power
 * work; any other value uses the lesson work.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class LessonSelectActivity extends CytanixActivity {

	private ListView listView;

	ArrayList<ServerInfoReply> entities;
	LessonSelectAdapter adapter;
	private long selectCode;
	private long entityCode;
	/**
	 * Defaults to 0, both in the four-argument start and when the extra is missing.
	 */
	int flag;

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择积分类型");
		listView = (ListView) findViewById(R.id.lv_brief_entity);
		listView.setScrollingCacheEnabled(false);
		entities = new ArrayList<ServerInfoReply>();
		adapter = new LessonSelectAdapter(this, this, entities, selectCode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LessonItemClickListener(this));
	}

	/**
	 * Convenience overload that passes flag 0, which makes loadData use the lesson request.
	 */
	public static void start(CytanixActivity context, long entityCode, int requestCode, long selectCode) {
		start(context, entityCode, requestCode, selectCode, 0);
	}

	public static void start(CytanixActivity context, long entityCode, int requestCode, long selectCode, int flag) {
		Intent intent = new Intent(context, LessonSelectActivity.class);
		intent.putExtra("entitycode", entityCode);
		intent.putExtra("select", selectCode);
		intent.putExtra("flag", flag);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * The flag decides both the work code and the callback class; for example, flag 1 from
	 * PublishBriefActivity takes the else branch.
	 */
	private void loadData() {
		if (flag == 2 || flag == 3) {
			CytanixMap reMap = new CytanixMap();
			reMap.put(48, entityCode);
			CytanixApp.getEngineLoader().submit(1, InsWork.Work_Diary_LessonPower, reMap,
					new LessonListCallback(this));
		} else {
			CytanixMap reMap = new CytanixMap();
			// Key 739 with value 1 is sent only on this path; key 48 carries the entity code on
			// both paths.
			reMap.put(739, 1L);
			reMap.put(48, entityCode);
			CytanixApp.getEngineLoader().submit(1, InsWork.Work_Ins_Lesson, reMap,
					new LessonBytesCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.app_common_bar_left_iv) {
			finish();
		}
	}

	/**
	 * Extras must be read before initViews, which builds the adapter with selectCode, and before
	 * loadData, which reads flag and entityCode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_brief_entity);
		selectCode = getIntent().getLongExtra("select", 0);
		entityCode = getIntent().getLongExtra("entitycode", 0);
		flag = getIntent().getIntExtra("flag", 0);
		initViews();
		loadData();
	}
}
