/*
 * Contract for each share item type: create a view holder, return a holder's view, and bind a feed
 * item at a list position into a holder.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.TideItem;

public interface ShareViewFactory {
	
	public View getItemView(BaseViewHolder holder);
	
	public BaseViewHolder createViewHolder();
	
	public void handleContentView(BaseViewHolder holder, int position, TideItem item);
	
}
