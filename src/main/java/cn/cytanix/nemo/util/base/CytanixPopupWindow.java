/*
 * PopupWindow that registers a non-null content view with its BaseActivity; views whose context is
 * anything else are shown but not registered.
 */
package cn.cytanix.nemo.util.base;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CytanixPopupWindow extends PopupWindow {
	
	@Override
	public void setContentView(View contentView) {
		super.setContentView(contentView);
		if (contentView != null) {
			Context context = contentView.getContext();
			if (context instanceof BaseActivity) {
				((BaseActivity) context).registerExtraView(contentView);
			}
		}
	}
	
}
