/*
 * Click handler in JoinAdapter's grab dialog that passes a record and its share details on to
 * showShareDialog.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import com.cytanix.app.dragonboat.model.BoatRecord;

class ConfirmClickListener implements View.OnClickListener {
	private BoatRecord mEntry;
	private long mRubberCode;
	private long mStartTime;
	private long mPaperCode;
	private boolean mShareAll;

	private JoinAdapter mAdapter;

	ConfirmClickListener(JoinAdapter adapter, BoatRecord entry, long rubberCode, long startTime, long paperCode, boolean latest) {
		mAdapter = adapter;
		mEntry = entry;
		mRubberCode = rubberCode;
		mStartTime = startTime;
		mPaperCode = paperCode;
		mShareAll = latest;
	}

	@Override
	public void onClick(View v) {
		mAdapter.showShareDialog(mEntry, mRubberCode, mStartTime, mPaperCode, mShareAll);
		// The share dialog is opened before the adapter's grabDialog is dismissed, so grabDialog
		// must be set whenever this listener can be clicked.
		mAdapter.grabDialog.dismiss();
	}
}
