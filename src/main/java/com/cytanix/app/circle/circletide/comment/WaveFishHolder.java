/*
 * Keeps the text view of an inflated catch-record row as the view's tag so WaveFishAdapter can
 * reuse it when rows are recycled.
 */
package com.cytanix.app.circle.circletide.comment;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

/**
 * {生活圈}踏浪捉鱼显示控件
 * 【{@link WaveFishAdapter}中持有显示控件类{@link WaveFishHolder}成员】
 *
 */
class WaveFishHolder {
	final WaveFishAdapter adapter;
	public LinkTextView textView;
	WaveFishHolder(WaveFishAdapter adapter) {
		this.adapter = adapter;
	}
}
