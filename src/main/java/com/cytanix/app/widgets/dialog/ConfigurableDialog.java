/*
 * Builds one of nine fixed dialog layouts, chosen by an integer type, from the constructor. It
 * finds that layout's views and shows the dialog, so callers set texts, images and listeners
 * afterwards on a dialog already on screen. Views missing from the chosen layout stay null, and
 * most setters test for null and do nothing, so one API serves every type. OK and cancel buttons
 * start with listeners that only dismiss. Type 8 also wires its input box to InputLengthWatcher,
 * which reads maxLength, inputEdit and countView from this class.
 */
package com.cytanix.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

public class ConfigurableDialog extends Dialog {
	
	private TextView hintView; //主内容
	
	private TextView hintTwoView; //标题
	
	private TextView hintThreeView; //第三行内容
	
	private Button okButton;  //确定按钮
	
	private Button cancelButton;  //取消按钮
	
	private CheckBox checkBox; //选择框
	
	private ImageView imageView; //主图片内容
	
	private Context context;
	
	/**
	 * Looked up only for type 0, so bindLayoutClick does nothing for the other types.
	 */
	private LinearLayout rootLayout; //整个界面
	
	/**
	 * Package-private so InputLengthWatcher can rewrite it; set only for type 8.
	 */
	EditText inputEdit; //输入框
	
	/**
	 * Count label written by InputLengthWatcher as length/maxLength; set only for type 8.
	 */
	TextView countView; //字数显示
	
	/**
	 * Limit applied by InputLengthWatcher; a negative value turns truncation off.
	 */
	int maxLength = 50; //最大字数
	
	//弹出对话框，入参为对话框类型，使用默认主题
	public ConfigurableDialog(Context context, int dialogType) {
		// Uses the shared base dialog style as the theme.
		this(context, dialogType, R.style.BaseDialogStyle);
	}
	
	//弹出对话框，入参为对话框类型和对话框主题
	public ConfigurableDialog(Context context, int dialogType, int resId) {
		super(context, resId);
		//创建弱引用
		this.context = new WeakReference<Context>(this.context).get();
		// setupType both builds and shows the dialog, so construction ends with it visible.
		setupType(dialogType);
	}
	
	
    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////////初始化函数/////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    /**
     * 初始化并显示对话框
     */
	private void setupType(int dialogType) {
		// Each case sets pan mode so the soft keyboard shifts the window instead of resizing it,
		// inflates its layout, looks up the views that layout has, binds the default listeners and
		// shows the dialog. A type outside 0 to 8 matches no case: no content view is set, every
		// view field stays null and the dialog is not shown.
		switch (dialogType) {
		case 0: //只有一个确认按钮
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_only_positive);
			rootLayout = (LinearLayout) findViewById(R.id.dialog_llyt);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			bindOkClick();
			show();
			break;
			
		case 1: //两个按钮
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_and_negative);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
			
		case 2: //两个按钮，两行内容
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_and_negative_two_hint);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
			
		case 3: //两个按钮，三行内容
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_and_negative_three_hint);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			hintThreeView = (TextView) findViewById(R.id.dialog_hint_three_tv);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
			
		case 4: //两个按钮，标题，内容，加上复选框
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_and_negative_checkbox);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			checkBox = (CheckBox) findViewById(R.id.dialog_chk);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
			
		// Finds the same views as type 4 but inflates a different layout file.
		case 5: //两个按钮，标题，内容，加上复选框
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_and_negative_dialog);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			checkBox = (CheckBox) findViewById(R.id.dialog_chk);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
			
		case 6: //两个按钮，标题，内容，加上图标
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_and_negative_iv_center);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			imageView = (ImageView) findViewById(R.id.dialog_iv);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
			
		case 7: //一个按钮，两行内容，加上图标
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_positive_with_iv_center_two_hint);
			hintView = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoView = (TextView) findViewById(R.id.dialog_hint_two_tv);
			imageView = (ImageView) findViewById(R.id.dialog_iv);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			
			bindOkClick();
			
			show();
			break;
			
			
		case 8: //两个按钮，加上输入框
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.dialog_friend_accept_chat);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			inputEdit = (EditText) findViewById(R.id.dialog_input_et);
			countView = (TextView) findViewById(R.id.countTv);
			
			// Only this type has inputEdit and countView, which bindInputWatcher and getInputText
			// rely on.
			bindInputWatcher();
			bindOkClick();
			bindCancelClick();
			
			show();
			break;
		}
	}
	
	//字数监听事件
	public final void bindInputWatcher() {
		// Requires type 8, because inputEdit is null for the other types. Each call adds another
		// watcher, so calling it again runs the count update twice per edit.
		inputEdit.addTextChangedListener(new InputLengthWatcher(this));
	}
	
	private void bindCancelClick() {
		if (cancelButton != null) {
			// The default listener only dismisses; setCancelClickListener replaces it.
			cancelButton.setOnClickListener(new CancelClickListener(this));
		}
	}
	
	private void bindOkClick() {
		if (okButton != null) {
			okButton.setOnClickListener(new OkClickListener(this));
		}
	}
	
	//设置图片
	public void setImage(Bitmap bm) {
		if (imageView != null && bm != null) {
			imageView.setImageBitmap(bm);
		}
	}
	
	//设置图片
	public void setImageResource(int resId) {
		// A resource id of 0 or below is ignored, leaving the layout's own image.
		if (imageView != null && resId > 0) {
			imageView.setImageResource(resId);
		}
	}
	
	//显示第一行内容主文字
	public final void setHint(CharSequence hintText) {
		// Null text is ignored, so the layout's text stays.
		if (hintView != null && hintText != null) {
			hintView.setText(hintText);
		}
	}

	//显示第一行内容主文字
	public final void setHint(String hintText) {
		if (hintView != null && hintText != null) {
			hintView.setText(hintText);
		}
	}

	//显示标题文字
	public final void setHintTwo(String text) {
		if (hintTwoView != null && text != null) {
			hintTwoView.setText(text);
		}
	}

	//底部确认按键
	public final void setOkClickListener(View.OnClickListener listener) {
		if (okButton != null) {
			// Replaces the default OkClickListener, so the dialog no longer closes on OK unless
			// the new listener calls dismiss.
			okButton.setOnClickListener(listener);
		}
	}

	//底部取消按键
	public final void setCancelClickListener(View.OnClickListener listener) {
		if (cancelButton != null) {
			// Replaces the default CancelClickListener, with the same loss of automatic dismiss.
			cancelButton.setOnClickListener(listener);
		}
	}

	//返回checkbox是否被选中，true为选中，fasle为未选中
	public final boolean isChecked() {
		// Types without a checkbox always report false.
		return checkBox == null ? false : checkBox.isChecked();
	}
	
	//设置确定按钮显示文字
	public void setOkText(String text) {
		if (okButton != null && text != null) {
			okButton.setText(text);
		}
	}
	
	//设置取消按钮显示文字
	public void setCancelText(String text) {
		if (cancelButton != null && text != null) {
			cancelButton.setText(text);
		}
	}
	
	//获取输入框内容
	public String getInputText() {
		// Valid only for type 8; returns the full text, untrimmed.
		return inputEdit.getText().toString();
	}
	
	//设置最多字数
	public void setMaxLength(int length) {
		// Takes effect on the next edit; the count label is not redrawn here.
		maxLength = length;
	}
	
	//获取显示文本界面
	public TextView getHintView() {
		return hintView;
	}
	
	//标题显示警告颜色
	public void highlightHintTwo() {
		// hintTwoView exists only for types 2 to 7; other types leave it null.
		hintTwoView.setTextColor(getContext().getResources().getColor(R.color.category_cycle_red));
	}
	
	//点击整个界面取消
    public void bindLayoutClick() {
    	if (rootLayout != null) {
    		// Once bound, a click on the root layout closes the dialog.
    		rootLayout.setOnClickListener(new LayoutClickListener(this));
    	}
    }

	// The other names the screens call these by.

	public void setMessage(String text) {
		// Each alias below forwards unchanged, so the target's null checks apply, and the listener
		// aliases replace the default dismiss behaviour in the same way.
		setHint(text);
	}

	public void setContent(String text) {
		setHint(text);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		setOkClickListener(listener);
	}

	public void setPositiveListener(View.OnClickListener listener) {
		setOkClickListener(listener);
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		setOkClickListener(listener);
	}

	public void setOnSureClickListener(View.OnClickListener listener) {
		setOkClickListener(listener);
	}

	public void setCancelListener(View.OnClickListener listener) {
		setCancelClickListener(listener);
	}

	public void setNegativeListener(View.OnClickListener listener) {
		setCancelClickListener(listener);
	}

	public void setConfirmText(String text) {
		setOkText(text);
	}

	public void setPositiveText(String text) {
		setOkText(text);
	}

	public void setSureText(String text) {
		setOkText(text);
	}

	public void setNegativeText(String text) {
		setCancelText(text);
	}
}
