/*
 * Builds a full-screen, transparent popup from an inflated layout with a triangle pointer and a
 * message panel. The constructor places the triangle so its centre sits at leftPad and marginTop.
 * It then shifts the message panel left by column steps, where each step is one eighth of a 240dp
 * width less the triangle's width. Any tap on the content dismisses the popup through
 * RoadPopupClickListener.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.heshan.jingwu.app.R;

public class RoadPopupWindow extends PopupWindow {

	private ImageView triangleView;
	private LinearLayout messageLayout;
	
	public RoadPopupWindow(Context ctx, int column, int leftPad, int marginTop) {
		super(ctx);
		
		LayoutInflater lif = LayoutInflater.from(ctx);
		View mViewPop = lif.inflate(R.layout.popwin_picture_road, null);
		triangleView = (ImageView) mViewPop.findViewById(R.id.picture_road_popview_triangle_iv);
		messageLayout = (LinearLayout) mViewPop.findViewById(R.id.picture_road_popview_message_lly);
		mViewPop.setOnClickListener(new RoadPopupClickListener(this));
		
		int triangleIntrinsicWidth = ctx.getResources().getDrawable(R.drawable.yuyou_picture_road_popwin_triangle).getIntrinsicWidth();
		
		// Half the intrinsic width is subtracted so the triangle's centre, not its left edge,
		// lands on leftPad; leftPad 200 with a 30px triangle gives a 185px margin.
		int triangleLeft = leftPad - triangleIntrinsicWidth / 2;
		
		LinearLayout.LayoutParams triangleParams = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
		triangleParams.setMargins(triangleLeft, marginTop, 0, 0);
		triangleView.setLayoutParams(triangleParams);
		
		// The cast applies to the difference before the division, so the step is
		// integer-truncated: 720px - 30 = 690, and 690 / 8 = 86.
		int messageWidth = (int) (DeviceUtil.dip2px(240.0F) - triangleIntrinsicWidth) / 8;
		
		LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) messageLayout.getLayoutParams();
		// With the numbers above, column 2 gives a left margin of 185 - 172 = 13px; a large column
		// makes the margin negative.
		messageParams.setMargins(triangleLeft - column * messageWidth, 0, 0, 0);
		messageLayout.setLayoutParams(messageParams);
		
		this.setContentView(mViewPop);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Because the popup is neither focusable nor outside-touchable and fills the parent, the
		// content's click listener is what closes it.
		this.setFocusable(false);
		this.setOutsideTouchable(false);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		
	}
	
}
