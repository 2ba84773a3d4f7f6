/*
 * After each edit, switches the dialog between its idle and results layouts and refilters. Empty
 * text shows the fill view and hides the clear button, title, center, list and back views over a
 * transparent background. Any other text does the reverse on a gray background.
 */
package com.cytanix.app.invitefriend.search;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.heshan.jingwu.app.R;

class SearchTextWatcher implements TextWatcher {

	
	final SearchDialog dialog;
	SearchTextWatcher(SearchDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		DebugUtil.print("鱼崽测试", "" + s.length());
		if (s.toString().equals("")) {
			dialog.findViewById(R.id.invitesearch_fill_v).setVisibility(View.VISIBLE);
			dialog.clearView.setVisibility(View.GONE);
			dialog.baseLayout.setBackgroundColor(Color.TRANSPARENT);
			dialog.titleLayout.setVisibility(View.GONE);
			dialog.centerLayout.setVisibility(View.GONE);
			dialog.listView.setVisibility(View.GONE);
			dialog.backView.setVisibility(View.GONE);
		} else {
			dialog.findViewById(R.id.invitesearch_fill_v).setVisibility(View.GONE);
			dialog.clearView.setVisibility(View.VISIBLE);
			dialog.baseLayout.setBackgroundColor(dialog.getContext().getResources().getColor(R.color.invite_back_gray));
			dialog.titleLayout.setVisibility(View.VISIBLE);
			dialog.centerLayout.setVisibility(View.VISIBLE);
			dialog.listView.setVisibility(View.VISIBLE);
			dialog.backView.setVisibility(View.VISIBLE);
		}
		// The title repeats the text that a tap on it would submit. filterResults runs even for
		// empty text, which puts every record back in the list.
		dialog.titleNumberView.setText(s.toString());
		dialog.filterResults(s.toString());
	}
	

}
