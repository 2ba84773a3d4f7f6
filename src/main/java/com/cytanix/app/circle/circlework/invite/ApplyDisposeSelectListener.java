package com.cytanix.app.circle.circlework.invite;

/**
 * Stores the picked employee name and code on the dispose screen.
 */
class ApplyDisposeSelectListener implements SelectListener {
	
	final CircleWorkApplyDisposeActivity activity;

	ApplyDisposeSelectListener(CircleWorkApplyDisposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String name, long value) {
		// A null name leaves both the label and workType unchanged.
		if (name != null) {
			activity.positionTv.setText(name);
			activity.workType = (int) value;
		}
	}
}
