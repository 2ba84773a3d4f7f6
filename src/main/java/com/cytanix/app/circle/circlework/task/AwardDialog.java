/*
 * A dialog for granting an extra reward to one asker of a task. The constructor fixes the owner
 * and award ids and the layout, and showFor sets the task and asker, wires the views and shows it.
 * The confirm listener then calls submitAward, which sends the values as a WORK_INS_TASKREWARDEX
 * request answered through AwardSubmitCallback.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

public class AwardDialog extends Dialog {
	
	/**
	 * ownerId and awardId are set once at construction, while taskId and askerId are replaced on
	 * each showFor.
	 */
	long ownerId;
	long taskId;
	long askerId;
	long awardId;

	EditText pointsInput;

	TaskBaseActivity activity;

	public AwardDialog(Context context, int theme, long ownerId, long awardId) {
		super(context, theme);

		// The context must be a TaskBaseActivity for this cast to succeed. The activity is later
		// used for queryTaskInfo and to launch the lesson picker.
		activity = (TaskBaseActivity) context;
		this.ownerId = ownerId;
		this.awardId = awardId;

		setContentView(R.layout.dialog_task_award);
	}

	public AwardDialog(Context context, long ownerId, long awardId) {
		this(context, R.style.BaseDialogStyle, ownerId, awardId);
	}

	/**
	 * Packs the five values under their numeric keys into one CytanixMap. The confirm listener
	 * checks points before it calls this.
	 */
	final void submitAward(long ownerId, long awardId, long taskId, long askerId, int points) {
		CytanixMap map = new CytanixMap();
		
		map.put(50, ownerId);
		map.put(691, awardId);
		map.put(55, taskId);
		map.put(48, askerId);
		map.put(669, points);
		CytanixApp.getEngineLoader().submit(0, InsWork.WORK_INS_TASKREWARDEX, map, new AwardSubmitCallback(this));
	}
	
	/**
	 * Runs on every showFor, so the selector text and all click listeners are set again each time
	 * the dialog is shown. queryTaskInfo fills the selector using the current ownerId and taskId.
	 */
	private void initViews() {
		TextView awardSelectView = (TextView) findViewById(R.id.dialog_task_select);
		awardSelectView.setText("请选择积分");
		activity.queryTaskInfo(ownerId, taskId, awardSelectView, "", "");
		awardSelectView.setOnClickListener(new OpenLessonListener(this));
		
		pointsInput = (EditText) findViewById(R.id.dialog_task_et);
		
		View confirmView = findViewById(R.id.dialog_task_btn);
		confirmView.setOnClickListener(new ConfirmAwardClickListener(this));
		
		View closeView = findViewById(R.id.dialog_task_back);
		closeView.setOnClickListener(new CloseDialogListener(this));
	}

	public long getAskerId() {
		return askerId;
	}

	public void showFor(long taskId, long askerId) {
		// Dismissing first lets showFor be called while the dialog is open. The ids are stored
		// before initViews because queryTaskInfo and the listeners read them.
		dismiss();
		
		this.taskId = taskId;
		this.askerId = askerId;
		
		initViews();
		show();
	}

}
