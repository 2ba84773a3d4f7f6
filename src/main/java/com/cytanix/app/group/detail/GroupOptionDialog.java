/*
 * Builds one of three dialog layouts chosen by type and shows it straight from the constructor.
 * Type 0 is a text input with OK and cancel buttons, 1 a text input with OK only, and 2 a
 * selectable list backed by GroupOptionListAdapter. Widgets a layout lacks stay null, so each
 * public setter and getter checks for null and does nothing for the wrong type. Callers configure
 * text, items and listeners after construction, while the dialog is already showing.
 */
package com.cytanix.app.group.detail;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

public class GroupOptionDialog extends Dialog {

	private GroupOptionListAdapter listAdapter;
	private ListView listView;
	private TextView titleView;
	private TextView subtitleView;
	
	private Button okButton;
	private Button cancelButton;
	private EditText inputView;

	public GroupOptionDialog(Context context, int type) {
		super(context, R.style.BaseDialogStyle);
		this.setupMode(context, type);
	}
	
	/**
	 * Any type other than 0, 1 or 2 sets no content view and never shows the dialog.
	 */
	private void setupMode(Context context, int type) {
		switch (type) {
		case 0:
			// Input layouts keep the keyboard hidden at first and resize the window when it
			// appears.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_group_buddle_set);
			titleView = (TextView) findViewById(R.id.dialog_hint_tv);
			subtitleView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			inputView = (EditText) findViewById(R.id.dialog_input_et);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			// The default OK and cancel handlers only dismiss; setOkListener can replace the OK
			// handler later.
			bindOk();
			bindCancel();
			show();
			break;
		case 1:// 打赏
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_group_donate_fish);
			titleView = (TextView) findViewById(R.id.dialog_hint_tv);
			subtitleView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			inputView = (EditText) findViewById(R.id.dialog_input_et);
			
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			bindOk();
			show();
			break;
		case 2:
			setContentView(R.layout.dialog_chat_list);
			listView = (ListView) findViewById(R.id.chat_dialog_list_lv);
			listView.setScrollingCacheEnabled(false);
			listAdapter = new GroupOptionListAdapter(this, context);
			listView.setAdapter(listAdapter);
			show();
			break;
		}
	}

	private void bindCancel() {
		if (cancelButton != null)
			cancelButton.setOnClickListener(new GroupOptionDialogCancelListener(this));
	}
	
	private void bindOk() {
		if (okButton != null)
			okButton.setOnClickListener(new GroupOptionDialogOkListener(this));
	}

	/**
	 * Returns the input trimmed of surrounding whitespace, or null for the list type, which has no
	 * input field.
	 */
	public String getInputText() {
		return inputView == null ? null : inputView.getText().toString().trim();
	}
	
	public void addInputWatcher(TextWatcher watcher) {
		if (inputView != null)
			inputView.addTextChangedListener(watcher);
	}
	
	/**
	 * Replaces the default dismiss handler rather than adding to it, so a custom listener must
	 * dismiss the dialog itself if the dialog should close.
	 */
	public final void setOkListener(View.OnClickListener listener) {
		if (okButton != null)
			okButton.setOnClickListener(listener);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (listView != null) {
			WeakReference<AdapterView.OnItemClickListener> w = new WeakReference<AdapterView.OnItemClickListener>(listener);
			listView.setOnItemClickListener(w.get());
		}
	}

	public final void setHeader(String header) {
		if (titleView != null && header != null)
			titleView.setText(header);
	}

	/**
	 * Has effect only for type 2; selected is the row to highlight in the filtered list.
	 */
	public void showItems(String[] items, int selected) {
		if (listView != null && listAdapter != null) {
			listAdapter.setItems(items, selected);
		}
	}

	public final void setSubtitle(String subtitle) {
		if (subtitleView != null && subtitle != null)
			subtitleView.setText(subtitle);
	}

}
