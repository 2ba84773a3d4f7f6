/*
 * Clickable span holding its own color, underline choice, index and extra arguments. On click it
 * first marks the host view through its TextClickFlag, then passes the index and arguments to the
 * listener. Either hook may be null, and it is then skipped.
 */
package com.cytanix.app.widgets.clicktextview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TextClickSpan extends ClickableSpan {

	private boolean underline; // 是否有下划线
	private int textColor; // 文字颜色
	private Object[] extraArgs; // 点击时回传的额外参数
	private int index; // 标识参数，用于区分不同片段的点击事件
	
	private TextClickFlag clickFlag;
	private TextClickListener clickListener;
	
	public TextClickSpan(int index, Object[] extraArgs){
		this.extraArgs = extraArgs;
		this.index = index;
	}
	
	public void setTextColor(int color){
		textColor = color;
	}
	
	public void setClickListener(TextClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	public void setClickFlag(TextClickFlag clickFlag) {
		this.clickFlag = clickFlag;
	}
	
	public void setUnderline(boolean underline){
		this.underline = underline;
	}
	
	@Override
	public void onClick(View widget) {
		if(clickFlag != null) {
			clickFlag.setTextClick(true);
		}
		if(clickListener != null) {
			clickListener.onSpanClick(widget, index, extraArgs);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The draw state is set entirely from these two fields, so the paint's default link color
		// is not used.
		ds.setColor(textColor);
		ds.setUnderlineText(underline);
	}

}
