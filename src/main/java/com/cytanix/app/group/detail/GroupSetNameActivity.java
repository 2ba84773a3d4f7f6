/*
 * Edits either the group name or the user's own nickname in a group, chosen by the type extra.
 * onCreate requires a nonzero code extra, sets the title and maxLength for the type, and preloads
 * the current name. On confirm, getInputName checks the trimmed text, and the matching request is
 * submitted with the new name passed to its callback.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * @功能 修改群名称
 */
public class GroupSetNameActivity extends CytanixActivity {
	
	int type;
	long code;
	/** 最大长度,群名称10个字符 我在本群的昵称8个字符 */
	int maxLength;
	
	private String name;
	private EditText nameEt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			this.finish();
			return;
		}
		code = intent.getLongExtra("code", 0L);
		// A missing or zero code counts as a data error, and the screen closes before any layout
		// is set.
		if (code == 0) {
			toast("数据错误");
			this.finish();
			return;
		}
		type = intent.getIntExtra("type", 0);
		name = intent.getStringExtra("name");
		setContentView(R.layout.activity_setup_nick);
		
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		// Type 1 is the group name, capped at 10; every other type is the personal nickname,
		// capped at 8.
		if (type == 1) {
			titleTv.setText("设置群名称");
			maxLength = 10;
		} else {
			titleTv.setText("设置我的群昵称");
			maxLength = 8;
		}
		
		ImageView sure = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		sure.setImageResource(R.drawable.ic_chat_white_confirm);
		sure.setVisibility(View.VISIBLE);
		
		findViewById(R.id.setup_nick_size_tv).setVisibility(View.GONE);
		
		nameEt = (EditText) findViewById(R.id.setup_nick_et);
		nameEt.addTextChangedListener(new GroupSetNameTextWatcher(this));
		if (DataUtil.isNotEmpty(name)) {
			nameEt.setText(name);
			// The cursor goes to the end of the preloaded name but never past maxLength; a
			// 12-character group name leaves it at 10.
			if (name.length() > maxLength) {
				nameEt.setSelection(maxLength);
			} else {
				nameEt.setSelection(name.length());
			}
		}
		
		sure.setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}

	/** 检测是否包含特殊编码 */
	final boolean containsInvalidChar(String string) {
		boolean isContain = false;
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			boolean isInvalid = this.isInvalidChar(c);
			if (isInvalid) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}
	
	
	/** 是否为不允许的字符 */
	private boolean isInvalidChar(char c) {
		// Allowed characters are 0x0, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD; everything else
		// is rejected. A Java char is one UTF-16 unit, so characters above 0xFFFF arrive as
		// surrogate units in 0xD800–0xDFFF and count as invalid, as do the other control codes
		// below 0x20.
		return (c != 0x0) && (c != 0x9) && (c != 0xA) && (c != 0xD) &&
				// 0x20 ~ 0xD7FF
				(c < 0x20 || c > 0xD7FF) && 
				// 0xE000 ~ 0xFFFD
				(c < 0xE000 || c > 0xFFFD) && 
				// 0x10000 ~ 0x10FFFF
				(c < 0x10000 || c > 0x10FFFF);
	}
	
	/** 设置群名称 */
	private void submitGroupNick(String name) {
		CytanixMap params = new CytanixMap();
		params.put(2307, name);
		params.put(2048, code);
		// Key 2307 carries the new name, and 257 carries the name the screen opened with.
		params.put(257, this.name);
		submit(2, InsGroup.GROUP_SETUP_ROOMNAME, params, new GroupSetNameCallback(this, name));
	}
	
	/** 设置我的群昵称 */
	private void submitMyNick(String name) {
		CytanixMap params = new CytanixMap();
		params.put(2048, code);
		params.put(256, name);
		submit(2, InsGroup.GROUP_SET_PERSONAL_NAME, params, new GroupSetNameSimpleCallback(this, name));
	}
	
	/**
	 * 获取输入的名称
	 * @return 输入不合法时返回null
	 */
	private String getInputName() {
		String nameStr = nameEt.getText().toString().trim();
		// An empty group name shows a toast and falls through to return null; an empty personal
		// nickname is accepted.
		if (type == 1 && DataUtil.isEmpty(nameStr)) {
			// 如果来源于群昵称，则不检测为空
			toast("请输入昵称！");
		} else if (nameStr.contains("示例品牌")) {
			toast("昵称中包含敏感词，请修改！");
			return null;
		} else if (nameStr.toLowerCase().contains("examplebrand")) {
			toast("昵称中包含敏感词，请修改！");
			return null;
		} else {
			return nameStr;
		}
		return null;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			String name = getInputName();
			// A null name means validation has already shown a toast, so nothing is sent.
			if (name != null) {
				if (type == 1) {
					submitGroupNick(name);
				} else {
					submitMyNick(name);
				}
			}
			break;
		case R.id.setup_nick_clear_iv:
			nameEt.setText("");
			break;
		default:
			break;
		}
	}
	
}
