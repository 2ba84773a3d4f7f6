/*
 * Caches the child views of one stock list row, looked up once in getView, so that recycled rows
 * can skip findViewById.
 */
package com.cytanix.app.stock.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	public View itemView;
	public ImageView iconView;
	public TextView nameView;
	public TextView countView;
	public TextView headlineView;
	public View dividerView;
}
