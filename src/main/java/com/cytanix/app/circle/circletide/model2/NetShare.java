/*
 * Parses a share whose amount and text2 come straight from the top-level content map, under keys
 * -32758 and -32764, with no nested map. It then builds the matching share item and layout.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.NetShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.NetShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

public class NetShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 4861086111482393212L;
	
	
	public long amount;
	
	
	@Override
	public void parse(CytanixMap contentMap) {
		amount = contentMap.getLong(-32758);
		// There is no empty-text fallback here, so text2 keeps whatever getString returns for key
		// -32764.
		text2 = contentMap.getString(-32764);
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new NetShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new NetShareLayout(context, callback);
	}

}
