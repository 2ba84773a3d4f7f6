/*
 * Pairs a release share with its ReleaseShareItem block and its ReleaseShareLayout. parse reads
 * nothing, so the object holds only the state it inherits from TideContent.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ReleaseShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.ReleaseShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

public class ReleaseShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 6004781099616275372L;
	
	
	/**
	 * The content map is ignored, so no field is set from it, and an empty or unusual map makes no
	 * difference.
	 */
	@Override
	public void parse(CytanixMap contentMap) {
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new ReleaseShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new ReleaseShareLayout(context, callback);
	}

}
