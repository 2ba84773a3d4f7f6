/*
 * Builds one of twelve chat dialog layouts chosen by an integer type, shows it at once, and then
 * exposes null-tolerant setters and getters over whichever views that layout provided. The
 * constructor calls buildLayout. For types 0 to 11 it sets the soft-input mode and content view,
 * looks up views into shared fields and calls show(). Any other type leaves every field null and
 * shows nothing. The same field can point at a different view id per type, so for example
 * setTitleText writes to whatever view the chosen layout mapped to titleTv. Ok and cancel buttons
 * start with listeners that only dismiss, and setOkListener or setCancelListener replace them.
 */
package com.cytanix.app.chat.dialog;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.heshan.jingwu.app.R;

public class ChatActionDialog extends CytanixDialog {

	/**
	 * Points at dialog_hint_tv in most layouts, but at chat_award_content_tv for 3,
	 * chat_gift_fortune_tv for 6, dialog_name_tv for 7 and 8, and chat_size_tv for 11; every valid
	 * type sets it.
	 */
	private TextView titleTv;
	private TextView hintTwoTv;
	private TextView hintThreeTv;
	private TextView paperTv;
	/**
	 * Found for types 0, 1, 2, 5, 6, 7, 8 and 10; for type 7 it is dialog_ok_btn2.
	 */
	private Button okBtn;
	/**
	 * Found for types 0, 1, 2, 5, 6, 8 and 10, so cancel text and listeners are ignored for the
	 * rest.
	 */
	private Button cancelBtn;
	private ImageView iconIv;
	/**
	 * Found only for types 0, 1, 2 and 10; the input getters and setters do nothing or return null
	 * for every other type.
	 */
	private EditText inputEt;
	/**
	 * Found only for type 1.
	 */
	private EditText inputTwoEt;
	/**
	 * Found only for type 10; getMessageText returns an empty string for every other type.
	 */
	private EditText messageEt;
	/**
	 * Found for type 3 (chat_award_people_llyt) and type 11 (chat_paper_llyt).
	 */
	private LinearLayout peopleLayout;
	/**
	 * Found only for types 3 and 6 and handed out through getStopBtn; this class binds no listener
	 * to it.
	 */
	private Button stopBtn;
	private ProgressBar progressBar;
	private ImageView leftIv;
	private ImageView rightIv;
	private View paperLine;
	
	/**
	 * Building the dialog also shows it, so callers set text and listeners on a dialog that is
	 * already visible.
	 */
	public ChatActionDialog(Context context, int businessType) {
		super(context, R.style.BaseDialogStyle);
		buildLayout(businessType);
	}
	
	/**
	 * 填充dialog的内容，参数businessType用于区分不同的界面布局
	 */
	private void buildLayout(int businessType) {
		// Views are looked up only after setContentView in each branch, because findViewById
		// searches the layout that was just set.
		switch (businessType) {
		case 0:
			// Keeps the keyboard hidden when the dialog opens and resizes the window when the
			// keyboard does appear; every branch repeats this.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_send_fish_canon);
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			inputEt = (EditText) findViewById(R.id.dialog_input_et);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn);
			cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
			bindOkListener();
			bindCancelListener();
			// show() comes last in each branch, so the dialog appears with its views found and
			// default listeners bound.
			show();
			break;
		case 1:
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_award_fish);
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
			hintThreeTv = (TextView) findViewById(R.id.dialog_hint_three_tv);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			inputEt = (EditText) findViewById(R.id.dialog_input_et);
			inputTwoEt = (EditText) findViewById(R.id.dialog_input_two_et);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn);
			cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
			bindOkListener();
			bindCancelListener();
			show();
			break;
		case 2:
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_award_award);
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
			hintThreeTv = (TextView) findViewById(R.id.dialog_hint_three_tv);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			inputEt = (EditText) findViewById(R.id.dialog_input_et);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn);
			cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
			bindOkListener();
			bindCancelListener();
			show();
			break;
		case 3:
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_award_join);
			// llyt_all dismisses on tap while llyt_content gets a listener that takes no action;
			// this type binds no ok or cancel button.
			findViewById(R.id.llyt_all).setOnClickListener(new AwardAllClickListener(this));
			findViewById(R.id.llyt_content).setOnClickListener(new AwardContentClickListener(this));
			titleTv = (TextView) findViewById(R.id.chat_award_content_tv);
			hintTwoTv = (TextView) findViewById(R.id.chat_award_num_tv);
			peopleLayout = (LinearLayout) findViewById(R.id.chat_award_people_llyt);
			hintThreeTv = (TextView) findViewById(R.id.chat_award_jion_tv);
			stopBtn = (Button) findViewById(R.id.chat_award_stop_btn);
			show();
			break;
		case 4:// 点击13扑克结果
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_13poker_join_detail);
			// Only two text views are looked up here, and this branch binds no click listener.
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
			show();
			break;
		case 5: // 13扑克开始界面
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_13poker_start);
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn);
			cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
			bindOkListener();
			bindCancelListener();
			show();
			break;
		case 6:// 摸券
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_gift_touch);
			titleTv = (TextView) findViewById(R.id.chat_gift_fortune_tv);
			hintTwoTv = (TextView) findViewById(R.id.chat_gift_progress_tv);
			hintThreeTv = (TextView) findViewById(R.id.chat_gift_content_tv);
			iconIv = (ImageView) findViewById(R.id.chat_gift_iv);
			// In this layout the detail button fills the cancel role and the record button the ok
			// role, so both dismiss by default.
			cancelBtn = (Button) findViewById(R.id.chat_gift_detail_btn);
			okBtn = (Button) findViewById(R.id.chat_gift_record_btn);
			stopBtn = (Button) findViewById(R.id.chat_gift_btn);
			progressBar = (ProgressBar) findViewById(R.id.chat_gift_pbar);
			bindOkListener();
			bindCancelListener();
			show();
			break;
		case 7:// 选车
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// Shares its layout with type 8 but hides the count text and both arrows, removes
			// dialog_select_llyt and makes dialog_ok_btn2 the only button, so cancelBtn stays
			// null.
			setContentView(R.layout.dialog_chat_car_switch);
			titleTv = (TextView) findViewById(R.id.dialog_name_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_num_tv);
			hintTwoTv.setVisibility(View.INVISIBLE);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			leftIv = (ImageView) findViewById(R.id.dialog_left_iv);
			leftIv.setVisibility(View.INVISIBLE);
			rightIv = (ImageView) findViewById(R.id.dialog_right_iv);
			rightIv.setVisibility(View.INVISIBLE);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn2);
			okBtn.setVisibility(View.VISIBLE);
			findViewById(R.id.dialog_select_llyt).setVisibility(View.GONE);
			bindOkListener();
			show();
			break;
		case 8:// 选车
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// Same layout as type 7. Here the arrows and count keep the layout's own visibility,
			// the two-button row is used and dialog_ok_btn2 is hidden.
			setContentView(R.layout.dialog_chat_car_switch);
			titleTv = (TextView) findViewById(R.id.dialog_name_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_num_tv);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			leftIv = (ImageView) findViewById(R.id.dialog_left_iv);
			rightIv = (ImageView) findViewById(R.id.dialog_right_iv);
			cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn);
			findViewById(R.id.dialog_ok_btn2).setVisibility(View.GONE);
			bindOkListener();
			bindCancelListener();
			show();
			break;
		case 9: // 加入直播间
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_broadcast_join);
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.chat_award_content_tv);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			hintThreeTv = (TextView) findViewById(R.id.chat_award_jion_tv);
			// Same pattern as type 3: the outer area dismisses and the content area swallows taps,
			// with no ok or cancel button.
			findViewById(R.id.llyt_all).setOnClickListener(new BroadcastAllClickListener(this));
			findViewById(R.id.llyt_content).setOnClickListener(new BroadcastContentClickListener(this));
			show();
			break;
		case 10:// 我要送鱼到鱼塘
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_table_send_fish);
			titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
			hintTwoTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
			iconIv = (ImageView) findViewById(R.id.dialog_iv);
			inputEt = (EditText) findViewById(R.id.dialog_input_et);
			// The only type that finds a message field, which getMessageText, setMessageText and
			// setMessageHint act on.
			messageEt = (EditText) findViewById(R.id.dialog_message_et);
			okBtn = (Button) findViewById(R.id.dialog_ok_btn);
			cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
			bindOkListener();
			bindCancelListener();
			show();
			break;
		case 11: // 端午赛龙舟点击界面
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setContentView(R.layout.dialog_chat_dragonboat_join);
			titleTv = (TextView) findViewById(R.id.chat_size_tv);
			hintTwoTv = (TextView) findViewById(R.id.chat_enter_tv);
			hintThreeTv = (TextView) findViewById(R.id.chat_cheer_tv);
			paperLine = findViewById(R.id.chat_paper_line);
			peopleLayout = (LinearLayout) findViewById(R.id.chat_paper_llyt);
			iconIv = (ImageView) findViewById(R.id.chat_paper_iv);
			paperTv = (TextView) findViewById(R.id.chat_paper_tv);
			// Same outer and content click pattern as types 3 and 9. This type also exposes the
			// paper text, line and layout through their getters.
			findViewById(R.id.llyt_all).setOnClickListener(new DragonboatAllClickListener(this));
			findViewById(R.id.llyt_content).setOnClickListener(new DragonboatContentClickListener(this));
			show();
			break;
		}
	}
	
	/**
	 * 设置取消监听器
	 */
	private void bindCancelListener() {
		// Skipped when the layout has no cancel button. The listener bound here only dismisses,
		// and setCancelListener replaces it because a view keeps a single click listener.
		if (null != cancelBtn) {
			cancelBtn.setOnClickListener(new ActionCancelClickListener(this));
		}
	}
	
	/**
	 * 设置确定监听器
	 */
	private void bindOkListener() {
		// Skipped when the layout has no ok button. The dismissing listener bound here is replaced
		// by any later setOkListener call.
		if (null != okBtn) {
			okBtn.setOnClickListener(new ActionOkClickListener(this));
		}
	}
	
	/**
	 * Returns the trimmed input, so "  25 " gives "25". It returns null when the current type has
	 * no input field, unlike getMessageText, which then gives "".
	 */
	public String getInputText() {
		String result = null;
		
		if (null != inputEt) {
			result = inputEt.getText().toString().trim();
		}
		return result;
	}
	
	public void setIconResource(int id) {
		// Ignores ids of zero or below, so passing 0 keeps the layout's own image.
		if (null != iconIv && id > 0) {
			iconIv.setImageResource(id);
		}
	}
	
	/**
	 * Each call adds another watcher without removing earlier ones, so repeated calls make every
	 * watcher fire on each edit.
	 */
	public void addInputWatcher(TextWatcher watcher) {
		if (null != inputEt) {
			inputEt.addTextChangedListener(watcher);
		}
	}
	
	/**
	 * Replaces the default dismissing listener, so a listener set here must dismiss the dialog
	 * itself if the dialog should close.
	 */
	public final void setOkListener(View.OnClickListener listener) {
		if (null != okBtn) {
			okBtn.setOnClickListener(listener);
		}
	}
	
	/**
	 * Writes to the same view as setTitleText but accepts any CharSequence, such as styled text;
	 * null is ignored.
	 */
	public final void setHeadline(CharSequence text) {
		if (null != titleTv && null != text) {
			titleTv.setText(text);
		}
	}
	
	public void setInputText(String text) {
		if (null != inputEt) {
			inputEt.setText(text);
			// Requires non-null text, because its length puts the cursor at the end: "50" places
			// it at index 2.
			inputEt.setSelection(text.length());
		}
	}
	
	/**
	 * Only type 1 has the second input, so every other type returns null.
	 */
	public String getInputTwoText() {
		String result = null;
		
		if (null != inputTwoEt) {
			result = inputTwoEt.getText().toString().trim();
		}
		return result;
	}
	
	public void addInputTwoWatcher(TextWatcher watcher) {
		if (null != inputTwoEt) {
			inputTwoEt.addTextChangedListener(watcher);
		}
	}
	
	/**
	 * Replaces the dismissing cancel listener; it does nothing for types without a cancel button.
	 */
	public final void setCancelListener(View.OnClickListener listener) {
		if (null != cancelBtn) {
			cancelBtn.setOnClickListener(listener);
		}
	}
	
	/**
	 * A null hint is ignored and the layout's existing hint stays.
	 */
	public final void setInputHint(String text) {
		if (null != inputEt && null != text) {
			inputEt.setHint(text);
		}
	}
	
	/**
	 * Starts from "" rather than null, so callers get an empty string when the layout has no
	 * message field.
	 */
	public String getMessageText() {
		String result = "";
		
		if (null != messageEt) {
			result = messageEt.getText().toString().trim();
		}
		return result;
	}
	
	public final void setInputTwoHint(String text) {
		if (null != inputTwoEt && null != text) {
			inputTwoEt.setHint(text);
		}
	}

	/**
	 * Null for types 3, 4 and 5, which look up no icon view.
	 */
	public ImageView getIconIv() {
		return iconIv;
	}

	public void setMessageText(String text) {
		if (null != messageEt) {
			messageEt.setText(text);
		}
	}

	public EditText getInputEt() {
		return inputEt;
	}

	public final void setMessageHint(String text) {
		// Uses DataUtil.isNotEmpty rather than a null check, so text that fails that check leaves
		// the current hint in place.
		if (null != messageEt && DataUtil.isNotEmpty(text)) {
			messageEt.setHint(text);
		}
	}
	
	public TextView getTitleTv() {
		return titleTv;
	}

	public final void setTitleText(String text) {
		if (null != titleTv && null != text) {
			titleTv.setText(text);
		}
	}

	public TextView getHintTwoTv() {
		return hintTwoTv;
	}

	/**
	 * hintTwoTv is found for every valid type; for type 7 it stays invisible, because setting text
	 * does not change visibility.
	 */
	public final void setHintTwoText(String text) {
		if (null != hintTwoTv && null != text) {
			hintTwoTv.setText(text);
		}
	}

	/**
	 * Null for types 0, 4, 5, 7, 8 and 10, which look up no third hint view.
	 */
	public TextView getHintThreeTv() {
		return hintThreeTv;
	}

	public final void setHintThreeText(String text) {
		if (null != hintThreeTv && null != text) {
			hintThreeTv.setText(text);
		}
	}

	public Button getStopBtn() {
		return stopBtn;
	}

	/**
	 * No-op for types without an ok button or when the text is null.
	 */
	public void setOkText(String text) {
		if (null != okBtn && null != text) {
			okBtn.setText(text);
		}
	}

	/**
	 * Null unless the type is 3 or 11.
	 */
	public LinearLayout getPeopleLayout() {
		return peopleLayout;
	}

	public void setCancelText(String text) {
		if (null != cancelBtn && null != text) {
			cancelBtn.setText(text);
		}
	}

	/**
	 * Only type 6 has a progress bar; every other type returns null.
	 */
	public ProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Only type 11 sets this view, and likewise the paper line below.
	 */
	public TextView getPaperTv() {
		return paperTv;
	}

	public View getPaperLine() {
		return paperLine;
	}

}
