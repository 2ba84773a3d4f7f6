/*
 * Reacts to taps in the copy menu built by RankViewBuilder.createCopyMenu, copying the stored
 * value through the builder and then closing the dialog it was given.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.widgets.dialog.ItemSelectorDialog;

/**
 * 复制弹菜单条目监听事件
 * 
 */
class CopyMenuItemListener implements AdapterView.OnItemClickListener {

	private final Context mContext;
	private final ItemSelectorDialog mPopWindow;
	private final String mCopyValue;
	private final RankViewBuilder mBuilder;

	CopyMenuItemListener(RankViewBuilder rvBuilder, String copyValue, Context context, ItemSelectorDialog popWindow) {
		this.mBuilder = rvBuilder;
		this.mCopyValue = copyValue;
		this.mContext = context;
		this.mPopWindow = popWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only position 0 copies; any other position, such as the second entry, just falls through
		// to the dismiss below.
		switch (position) {
		case 0:
			mBuilder.copyToClipboard(mCopyValue, mContext);
			break;
		}
		mPopWindow.dismiss();
	}

}
