/*
 * Provides a numeric keypad. createView inflates a layout whose GridView shows the twelve entries
 * of keys through a KeyBoardAdapter, and onItemClick passes the tapped key's string to the
 * KeyInputListener. The constructors that take an AttributeSet add the inflated view as a child.
 * showKeyboard instead attaches keyboardView directly to the window manager as a full-width panel
 * at the bottom of the screen, and hideKeyboard removes it.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 自定义键盘
 */
public class KeyBoardView extends LinearLayout implements AdapterView.OnItemClickListener {
	String[] keys;
	KeyInputListener listener;
	
	Context context;
	private View keyboardView;
	private GridView gridView;
	
	public KeyBoardView(Context context) {
		super(context);
		this.context = context;
		// This constructor only inflates the view and does not add it as a child, so the keypad
		// appears only through showKeyboard.
		createView();
	}
	
	public KeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		createView();
		if (keyboardView != null) {
			addView(keyboardView);
		}
	}

	public KeyBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		createView();
		if (keyboardView != null) {
			addView(keyboardView);
		}
	}
	
	private View createView() {
		keyboardView = inflate(context, R.layout.inflate_keyboard, null);
		gridView = (GridView) keyboardView.findViewById(R.id.num_gv);
		// Position 9 holds the empty key, which onItemClick ignores; "del" reaches the listener as
		// its literal string, like the digits.
		keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del"};
		KeyBoardAdapter adapter = new KeyBoardAdapter(this);
		gridView.setAdapter(adapter);
		return keyboardView;
	}
	
	public void showKeyboard() {
		// Any failure while adding the panel is silently swallowed, for example adding a view that
		// is already attached.
		try {
			WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			// FLAG_NOT_FOCUSABLE stops the panel from taking input focus, so the window beneath it
			// keeps focus.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT, 
					WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, 
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 
					PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.BOTTOM;
			windowManager.addView(keyboardView, params);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Removes the panel added by showKeyboard. Call it before the hosting activity is destroyed.
	 * Any failure, such as the view not being attached, is silently ignored.
	 */
	public void hideKeyboard() {
		try {
			WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(keyboardView);
		} catch (Exception e) {
		}
	}
	
	public void setListener(KeyInputListener listener) {
		this.listener = listener;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (listener != null) {
			// The key string is read back from the grid's adapter at the clicked position rather
			// than from the keys array.
			Object obj = gridView.getAdapter().getItem(pos);
			if (obj != null) {
				String input = (String) obj;
				if (!TextUtils.isEmpty(input)) {
					listener.onKeyInput(input);
				}
			}
		}
	}
	
}
