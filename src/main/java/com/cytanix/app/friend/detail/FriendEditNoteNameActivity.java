/*
 * Edits a friend's note name. The intent supplies the friend's code, the current name and a type
 * flag. Leaving by the back arrow or the back key closes at once when noteName equals the original
 * and otherwise calls showSaveDialog. The confirm button saves directly. The type flag decides how
 * an empty name is handled on leaving: with the flag set, any difference asks to save; without it,
 * an empty name just closes.
 */
package com.cytanix.app.friend.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

public class FriendEditNoteNameActivity extends CytanixActivity {
	
	String originalName;
	long friendCode;
	
	EditText noteEdit;
	String noteName;
	ImageView clearIcon;
	ImageView confirmIcon;
	/**
	 * Read from the "type" extra. It picks which leave rule onClick and onKeyDown apply.
	 */
	boolean typeFlag;

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.friend_remark_set);
		confirmIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		confirmIcon.setVisibility(View.VISIBLE);
		confirmIcon.setImageResource(R.drawable.ic_chat_white_confirm);
		confirmIcon.setOnClickListener(this);
	}
	
	private void showSaveDialog() {
		final ConfigurableDialog confirmDialog = new ConfigurableDialog(this, 1);
		confirmDialog.setHint("是否保存本次编辑");
		confirmDialog.setOkClickListener(new NoteNameSaveClickListener(this));
		confirmDialog.setCancelClickListener(new NoteNameCancelClickListener(this));
	}
	
	/**
	 * An unchanged name (none typed counts as unchanged) just closes, and an empty name is sent
	 * without key 256.
	 */
	final void saveNoteName() {
		if(TextUtils.equals(noteName, originalName)) {
			finish();
		} else {
			CytanixMap map = new CytanixMap();
			map.put(1536, friendCode);
			if(DataUtil.isNotEmpty(noteName)) {
				map.put(256, noteName);
			}
			submit(2, InsFriend.FRIEND_NOTENAME, map, new NoteNameSetCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.friend_notename_clear_iv:
			noteEdit.setText("");
			break;
		case R.id.app_common_bar_left_iv:
			if(typeFlag == true) {
				// TextUtils.equals handles null, so a null original and a null noteName count as
				// equal and the screen closes.
				if(TextUtils.equals(noteName, originalName)) {
					finish();
				} else {
					showSaveDialog();
				}
			} else {
				// Without the flag, an empty or null name closes without asking, even when the
				// original had text.
				if(DataUtil.isNotEmpty(noteName)) {
					if(noteName.equals(originalName)) {
						finish();
					} else {
						showSaveDialog();
					}
				} else {
					finish();
				}
			}
			break;
		case R.id.app_common_bar_right_iv:
			saveNoteName();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		friendCode = intent.getLongExtra("code", 0);
		originalName = intent.getStringExtra("name");
		typeFlag = intent.getBooleanExtra("type", false);
		
		// A missing or zero friend code closes the screen before any view is set up.
		if(friendCode == 0) {
			toast("数据错误");
			finish();
		} else {
			setContentView(R.layout.activity_friend_edit_note);
			initTitleBar();
			clearIcon = (ImageView) findViewById(R.id.friend_notename_clear_iv);
			clearIcon.setOnClickListener(this);
			noteEdit = (EditText) findViewById(R.id.friend_note_name_edit);
			noteEdit.addTextChangedListener(new NoteNameTextWatcher(this));
			if(DataUtil.isNotEmpty(originalName)) {
				// Names longer than eight characters are cut to eight before they are shown and
				// before they become the comparison baseline. For example, an untouched
				// ten-character name compares equal to its first eight characters.
				if(originalName.length() > 8) {
					originalName = originalName.substring(0, 8);
				}
				// noteName stays null when there is no original name until the watcher sets it.
				noteName = originalName;
				noteEdit.setText(originalName);
				noteEdit.setSelection(originalName.length());
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key. An unchanged name falls through to
		// super.onKeyDown.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(typeFlag == true) {
				if(!TextUtils.equals(noteName, originalName)) {
					showSaveDialog();
					return true;
				}
			} else {
				if(DataUtil.isNotEmpty(noteName)) {
					if(!noteName.equals(originalName)) {
						showSaveDialog();
						return true;
					}
				} else {
					finish();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
