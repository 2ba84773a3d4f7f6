/*
 * A CheckBox subclass with the three standard constructors and no added behavior. Its type is what
 * BaseWidgetList.collectCheckBoxes matches to find the check boxes CheckableAdapter styles.
 */
package com.cytanix.app.chat.poker.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MyCheckWidget extends CheckBox {

	public MyCheckWidget(Context context) {
		super(context);
	}

	public MyCheckWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyCheckWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
