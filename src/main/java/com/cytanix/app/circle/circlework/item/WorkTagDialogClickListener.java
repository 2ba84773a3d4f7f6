/*
 * Shows the comment dialog for the RankEntry tagged on the clicked view, built with the fixed
 * trailing arguments 0L and an empty string.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.CircleWorkCommentDialog;

class WorkTagDialogClickListener implements OnClickListener{

	final CircleWorkBaseLayout layout;

	WorkTagDialogClickListener(CircleWorkBaseLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		RankEntry rank = (RankEntry) v.getTag();
		
		CircleWorkCommentDialog commentDialog = new CircleWorkCommentDialog(layout.mActivity, rank, 
				0L, "");
		commentDialog.show();
	}

}
