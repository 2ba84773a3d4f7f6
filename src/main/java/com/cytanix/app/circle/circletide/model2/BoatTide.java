/*
 * Holds a boat race post: parse reads four numeric fields from the nested map under key 650 and
 * sets fixed display text. The two factory overrides supply the detail block used by
 * TideContent.createBlocks and the share layout.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.BoatItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.BoatShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

/**
 * 龙舟比赛动态模型
 */
public class BoatTide extends TideContent implements Serializable {

	private static final long serialVersionUID = 4861086111482393212L;

	public long shipCode;
	public long raceCode;
	public long raceTime;
	public int rowerCount;

	@Override
	public void parse(CytanixMap content) {
		CytanixMap data = content.getCytanixMap(650);
		shipCode = data.getLong(50);
		raceCode = data.getLong(821);
		raceTime = data.getLong(700);
		// getLong returns a long, so this narrowing cast keeps only the low 32 bits of the stored
		// value.
		rowerCount = (int) data.getLong(-30438);
		text2 = "快来参加赛龙舟比赛！！";
	}

	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new BoatItem(context, this, callback);
	}
	
	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new BoatShareLayout(context, callback);
	}

}
