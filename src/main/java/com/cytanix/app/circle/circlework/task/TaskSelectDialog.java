/*
 * Dialog that lets the user pick one entity from a list loaded from the engine. The constructor
 * sets up the list, wires TaskSelectAdapter and TaskSelectItemClickListener, and sends the load
 * request at once. TaskSelectLoadCallback then merges the reply into taskById with mergeTasks,
 * flattens it into taskList with toList and refreshes the adapter. The TypePickListener given to
 * setListener receives the picked name and code.
 */
package com.cytanix.app.circle.circlework.task;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.LongSparseArray;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TaskSelectDialog extends ConfigurableDialog {

	private ListView listView;
	TaskSelectAdapter adapter;
	CytanixActivity activity;
	TypePickListener listener;
	// 任务
	LongSparseArray<CytanixMap> taskById;
	/**
	 * Values of taskById in key order. It stays null until the first reply arrives, so the adapter
	 * shows no rows before then.
	 */
	ArrayList<CytanixMap> taskList;

	public TaskSelectDialog(Context context) {
		this(context, R.style.BaseDialogStyle);
	}

	public TaskSelectDialog(Context context, int theme) {
		super(context, theme);
		// The context must be an CytanixActivity, or this cast throws.
		activity = (CytanixActivity) context;
		setContentView(R.layout.dialog_task_select);
		listView = (ListView) findViewById(R.id.dialog_task_entity_lv);
		adapter = new TaskSelectAdapter(this);
		listView.setAdapter(adapter);
		listView.setDivider(new ColorDrawable(R.color.common_divide_color));
		listView.setDividerHeight(1);
		listView.setOnItemClickListener(new TaskSelectItemClickListener(this));
		bindCancelClick();
	}

	private void bindCancelClick() {
		// Sends the load request with the arguments 3 and 0; the reply goes to
		// TaskSelectLoadCallback.
		new WorkRequests().submitStatus(3, 0, new TaskSelectLoadCallback(this));
	}

	protected LongSparseArray<CytanixMap> mergeTasks(LongSparseArray<CytanixMap> entityById, ArrayList<CytanixMap> listFromEngine) {
		if (listFromEngine != null) {
			// A null map is created only when there is a list to merge; with a null list the input
			// map is returned as it came, even if it is null.
			if (entityById == null) {
				entityById = new LongSparseArray<CytanixMap>();
			}
			for (int i = 0; i < listFromEngine.size(); i++) {
				CytanixMap itemFromEngine = listFromEngine.get(i);
				// Entries whose key 368 code is 0 are skipped. A repeated code replaces the
				// earlier entry; for example, two maps with code 7 leave only the later one.
				if (itemFromEngine.getLong(368) != 0) {
					entityById.put(itemFromEngine.getLong(368), itemFromEngine);
				}
			}
		}
		return entityById;
	}

	/**
	 * Values come out in ascending key order, because LongSparseArray keeps its keys sorted.
	 */
	public ArrayList<CytanixMap> toList(LongSparseArray<CytanixMap> map) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		if (map != null) {
			for (int i = 0; i < map.size(); i++) {
				list.add(map.valueAt(i));
			}
		}
		return list;
	}

	public void setListener(TypePickListener listener) {
		this.listener = listener;
	}
}
