/*
 * Shows a full-window dialog anchored to the bottom of the screen that lists a String array
 * through ChatListDialogAdapter, optionally with one icon per row. The constructor stores the data
 * and then calls setupLayout, which builds the list and calls show(). Only after that does
 * setupWindow size the window. The adapter inflates the rows and hands each one back to bindItem,
 * which reads the package-private items array that the dialog and the adapter share.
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

public class ChatListDialog extends Dialog {
	
	private Context context;
	private ListView listView;
	/**
	 * Package-private so the adapter can read its length; when showIcon is on, each index here
	 * must have a matching entry in icons.
	 */
	String[] items;
	private int[] icons;
	private Boolean showIcon = false;
	private Boolean centerText = false;

	public ChatListDialog(Context context, int type, String[] items, int[] icons, Boolean showIcon, Boolean centerText) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(context).get();
		this.items = items;
		this.icons = icons;
		this.showIcon = showIcon;
		this.centerText = centerText;
		setupLayout(type);
		setupWindow();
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
		// Only type 1 builds any content. Any other type leaves the dialog empty and unshown, and
		// leaves listView null.
		switch (type) {
		case 1:
			setContentView(R.layout.dialog_chat_list);
			listView = (ListView) findViewById(R.id.chat_dialog_list_lv);
			listView.setScrollingCacheEnabled(false);
			ChatListDialogAdapter adapter = new ChatListDialogAdapter(this, context);
			listView.setAdapter(adapter);
			show();
			break;
		}
	}
	
	/**
	 * A null item is shown as empty text. With showIcon on, icons[position] must exist, or this
	 * throws. centerText only ever replaces the text view's layout params with centered ones; it
	 * never restores other params.
	 */
	final void bindItem(ChatListItemHolder holder, int position) {
		if (items[position] != null) {
			holder.text.setText(items[position]);
		} else {
			holder.text.setText("");
		}
		if (showIcon) {
			holder.icon.setImageResource(icons[position]);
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
	 * Works only after construction with type 1, because listView is created only there; otherwise
	 * the listener is dropped silently.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		if (listView != null) {
			WeakReference<AdapterView.OnItemClickListener> listener = new WeakReference<AdapterView.OnItemClickListener>(itemClickListener);
			listView.setOnItemClickListener(listener.get());
		}
	}

}
