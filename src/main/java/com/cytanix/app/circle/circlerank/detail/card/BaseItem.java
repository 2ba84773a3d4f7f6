/*
 * Common base for the parts of a rank entry card: each subclass finds its child views in initViews
 * and must have done so before bind fills them from an entry.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.content.Context;
import android.view.View;

import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.data.RankEntry;

/**
 * 绑定一条排行内容的视图部件基类
 */
public abstract class BaseItem {

	/**
	 * Null until setListener is called; PopupActionListener checks for null before using it.
	 */
	public PopupWindowListener listener;
	
	public Context context;
	
	public BaseItem(Context context) {
		this.context = context;
	}
	
	public abstract void initViews(View v);
	
	public abstract void bind(RankEntry  cycle);
	
	public void setListener(PopupWindowListener listener){
		this.listener = listener;
	}
}
