/*
 * Plugs TaskAwardSelectFragment into TaskAwardSelectActivity. The link and entity codes go to the
 * base fragment, and a selection result is passed to the activity's validateAndConfirm. No extra
 * views are set up, and the big-confirm result is ignored.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public class AwardSelectFragmentImpl extends TaskAwardSelectFragment {

	final TaskAwardSelectActivity activity;

	AwardSelectFragmentImpl(TaskAwardSelectActivity activity, long linkCode, long entityCode) {
		super(linkCode, entityCode);
		this.activity = activity;
	}

	@Override
	protected void initViews(View fragmentLayout) { }

	@Override
	protected void onSelectResult(ArrayList<CytanixMap> selectList) {
		activity.validateAndConfirm(selectList);
	}

	@Override
	protected void onBigConfirmResult(ArrayList<CytanixMap> selectList) { }

}
