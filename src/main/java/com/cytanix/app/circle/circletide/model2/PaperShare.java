/*
 * Parses a share that covers a time span. startTime, endTime and text2 all come from the nested
 * map under key 650, read under keys 49, 59 and 658. Its share block is a UrlShareItem, while its
 * layout is a PaperShareLayout.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.detail.item.UrlShareItem;
import com.cytanix.app.circle.circletide.layout.PaperShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

public class PaperShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = -1449063408391212236L;
	
	public long startTime;
	public long endTime;
	
	@Override
	public void parse(CytanixMap contentMap) {
		// If getCytanixMap returns null for key 650, the next line throws NullPointerException.
		CytanixMap contentMap2 = contentMap.getCytanixMap(650);
		
		endTime = contentMap2.getLong(59);
		// Both times are stored exactly as read, and nothing checks their order against each
		// other.
		startTime = contentMap2.getLong(49);
		text2 = contentMap2.getString(658);
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new UrlShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new PaperShareLayout(context, callback);
	}

}
