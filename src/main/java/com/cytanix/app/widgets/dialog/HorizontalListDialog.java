/*
 * Bottom dialog that shows ActionMenuItem entries in a horizontal list and reports the chosen
 * action to an OnListItemSelectListener. The constructor inflates the layout, sets the OK button
 * and the top area to dismiss, attaches the adapter and shows the dialog, so nothing needs setting
 * up afterwards.
 */
package com.cytanix.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.cytanix.nemo.util.widget.HorizontalListView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class HorizontalListDialog extends Dialog {

	private HorizontalListView listView;
	
	private Context context;
	
	private HorizontalListAdapter adapter;
	
	/**
	 * Package-private so item click listeners can reach it; when null, a tap only closes the
	 * dialog.
	 */
	OnListItemSelectListener listener;
	
	/**
	 * 
	 * @param context
	 * @param items 菜单列表
	 * @param listener 菜单回调
	 * @param hideOkButton false表示不隐藏确定按钮
	 */
	public HorizontalListDialog(Context context, List<ActionMenuItem> items, OnListItemSelectListener listener, boolean hideOkButton) {
		super(context, R.style.BaseDialogStyle);
		this.context = context;
		this.listener = listener;
		setContentView(R.layout.dialog_bottom_horizontallistview);
		listView = (HorizontalListView) findViewById(R.id.horizontalListView);
		findViewById(R.id.dialog_ok_btn).setOnClickListener(new HorizontalDialogOkListener(this));
		findViewById(R.id.dialog_bottom_horizontallistview_top_view).setOnClickListener(new HorizontalDialogTopListener(this));
		// The button keeps its dismiss listener even when hidden.
		if (hideOkButton) {
			findViewById(R.id.dialog_ok_btn).setVisibility(View.GONE);
		} else {
			findViewById(R.id.dialog_ok_btn).setVisibility(View.VISIBLE);
		}
		adapter = new HorizontalListAdapter(this, this.context, items);
		listView.setAdapter(adapter);
		show();
	}
}
