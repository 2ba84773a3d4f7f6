/*
 * Returns the tapped shop's code to the caller: a nonzero id from dialogAdapter becomes a
 * RESULT_OK intent with extra "code" and the activity finishes, while 0 only shows an error toast.
 */
package com.cytanix.app.ticket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	final ShopsListActivity activity;
	
	ShopItemClickListener(ShopsListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		long code = activity.dialogAdapter.getItemId(position);
		
		if(code != 0){
			Intent data = new Intent();
			data.putExtra("code", code);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			
			// The search dialog is dismissed only if it is still showing.
			if(activity.shopDialog != null && activity.shopDialog.isShowing()){
				activity.shopDialog.dismiss();
			}
		}else{
			activity.toast("商家code错误");
		}
	}
}
