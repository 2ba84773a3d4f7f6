/*
 * Lets the user pick the one-time account ID labelled by the issuer's accountIdName. Both the
 * detect link and the title-bar confirm button trim the input and run validateInput first, so bad
 * input only produces a toast. Detect sends a check request answered by CytanixCheckCallback.
 * Confirm opens a dialog whose ConfirmClickListener receives the input and the dialog.
 */
package com.cytanix.app.setup.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 *个人资料页面----设置号码界面
 */
public class SetupCytanixActivity extends CytanixActivity {

	private EditText inputEdit;

	/**
	 * 二次确认提示框显示
	 */
	private void showConfirmDialog(final String inputString) {
		
		if (validateInput(inputString)) {
			
			// A new dialog is built for each valid attempt, and both listeners receive it.
			ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
			String signKey = mApplication.getEntityIssuer().accountIdName;
			String contentStr = signKey + "\u8bbe\u7f6e\u540e\u5c06\u65e0\u6cd5\u4fee\u6539\uff0c\u786e\u8ba4\u8bbe\u7f6e\u5417\uff1f";
			dialog.setContent(contentStr);
			dialog.setPositiveListener(new ConfirmClickListener(this, inputString, dialog));
			dialog.setNegativeListener(new DialogCloseListener(this, dialog));
			dialog.show();
		}
	}
	
	/**
	 * 提交号码检测
	 */
	private void submitSetting(final String inputString) {
		
		if (validateInput(inputString)) {
			
			CytanixMap setupInfo = new CytanixMap();
			setupInfo.put(3, inputString);
			// Field key 3 carries the candidate value. The check result goes to
			// CytanixCheckCallback, and this step does not commit the setting.
			submit(1, 0x00020011, setupInfo, new CytanixCheckCallback(this));
		}
	}

	/**
	 * 验证输入的数据
	 */
	private Boolean validateInput(final String input) {
		
		// Checks run in order and toast only the first failure: empty, longer than 20, shorter
		// than 4, a quote or a bad first character, then the full pattern. For example, "abc"
		// fails as too short, "9abc" fails on its leading digit, "ab.cd" reaches the pattern and
		// fails on the dot, and "ab_12" passes.
		Boolean validateResult = false;
		if (DataUtil.isEmpty(input)) {
			toast("\u8bf7\u8f93\u5165" + mApplication.getEntityIssuer().accountIdName + "\uff01");//检查是否输入内容
		} else if (input.length() > 20){
			toast("\u8f93\u5165\u7684" + mApplication.getEntityIssuer().accountIdName + "\u5b57\u6570\u8fc7\u957f");//检查输入内容是否超过字数20为判断标准
		} else if (input.length() < 4) {
			toast("\u8f93\u5165\u7684" + mApplication.getEntityIssuer().accountIdName + "\u5b57\u6570\u8fc7\u77ed");//检查输入字数是否少于4
		} else if (input.contains("'") 
				|| input.contains("\"")
				|| Character.isDigit(input.charAt(0)) 
				|| input.charAt(0) == '+'
				|| input.charAt(0) == '_'
				|| input.charAt(0) == '-') {
			toast(mApplication.getEntityIssuer().accountIdName + "\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26");
		} else if (!input.matches("^[a-zA-Z][a-zA-Z0-9_-]{3,19}$")) {
			toast(mApplication.getEntityIssuer().accountIdName + "\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26");
		} else {
			validateResult = true;
		}
		return validateResult;
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Because of the trim, "  abcd  " is validated and used as "abcd".
			String input = inputEdit.getText().toString().trim();//去掉内容首尾的空格
			showConfirmDialog(input);
			break;
		case R.id.setup_cytanix_detect_tv:
			submitSetting(inputEdit.getText().toString().trim());
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_cytanix);
		
		String cytanixName = mApplication.getEntityIssuer().accountIdName;
		//绑定组件
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(cytanixName);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		//顶部确认键Imageview
		ImageView confirmView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		confirmView.setImageResource(R.drawable.ic_chat_white_confirm);
		confirmView.setVisibility(View.VISIBLE);
		confirmView.setOnClickListener(this);
		//点击检测组件Textview
		findViewById(R.id.setup_cytanix_detect_tv).setOnClickListener(this);
		String cytanixEditTip = "\u8bf7\u8f93\u5165" + cytanixName;//获得输入框提示
		//输入框
		inputEdit = (EditText) findViewById(R.id.setup_personal_cytanix_input_et);//获得EditText组件
		inputEdit.setHint(cytanixEditTip);
		//提示语句
		TextView tipView = (TextView) findViewById(R.id.tv_about);
		tipView.setText(cytanixName + "\u53ea\u80fd\u8bbe\u7f6e\u4e00\u6b21\uff0c4~20\u4f4d\uff0c\u53ef\u5305\u542b\u5b57\u6bcd\u3001\u6570\u503c\u3001\u4e0b\u5212\u7ebf\u548c\u51cf\u53f7\uff0c\u5fc5\u987b\u4ee5\u5b57\u6bcd\u5f00\u5934\u3002");
		TextView friendsTipView = (TextView) findViewById(R.id.tv_tip);
		friendsTipView.setText("\u670b\u53cb\u4eec\u53ef\u4ee5\u901a\u8fc7" +cytanixName + "\u627e\u5230\u4f60");
	}
}
