/*
 * A dialog that lists two type choices taken from fixed name and value tables and reports the
 * tapped one to a TypePickListener. The constructor inflates the layout, wires the adapter and
 * click listener, then fills items. Together, mode and taskType decide which pair of table entries
 * is shown.
 */
package com.cytanix.app.circle.circlework.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ListView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class TaskTypeDialog extends CytanixDialog {


	String[] typeNames = {"高：紧急任务", "低：普通任务", "高：高危预警", "低：普通预警", "需要审核", "不需要审核" };
	/**
	 * Each value pairs with the name at the same index, so both tables must stay the same length.
	 */
	int[] typeValues = {2, 0, 3, 0, 0, 1};
	
	ArrayList<CytanixMap> items;
	CytanixActivity activity;
	private ListView listView;
	private TaskTypeAdapter adapter;
	TypePickListener listener;
	private int mode;
	int taskType;
	
	public TaskTypeDialog(Context context, int taskType, int mode) {
		this(context, R.style.BaseDialogStyle, taskType, mode);
	}

	public TaskTypeDialog(Context context, int theme, int taskType, int mode) {
		super(context, theme);
		// The context must be an CytanixActivity or this cast throws.
		this.activity = (CytanixActivity) context;
		this.taskType = taskType;
		this.mode = mode;
		setContentView(R.layout.dialog_task_select);
		initView();
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.dialog_task_entity_lv);
		adapter = new TaskTypeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TaskTypeItemClickListener(this));
		loadData();
	}

	private void loadData() {
		items = new ArrayList<CytanixMap>();
		int from = 0;
		// Entries from and from+1 are shown. Mode 6 gives entries 2 and 3 (values 3 and 0).
		// taskType 1 gives entries 4 and 5 (values 0 and 1) and overrides mode. Otherwise entries
		// 0 and 1 (values 2 and 0) are shown.
		for (int i = 0; i < 2; i++) {
			CytanixMap data = new CytanixMap();
			if (mode == 6) {
				from = 2;//省略常用类型
			}
			if (this.taskType == 1) {//审核选项
				from = 4;
			}
			data.put(256, typeNames[i + from]);
			data.put(48, typeValues[i + from]);
			items.add(data);
		}
		// The adapter reads items directly, so it must be redrawn after items is replaced.
		adapter.refresh();
	}
	
	public void setListener(TypePickListener listener) {
	    this.listener = listener;
	}
}
