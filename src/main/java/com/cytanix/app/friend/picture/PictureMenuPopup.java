/*
 * Builds the drop-down menu popup. Titles come from the cytanix_picture_menu string array, the
 * list uses a PictureMenuAdapter built over this object, and item taps go to the caller's
 * listener. The window matches the parent's width and takes the supplied topLayoutHeight as its
 * height. A click on the outer layout goes to a PopupDismissListener that holds this popup.
 */
package com.cytanix.app.friend.picture;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

public class PictureMenuPopup {
	PopupWindow popupWindow ;
	/**
	 * Three icon resources; these package-visible fields are reachable by the adapter, which is
	 * constructed with this object.
	 */
	int[] menuIcons = new int[] {
			R.drawable.ic_save, R.drawable.ic_leftmenu_map, R.drawable.ic_titlebar_help};
	String[] menuTitles;
	
	public PictureMenuPopup(Context context,int topLayoutHeight,AdapterView.OnItemClickListener onItemClickListener ) { 
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.popwin_picture_menu, null);
		
		menuTitles = context.getResources().getStringArray(R.array.cytanix_picture_menu);
		
		ListView listView = (ListView) root.findViewById(R.id.menu_lv);
		listView.setScrollingCacheEnabled(false);
		listView.setAdapter(new PictureMenuAdapter(this, inflater));
		listView.setOnItemClickListener(onItemClickListener);
		
		root.findViewById(R.id.menu_llyt).setOnClickListener(new PopupDismissListener(this));
		
		popupWindow = new PopupWindow(root);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		// The height is exactly the caller's topLayoutHeight, not the menu's content height.
		popupWindow.setHeight(topLayoutHeight);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
	
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}
}
