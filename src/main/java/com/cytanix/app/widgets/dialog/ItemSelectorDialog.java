/*
 * List dialog of names with optional icons, built and shown in the constructor. A click on the
 * root layout closes it, and callers listen for row taps through setOnItemClickListener.
 */
package com.cytanix.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

/**
 * 项目选择列表，通用
 */
public class ItemSelectorDialog extends Dialog {

	private Context context;
	
	private ListView listView; //列表显示
	
	private LinearLayout rootLayout; //整个界面
	
	public ItemSelectorDialog(Context context, String[] names, int[] iconIds) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(context).get();
		setContentView(R.layout.dialog_item_selector);
		listView = (ListView) findViewById(R.id.cytanix_dialog_listview);
		listView.setScrollingCacheEnabled(false);
		rootLayout = (LinearLayout) findViewById(R.id.sellhouse_llyt_wholellyt);
		// A click on the root layout itself closes the dialog.
		rootLayout.setOnClickListener(new ItemSelectorCloseListener(this));
		// The adapter gets the context argument directly.
		ItemSelectorAdapter adapter = new ItemSelectorAdapter(this, context, names, iconIds);
		listView.setAdapter(adapter);
		show();
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (listView != null) {
			// Nothing in this class dismisses on a row tap; the given listener must call dismiss
			// if the dialog should close.
			listView.setOnItemClickListener(listener);
		}
	}
}
