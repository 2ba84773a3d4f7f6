/*
 * Shows a full-screen, focusable popup with one picker over a list of strings. Its done button
 * dismisses the popup and reports the selected index and that index's string from the same list.
 */
package com.cytanix.app.wallet.bankcard;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BankCardSelectPopup extends PopupWindow {
	
	View contentView;
	PickerView picker;
	
	public BankCardSelectPopup(Context context, final ArrayList<String> list, final OnCardSelectedListener listener) {
		super(context);
		this.contentView = View.inflate(context, R.layout.popwin_wallet_bankcard_select, null);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setContentView(contentView);
		this.setAnimationStyle(R.anim.pop_fadein);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		
		picker = (PickerView) contentView.findViewById(R.id.select_pv);
		picker.setDividerColor(context.getResources().getColor(R.color.common_divide_color));
		picker.setDividerEnabled(true);
		picker.setLoopEnabled(false);
		// The same list is used later to look up the reported string, so the name always matches
		// the row the picker was given.
		picker.setData(list);
		picker.setTextColor(context.getResources().getColor(R.color.common_text_color));
		
		contentView.findViewById(R.id.done_tv).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View paramView) {
				// The popup is dismissed before the listener runs, so the listener may open
				// another popup.
				dismiss();
				listener.onSelected(picker.getSelectedIndex(), list.get(picker.getSelectedIndex()));
			}
		});
	}

}
