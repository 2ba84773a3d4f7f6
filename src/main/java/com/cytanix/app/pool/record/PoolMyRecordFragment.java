/*
 * Second record page, showing the user's own records with a delete action. It reads its controller
 * from the hosting PoolRecordActivity, requests records when its view is created, and
 * PoolMyRecordCallback fills the list.
 */
package com.cytanix.app.pool.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 我的记录
 */
public class PoolMyRecordFragment extends CytanixFragment {

	PoolController helper;
	ListView listView;
	private View rootView;
	
	public void showDeleteConfirm() {
		// getChildCount counts rows on screen, so a list with no adapter or no rows gives the
		// toast instead of the dialog.
		if (listView.getChildCount() <= 0) {
			ToastUtil.toast("本地暂无记录");
			return;
		}
		ConfigurableDialog dialog = new ConfigurableDialog(mActivity, 1);
		dialog.setHint("确定要删除“我的记录”吗？");
		// The confirm button dismisses the dialog and sends the request through PoolDeleteClick.
		dialog.setOkClickListener(new PoolDeleteClick(this, dialog));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		helper = ((PoolRecordActivity)mActivity).getHelper();
		rootView = inflater.inflate(R.layout.pool_record_myrecord_fragment, container, false);
		listView = (ListView) rootView.findViewById(R.id.myrecord_lv);
		listView.setScrollingCacheEnabled(false);
		helper.fetchPoolState(0, 100, new PoolMyRecordCallback(this));
		return rootView;
	}
	@Override
	public void onDestroy() {
		helper = null;
		super.onDestroy();
	}
}
