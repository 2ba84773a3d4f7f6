/*
 * Applies a fish's count limits when the dialog's limit query returns: on status 0 it copies the
 * min and max from the reply into the dialog.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class LoadFishLimitCallback extends EngineCallback {

	final PresentFishDialog dialog;
	
	LoadFishLimitCallback(PresentFishDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void callbackProcess(int statusCode, CytanixMap resultMap) {
		if(statusCode == 0 && resultMap!=null){
			ArrayList<CytanixMap> list = resultMap.getList_CytanixMap(651);
			// Takes only the first entry; a missing or empty list applies no limits.
			CytanixMap limitMap=(list!=null&&!list.isEmpty())?list.get(0):null;
			if(limitMap!=null){
				dialog.minCount=(int) limitMap.getLong(698);
				dialog.maxCount=(int) limitMap.getLong(659);
				if(dialog.countEdit!=null){
					// The minimum is filled in only when the field is empty or blank, so a count
					// the user already typed is kept; a minimum of 0 leaves the field alone.
					if(DataUtil.isEmpty(dialog.countEdit.getText().toString().trim())&&dialog.minCount>0){
						dialog.countEdit.setText(""+dialog.minCount);
						
					}
				}
			}
		}
	}
}
