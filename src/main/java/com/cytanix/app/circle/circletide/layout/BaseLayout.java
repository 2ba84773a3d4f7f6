/*
 * Abstract base for ShareViewFactory implementations: it holds the context, an inflater built from
 * it, the reply callback and two colours resolved once at construction for subclasses.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.LayoutInflater;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.heshan.jingwu.app.R;

public abstract class BaseLayout implements ShareViewFactory {
	
	protected LayoutInflater mInflater;
	protected Context mContext;
    protected TideReplyCallback mCommentAction;
    
    protected final int mBlueColor;
	protected final int mOrangeColor;
	
	public BaseLayout(Context context, TideReplyCallback commentAction) {
    	this.mContext = context;
    	this.mCommentAction = commentAction;
    	// The inflater is created only after mContext is assigned, because it is built from that
    	// field.
    	mInflater = LayoutInflater.from(mContext);
    	
    	mBlueColor = mContext.getResources().getColor(R.color.common_blue_color);
    	mOrangeColor = mContext.getResources().getColor(R.color.common_orange_color);
    }
}
