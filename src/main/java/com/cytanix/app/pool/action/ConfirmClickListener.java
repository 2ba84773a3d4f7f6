/*
 * Click handler for the salt-fish confirm dialog, with two paths chosen by the activity's type.
 * Type 0 submits the list through poolService with poolCode and actionId and only closes the
 * dialog, leaving the screen open. Any other type returns the list under "saltList" and fishIndex
 * under "fish" with result code 3, then closes the dialog and finishes the activity.
 */
package com.cytanix.app.pool.action;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class ConfirmClickListener implements View.OnClickListener{
	final PoolAddSlatFishActivity activity;
	final ArrayList saltList;//添加的咸鱼列表
	final ConfigurableDialog dialog;
	final int fishIndex;
	
	ConfirmClickListener(PoolAddSlatFishActivity activity,ArrayList list,ConfigurableDialog dialog,int fishIndex){
		this.activity = activity;
		this.saltList = list;
		this.dialog = dialog;
		this.fishIndex = fishIndex;
	}
	@Override
	public void onClick(View arg0) {
		if (activity.type == 0) {
			activity.poolService.submitFishList(activity.poolCode, saltList, activity.actionId, null);
			dialog.dismiss();
			
			

		} else {
			Intent intent = new Intent();
			intent.putExtra("saltList", saltList);//咸鱼的列表
			intent.putExtra("fish", fishIndex);
			activity.setResult(3,intent);
			dialog.dismiss();
			activity.finish();
		}
	}

}
