/*
 * Shows the trace banner for one letter and tags it with the target code that TraceHideRunnable
 * later compares. It fills the banner's text with the group name highlighted in blue. The divider
 * line is shown only when the window layout is also visible, the same rule TraceVisibilityRunnable
 * applies.
 */
package com.cytanix.app.letter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.heshan.jingwu.app.R;

class TraceTextRunnable implements Runnable {

	final LetterMainFragment fragment;
	final LetterMessage item;
	
	TraceTextRunnable(LetterMainFragment fragment, LetterMessage item) {
		this.fragment = fragment;
		this.item = item;
	}
	
	@Override
	public void run() {
		fragment.traceLayout.setVisibility(View.VISIBLE);
		fragment.traceLayout.setTag(item.targetCode);
		TextView textView = (TextView) fragment.traceLayout.findViewById(R.id.letter_trace_tv);
		CytanixString name = CytanixApp.getInfoLoader().getName(item.targetCode);
		SpannableString ss = new SpannableString("有轨迹在" + name + "群进行");
		int blue = fragment.context.getResources().getColor(R.color.common_blue_color);
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(blue);
		// The span starts after the fixed prefix and covers name.length() characters. With the
		// four-character prefix and a six-character name, it spans 4 to 10.
		ss.setSpan(blueSpan, "有轨迹在".length(), "有轨迹在".length() + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
		
		if (fragment.windowLayout.getVisibility() == View.VISIBLE) {
			fragment.traceLine.setVisibility(View.VISIBLE);
		}
	}
	
}
