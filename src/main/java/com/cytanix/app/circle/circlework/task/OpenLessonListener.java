/*
 * Opens LessonSelectActivity from AwardDialog's selector, passing the dialog's activity and owner
 * id along with the fixed arguments 44, 0L and 3.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import com.cytanix.app.circle.circlework.brief.LessonSelectActivity;

class OpenLessonListener implements View.OnClickListener {

	final AwardDialog dialog;

	OpenLessonListener(AwardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LessonSelectActivity.start(dialog.activity, dialog.ownerId, 44, 0L, 3);
	}

}
