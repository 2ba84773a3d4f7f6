/*
 * Builds a full-screen, focusable guide overlay from popwin_picture_guide, and setGuideImage can
 * swap its image. The OK button gets a GuideOkClickListener carrying the type, which records the
 * confirmation and closes the window. A tap elsewhere on the layout goes to
 * GuideDismissClickListener, which only closes it. Both listeners reach the window through the
 * package-visible popupWindow field.
 */
package com.cytanix.app.friend.picture;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

public class PictureGuidePopup {
	
	PopupWindow popupWindow;
	private ImageView guideImage;
	
	public PictureGuidePopup(Context context, int type, long gId) {
		View view = LayoutInflater.from(context).inflate(R.layout.popwin_picture_guide, null);
		view.findViewById(R.id.ok_btn).setOnClickListener(new GuideOkClickListener(this, type));
		view.setOnClickListener(new GuideDismissClickListener(this));
		
		guideImage = (ImageView) view.findViewById(R.id.prompt_iv);
		
		popupWindow = new PopupWindow(view);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		// The fully transparent background leaves only the inflated layout visible over the
		// screen.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
	
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}
	
	/**
	 * 设置显示的指导图片
	 * @param drawableId
	 */
	public void setGuideImage(int drawableId){
		guideImage.setImageResource(drawableId);
	}
}
