/*
 * Pairs a scale share with its ScaleShareItem block and its ScaleShareLayout, and parse reads
 * nothing from the content map.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ScaleShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.ScaleShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

public class ScaleShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 7858679487398069259L;
	
	
	/**
	 * parse never sets scale, so it stays 0 unless other code assigns this public field.
	 */
	public int scale;
	
	
	/**
	 * The body is empty, so the content map, even a null one, is never touched here.
	 */
	@Override
	public void parse(CytanixMap contentMap) {
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new ScaleShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new ScaleShareLayout(context, callback);
	}

}
