/*
 * Shows a bottom-anchored, full-window list dialog built from ArrayLists of strings and icon
 * resource ids, with ChatStringListAdapter feeding the rows. The constructor stores the lists,
 * then builds and shows the list in setupLayout before sizing the window in setupWindow. Any
 * exception from those two steps is printed and swallowed, so the caller always receives a dialog,
 * which may already be showing or may be empty. The adapter calls back into bindItem for every
 * row.
 */
package com.cytanix.app.chat.gift.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChatStringListDialog extends Dialog {
	private Context context;
	private ListView listView;
	/**
	 * Package-private so the adapter can read its size. When icons are shown, icons must have an
	 * element at every index used here.
	 */
	ArrayList<String> items;
	private ArrayList<Integer> icons;
	private Boolean showIcon = false;
	private Boolean centerText = false;
	public ChatStringListDialog(Context context, int type, ArrayList<String> items, ArrayList<Integer> icons, Boolean showIcon, Boolean centerText) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(context).get();
		this.items = items;
		this.icons = icons;
		this.showIcon = showIcon;
		this.centerText = centerText;
		try{
			setupLayout(type);
			setupWindow();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	private void setupWindow() {
		Window dialogWindow = getWindow();
		android.view.WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
		attributes.width = android.view.ViewGroup.LayoutParams.FILL_PARENT;
		attributes.height = android.view.ViewGroup.LayoutParams.FILL_PARENT;
		dialogWindow.setAttributes(attributes);
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	private void setupLayout(int type) {
		// Only type 1 builds and shows the list. Other types leave listView null, so a later
		// setItemClickListener call does nothing.
		switch (type) {
		case 1:
			setContentView(R.layout.dialog_chat_list);
			listView = (ListView) findViewById(R.id.chat_dialog_list_lv);
			listView.setScrollingCacheEnabled(false);
			ChatStringListAdapter adapter = new ChatStringListAdapter(this, context);
			listView.setAdapter(adapter);
			show();
			break;
		}
	}
	
	/**
	 * A null element is shown as empty text. With showIcon on, icons.get(position) must exist and
	 * be non-null, or this throws. centerText only applies centered layout params and never
	 * restores earlier ones.
	 */
	final void bindItem(ChatStringListItemHolder holder, int position) {
		if (items.get(position)!= null) {
			holder.text.setText(items.get(position));
		} else {
			holder.text.setText("");
		}
		if (showIcon) {
			holder.icon.setImageResource(icons.get(position));
			if (centerText) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				holder.text.setLayoutParams(params);
			}
		} else {
			holder.icon.setVisibility(View.GONE);
			if (centerText) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				holder.text.setLayoutParams(params);
			}
		}
	}
	
	/**
	 * Has effect only when the list was built, that is, after construction with type 1.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		if (listView != null) {
			WeakReference<AdapterView.OnItemClickListener> listener = new WeakReference<AdapterView.OnItemClickListener>(itemClickListener);
			listView.setOnItemClickListener(listener.get());
		}
	}
}
