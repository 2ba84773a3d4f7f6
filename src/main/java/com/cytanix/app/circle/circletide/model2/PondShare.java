/*
 * Parses a pond share. level comes from the top-level map under key 698, while itemId, fishCount
 * and text2 come from the nested map under key 650. A fixed default text is used when text2 is
 * empty.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;
import android.text.TextUtils;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.PondShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.PondShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

public class PondShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 4861086111482393212L;
	
	
	public long itemId;
	public int level;
	public int fishCount;
	
	
	@Override
	public void parse(CytanixMap contentMap) {
		// level is read from the outer map, not the nested one. Both int fields are narrowed from
		// long with (int) casts.
		level = (int) contentMap.getLong(698);
		CytanixMap targetMap = contentMap.getCytanixMap(650);
		itemId = targetMap.getLong(787);
		fishCount = (int) targetMap.getLong(669);
		text2 = targetMap.getString(658);
		
		// Either null or "" from key 658 selects the default text.
		if (TextUtils.isEmpty(text2)) {
			text2 = "加鱼啦，我为鱼塘加鱼";
		}
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new PondShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new PondShareLayout(context, callback);
	}

}
