/*
 * Dialog that registers its content view with the owning BaseActivity, so the view lands in that
 * activity's weak extra-view cache.
 */
package cn.cytanix.nemo.util.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

public class CytanixDialog extends Dialog {

	private BaseActivity mActivity;

	public CytanixDialog(Context context) {
		super(context);
		// The context must be a BaseActivity; any other context makes this cast throw
		// ClassCastException.
		mActivity = (BaseActivity) context;
	}
	
	public CytanixDialog(Context context, int theme) {
		super(context, theme);
		mActivity = (BaseActivity) context;
	}
	
	public CytanixDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mActivity = (BaseActivity) context;
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// A layout id gives no view object to register, so the whole decor view is registered
		// instead.
		mActivity.registerExtraView(getWindow().getDecorView());
	}
	
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		mActivity.registerExtraView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		mActivity.registerExtraView(view);
	}
	
}
