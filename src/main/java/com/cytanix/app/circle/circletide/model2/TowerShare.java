/*
 * Pairs a tower share with its TowerItem block and its TowerShareLayout, and parse reads nothing
 * from the content map.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.detail.item.TowerItem;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;
import com.cytanix.app.circle.circletide.layout.TowerShareLayout;

import java.io.Serializable;

public class TowerShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = -1108231306691493724L;
	
	/**
	 * parse sets neither height nor floors, so both stay 0 unless other code assigns these public
	 * fields.
	 */
	public int height;
	public int floors;
	
	/**
	 * The content map is ignored, so an empty or null map makes no difference here.
	 */
	@Override
	public void parse(CytanixMap contentMap) {
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new TowerItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new TowerShareLayout(context, callback);
	}

}
