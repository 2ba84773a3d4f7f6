/*
 * Builds and at once shows a dialog in which the user types a fish amount in grams. The
 * constructor inflates the layout, gets the input method service, looks up the views and attaches
 * listeners. Each listener gets this dialog and reaches back into its package-visible input field
 * and input method manager; the confirm listener forwards a valid amount to the caller's callback.
 */
package cn.cytanix.fishbowl.c;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.fishbowl.FishbowlIdsDimen;
import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;

public class FeedDialog extends Dialog {

	EditText inputField;
	InputMethodManager inputMethod;
	private ImageView closeButton;
	private TextView confirmButton;

	public FeedDialog(Context context, AmountSelectListener confirmListener) {
		super(context, FishbowlIdsDimen.RESOURCE_ID);
		View rootView = View.inflate(context, LayoutIds.feedDialog, null);
		setContentView(rootView);
		inputMethod = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		bindViews();
		bindConfirm(confirmListener);
		// Showing from the constructor means that creating the dialog is enough to display it.
		show();
	}

	private void bindViews() {
		inputField = (EditText) findViewById(ViewIds.inputEdit);
		closeButton = (ImageView) findViewById(ViewIds.closeButton);
		inputField.setOnTouchListener(new InputTouchListener(this));
		inputField.setOnEditorActionListener(new EditorActionListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		confirmButton = (TextView) findViewById(ViewIds.confirmButton);
	}

	private void bindConfirm(AmountSelectListener confirmListener) {
		confirmButton.setOnClickListener(new ConfirmClickListener(this, confirmListener));
	}

	/**
	 * Does nothing when no view has focus or the service is missing; otherwise hides the keyboard
	 * from the focused view's window.
	 */
	final void hideKeyboard() {
		//隐藏虚拟键盘
		if (getCurrentFocus() != null) {
			if (inputMethod != null) {
				inputMethod.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
