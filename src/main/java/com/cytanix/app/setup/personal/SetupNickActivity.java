/*
 * Edits the account nickname. onCreate prefills the field from the nickname extra, cut to 8
 * characters, shows its length, and attaches a NickTextWatcher built with this activity. The
 * confirm button sends the trimmed text and the account code through submit to NickSaveCallback,
 * and the clear button empties the field.
 */
package com.cytanix.app.setup.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 个人资料----点击昵称项（设置昵称）
 */
public class SetupNickActivity extends CytanixActivity {

	// 昵称提交
	private void submitNick() {

		String inputStr = nickInput.getText().toString().trim();
		// The input is trimmed first, so an entry of only spaces counts as empty and just shows a
		// toast.
		if (inputStr.length() == 0) {
			toast(getResources().getString(R.string.setup_personal_nick_toast));
		} else {
			
			CytanixMap setupInfo = new CytanixMap();
			setupInfo.put(5, mApplication.getAccountCode());
			setupInfo.put(-30457, 256L);//标签种类
			setupInfo.put(256, inputStr);//昵称内容
			
			submit(1, InsInfo.INFO_SET_PHOTO_SIGNATURE_NAME, setupInfo, 
					new NickSaveCallback(this, inputStr));
		}
	}
	
    /**
     * Accepts NUL, tab, LF, CR and the ranges 0x20–0xD7FF and 0xE000–0xFFFD. Surrogate halves fall
     * outside these, so a string holding an emoji is reported as invalid.
     */
    private static boolean isValidXmlChar( char ch ) {
        return ch == 0x0 || ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD)
                || (ch >= 0x10000 && ch <= 0x10FFFF);
    }  
    /**
     * Returns true at the first rejected char, and an empty string returns false.
     */
    public static boolean hasInvalidChar(String aString) {  
        int len = aString.length();  
        for (int i = 0; i < len; ++i) {  
            if (!isValidXmlChar(aString.charAt( i ))) {  
                  return true;  
            }  
       }  
        return false;
    }
	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			submitNick();
			break;
		case R.id.setup_nick_clear_iv:
			nickInput.setText("");
			break;
		default:
			break;
		}
	}

	EditText nickInput;//编辑框
	TextView sizeText;// 字数
	int nickLimit;
	String nickname;
	boolean changed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_nick);

		// Keeps the soft keyboard visible when the window gets focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(getResources().getString(R.string.setup_personal_nick));

		ImageView rightButton = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightButton.setImageResource(R.drawable.ic_chat_white_confirm);
		rightButton.setVisibility(View.VISIBLE);

		sizeText = (TextView) findViewById(R.id.setup_nick_size_tv);
		nickInput = (EditText) findViewById(R.id.setup_nick_et);

		String str = null;
		Intent intent = getIntent();
		// With a null intent the assignment in the condition never runs, so str stays null. A
		// missing or empty extra leaves the field blank.
		if (intent == null || DataUtil.isEmpty(str = intent.getStringExtra("nickname"))) {
			nickInput.setText("");
		} else {
			// For example, a 10-character nickname is cut to its first 8, and the cursor is placed
			// after them.
			if (str.length() > 8) {
				str = str.substring(0, 8);
			}
			nickInput.setText(str);
			nickInput.setSelection(str.length());
		}

		// The count shows 0 when str is null; otherwise it shows the prefilled length, at most 8.
		sizeText.setText(getResources().getString(R.string.setup_personal_nick_size, str == null ? 0 : str.length()));

		nickInput.addTextChangedListener(new NickTextWatcher(this));

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		rightButton.setOnClickListener(this);

	}
	
}
