/*
 * Popup menu of actions for one tide: it inflates four icon buttons, shows or hides them by the
 * tide's subType and by whether the current account wrote the tide, and routes all of them to one
 * MoreMenuClickListener. That listener reads the context, tide, callback, preferences and cached
 * FishCanonDialog through the package-private fields here.
 */
package com.cytanix.app.circle.circletide.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 工具栏查看更多操作界面
 *
 */
public class MoreMenuPopup extends PopupWindow {
	
	Context context;
	
	private ImageView songyuIcon;
	private ImageView praiseIcon;
	private ImageView commentIcon;
	private ImageView felicityIcon;
	
	/**
	 * The click listener creates this lazily on the first songyu click for a tide that is not
	 * subType 5, and reuses it afterwards.
	 */
	FishCanonDialog chatDialog;

	TideItem tide;

	TideReplyCallback callback;
	
	CircleTideSp sp;
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * bindClicks uses it.
	 */
	public View.OnClickListener clickListener = new MoreMenuClickListener(this);
	
	public MoreMenuPopup(Context context, TideItem tide, TideReplyCallback callback) {
		super(context);
		
		this.tide = tide;
		this.context = context;
		this.callback = callback;
		// tide must be assigned before initView, because updateVisibility reads its subType and
		// accountCode.
		sp = new CircleTideSp();
		
		initView();
	}

	private void initView() {
		
		View root = LayoutInflater.from(context).inflate(R.layout.popwin_cycle_tide_more_view, null);
		songyuIcon = (ImageView) root.findViewById(R.id.tide_cycle_songyu_iv);
		praiseIcon = (ImageView) root.findViewById(R.id.tide_cycle_praise_iv);
		commentIcon = (ImageView) root.findViewById(R.id.tide_cycle_comment_iv);
		felicityIcon = (ImageView) root.findViewById(R.id.tide_cycle_felicity_iv);
		
		updateVisibility();
		
		bindClicks();
		
		// 设置界面内容视图
		setContentView(root);
		setFocusable(true);
		setAnimationStyle(android.R.style.Animation_Dialog);
		setBackgroundDrawable(new BitmapDrawable()); // 不设置就不会响应回退键
		setOutsideTouchable(true); // 设置响应外部触摸关闭事件
		
	}

	private void updateVisibility() {
		// subType 5 shows the felicity and comment buttons and hides praise; 2, 3 and 4 hide
		// felicity and show praise and comment; any other value shows only praise and comment. For
		// 5, 2, 3 and 4 the songyu button is hidden when the tide's accountCode equals the current
		// account.
		switch (tide.subType) {
		
		case 5: //礼物动态
			felicityIcon.setVisibility(View.VISIBLE);
			if (tide.accountCode == CytanixApp.getInstance().getAccountCode()) {
				songyuIcon.setVisibility(View.GONE);
			} else {
				songyuIcon.setVisibility(View.VISIBLE);
			}
			praiseIcon.setVisibility(View.GONE);
			commentIcon.setVisibility(View.VISIBLE);
			break;
			
		case 2:
		case 3:
		case 4:
			felicityIcon.setVisibility(View.GONE);
			if (tide.accountCode == CytanixApp.getInstance().getAccountCode()) {
				songyuIcon.setVisibility(View.GONE);
			} else {
				songyuIcon.setVisibility(View.VISIBLE);
			}
			praiseIcon.setVisibility(View.VISIBLE);
			commentIcon.setVisibility(View.VISIBLE);
			break;
			
		default:
			felicityIcon.setVisibility(View.GONE);
			songyuIcon.setVisibility(View.GONE);
			praiseIcon.setVisibility(View.VISIBLE);
			commentIcon.setVisibility(View.VISIBLE);
			break;
			
		}
	}

	private void bindClicks() {
		songyuIcon.setOnClickListener(clickListener);
		praiseIcon.setOnClickListener(clickListener);
		commentIcon.setOnClickListener(clickListener);
		felicityIcon.setOnClickListener(clickListener);
	}
	
}
