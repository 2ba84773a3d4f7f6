/*
 * Shows the picked type in levelTv and keeps its code in levelCode. A nonzero code turns the text
 * red and zero turns it grey, so with the dialog's values, 2 or 3 shows red and 0 shows grey.
 */
package com.cytanix.app.circle.circlework.task;

import android.graphics.Color;

import com.cytanix.heshan.jingwu.app.R;

class TypeSelectListener implements TypePickListener {

	final TaskPublishActivity activity;
	
	TypeSelectListener(TaskPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTypePicked(String name, long code) {
		activity.levelTv.setText(name);
		activity.levelCode = code;
		if(activity.levelCode != 0) {
			activity.levelTv.setTextColor(Color.RED);
		} else {
			activity.levelTv.setTextColor(activity.getResources().getColor(R.color.common_text_unable_color));
		}
	}

}
