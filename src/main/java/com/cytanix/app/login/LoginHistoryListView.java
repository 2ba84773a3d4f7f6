/*
 * A ListView whose three constructors all turn off the over-scroll glow when the platform's API
 * level is 9 or higher. This keeps the look the same whether the list is created in code or
 * inflated from a layout with or without a style. Build.VERSION.SDK is a string, so it is parsed
 * first.
 */
package com.cytanix.app.login;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 登录历史记录列表（隐藏上下滑动的蓝色阴影效果）
 */
public class LoginHistoryListView extends ListView {

	public LoginHistoryListView(Context context) {
		super(context);
		// 隐藏上下滑动的蓝色阴影效果
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}
	
	public LoginHistoryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 隐藏上下滑动的蓝色阴影效果
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	public LoginHistoryListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 隐藏上下滑动的蓝色阴影效果
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}
}
