/*
 * Parses an image share. The title and text2 come from the top-level map. Each entry in the list
 * under key -31736 of the nested map under key 650 becomes one ImageItem, built from that entry's
 * own bytes under the same key.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.OriginalShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.OriginalLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;
import com.cytanix.app.circle.circletide.model.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OriginalShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = -1449063408391212236L;
	
	public String title;
	
	public ArrayList<ImageItem> originals;
	
	
	/**
	 * The list is created here so that parse can append to it, and readers get an empty list
	 * rather than null when no images arrive.
	 */
	public OriginalShare() {
		originals = new ArrayList<ImageItem>();
	}
	
	@Override
	public void parse(CytanixMap contentMap) {
		title = contentMap.getString(658);
		text2 = contentMap.getString(-32764);
		
		CytanixMap m = contentMap.getCytanixMap(650);
		List<CytanixMap> list = m.getList_CytanixMap(-31736);
		// A null list leaves originals empty. The list is never cleared, so a second parse on the
		// same object appends the images again.
		if (list != null) {
			for (CytanixMap item : list) {
				originals.add(new ImageItem(item.getByteArray(-31736)));
			}
		}
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new OriginalShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new OriginalLayout(context, callback);
	}

}
