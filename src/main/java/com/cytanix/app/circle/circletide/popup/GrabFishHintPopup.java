/*
 * Full-screen popup that shows a message and an icon: initView inflates the layout, fills it
 * through setHint and makes a tap on the root area close the popup. setHint either shows a given
 * drawable resource or, when the resource id is 0, loads the icon for the stored fish code.
 */
package com.cytanix.app.circle.circletide.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 提示弹出界面：显示一段文字和一个图标
 *
 */
public class GrabFishHintPopup extends PopupWindow {
	
	private Context context;
	
	private ImageView icon;
	private TextView text;
	
	private long fishCode;
	
	public GrabFishHintPopup(Context context, String string, int iconRes, long fishCode) {
		super(context);
		this.context = context;
		// fishCode must be set before initView, since initView calls setHint, which reads fishCode
		// when iconRes is 0.
		this.fishCode = fishCode;
		initView(string, iconRes);
	}

	private void initView(String string, int iconRes) {
		
		View root = LayoutInflater.from(context).inflate(R.layout.popwin_cycle_tide_grap_fish_hint, null);
		icon = (ImageView) root.findViewById(R.id.custom_pic_toast_view_iv);
		text = (TextView) root.findViewById(R.id.custom_pic_toast_view_tv);
		
		setHint(string, iconRes);
		
		View view = root.findViewById(R.id.cycle_tide_grap_fish_hint_total_view);
		view.setOnClickListener(new DismissClickListener(this));
		
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置界面内容视图
		setContentView(root);
		setFocusable(true);
		setAnimationStyle(android.R.style.Animation_Dialog);
		setBackgroundDrawable(new BitmapDrawable()); // 不设置就不会响应回退键
		setOutsideTouchable(true); // 设置响应外部触摸关闭事件
		
	}

	public void setHint(String string, int iconRes) {
		text.setText(string);
		// setHint can be called again later to change the message and icon; passing an id of 0
		// switches to the icon loaded for fishCode.
		if (iconRes != 0) {
			icon.setImageResource(iconRes);
		} else {
			CytanixApp.getInfoLoader().setIcon(icon, fishCode, R.drawable.ic_chat_fishcanon_load);
		}
	}
	
}
