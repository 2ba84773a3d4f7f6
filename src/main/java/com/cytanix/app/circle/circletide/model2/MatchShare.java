/*
 * Parses a match share from the nested map under key 650. It reads a long under key 787 into
 * pricePoints and the inherited text2 under key 658, then pairs the object with its own share item
 * and layout.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;
import android.text.TextUtils;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.MatchShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.MatchShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

public class MatchShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 4861086111482393212L;
	
	
	public long pricePoints;
	
	
	@Override
	public void parse(CytanixMap contentMap) {
		CytanixMap targetMap = contentMap.getCytanixMap(650);
		pricePoints = targetMap.getLong(787);
		text2 = targetMap.getString(658);
		// TextUtils.isEmpty is true for both null and "", so a missing or blank key 658 falls back
		// to the fixed default text below.
		if (TextUtils.isEmpty(text2)) {
			this.text2 = "钓鱼大师等你来，比赛一触即发！！";
		}
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new MatchShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new MatchShareLayout(context, callback);
	}

}
