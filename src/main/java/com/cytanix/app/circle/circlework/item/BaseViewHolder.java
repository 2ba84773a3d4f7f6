/*
 * Shared base for the circle-work item holders: it keeps the optional text content view and the
 * layout the holder was created for.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.TextView;

/**
 * 消息展示内容
 */
public class BaseViewHolder extends com.cytanix.app.circle.circlerank.layout.ViewHolder{

	/** 文字内容展示(如果有) */
	public TextView content;

	final CircleWorkBaseLayout layout;

    public BaseViewHolder(CircleWorkBaseLayout layout) {
        this.layout = layout;
    }
}
