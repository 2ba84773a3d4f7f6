/*
 * A full-screen, centred dialog that builds and shows itself in its constructor, picking one of
 * three layouts by type: 0 is a message with one button, 1 is a message with confirm and cancel
 * buttons, and 2 is a list of texts. Both buttons close the dialog unless setPositiveListener
 * replaces the confirm action. The setters do nothing when the chosen layout lacks that view, so
 * callers create the dialog and then set the message or listeners on a dialog that is already
 * visible.
 */
package com.cytanix.app.login;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

/**
 * @description：个人登录提示窗
 */
public class MessageDialog extends Dialog {
	private Context context;
	private TextView messageTv;
	private TextView positiveTv;
	private TextView negativeTv;
	private ListView listView;
	/**
	 * These are the row texts for type 2. They must be set before setupLayout, because the adapter
	 * is built there.
	 */
	private String[] items;

	   public MessageDialog(Context context, int type) {
		super(context,R.style.LoginDialogStyle);
		this.context = new WeakReference<>(context).get();
		
		// setupWindow runs first so the window size and the touch-outside rule are in place before
		// setupLayout calls show().
		setupWindow(type);
		setupLayout(type);
	}
	
	   public MessageDialog(Context context, int type, String[] items) {
		super(context,R.style.LoginDialogStyle);
		this.context = new WeakReference<>(context).get();
		this.items = items;
		
		setupWindow(type);
		setupLayout(type);
	}
	
	  private  void bindPositiveClick() {
		if (positiveTv != null) {
			positiveTv.setOnClickListener(new DialogDismissListener(this));
		}
	}
	
	private void setupLayout(int type) {
		// Any type other than 0, 1 or 2 sets no content and never shows, which leaves every view
		// field null.
		switch (type) {
		case 0:
			setContentView(R.layout.dialog_login_only_positive);
			messageTv = (TextView) findViewById(R.id.login_onlypos_hint_tv);
			positiveTv = (TextView) findViewById(R.id.login_onlypos_ok_tv);
			bindPositiveClick();
			show();
			break;
		case 2:
			setContentView(R.layout.dialog_login_textlist);
			listView = (ListView) findViewById(R.id.login_textlist_lv);
			listView.setScrollingCacheEnabled(false);
			// Type 2 needs non-null items, because the adapter's getCount reads items.length.
			TextListAdapter adapter = new TextListAdapter(this,context, items);
			listView.setAdapter(adapter);
			show();
			break;
		case 1:
			setContentView(R.layout.dialog_login_pos_and_neg);
			messageTv = (TextView) findViewById(R.id.login_posandneg_hint_tv);
			positiveTv = (TextView) findViewById(R.id.login_posandneg_ok_tv);
			negativeTv = (TextView) findViewById(R.id.login_posandneg_cal_tv);
			bindPositiveClick();
			bindNegativeClick();
			show();
			break;
		default:
			break;
		}
	}
	
	private void bindNegativeClick() {
		if (negativeTv != null) {
			negativeTv.setOnClickListener(new DialogCancelListener(this));
		}
	}
	
	private void setupWindow(int type) {
		Window window = getWindow();
		window.getAttributes();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(layoutParams);
		window.setGravity(Gravity.CENTER);
		
		// Only the list dialog closes on a touch outside it; the two message types must be closed
		// with a button.
		switch (type) {
		case 0:
		case 1:
			setCanceledOnTouchOutside(false);
			break;
		case 2:
			setCanceledOnTouchOutside(true);
			break;
		default:
			break;
		}
	}
	
	public final void setMessage(Spanned message) {
		if (messageTv != null) {
			if (message != null) {
				messageTv.setText(message);
			} else {
				messageTv.setText("");
			}
		}
	}
	
	public void setMessage(String message) {
		if (messageTv != null) {
			if (message != null) {
				messageTv.setText(message);
			} else {
				messageTv.setText("");
			}
		}
	}
	
	/**
	 * A null text keeps the current button label.
	 */
	public void setPositiveText(String positiveText) {
		if (positiveTv != null) {
			if (positiveText != null) {
				positiveTv.setText(positiveText);
			}
		}
	}
	
	public final void setPositiveListener(View.OnClickListener listener) {
		if (positiveTv != null) {
			positiveTv.setOnClickListener(listener);
		}
	}
	
	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		if (listView != null) {
			WeakReference listenerWC = new WeakReference(listener);
			listView.setOnItemClickListener((AdapterView.OnItemClickListener) listenerWC.get());
		}
	}
}
