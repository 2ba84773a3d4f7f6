/*
 * Pairs a start and end text position with a CharacterStyle to apply across that range.
 */
package com.cytanix.app.circle.circletide.layout;

import android.text.style.CharacterStyle;

public class StyledRange {

	/**
	 * 开始位置和结束位置
	 */
	public int start, end;
	
	/**
	 * 风格内容
	 */
	public CharacterStyle style;
	
}
