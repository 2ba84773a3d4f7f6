/*
 * Reads a match result from the nested map under key 650: four int counters, and a byte array
 * under key 777 that DataUtil turns into groups of CytanixMap entries, with a MatchOverComparator
 * passed along that orders entries by key 669, highest first. The key 48 value of element 0 in
 * each of the first six groups is then copied into the six id fields. The object also builds its
 * own share item and layout.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.logic.request.MatchPlayerRecord;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.MatchOverShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.MatchOverShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchOverShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 8421641009658484094L;
	
	
	public ArrayList<ArrayList<CytanixMap>> itemGroups;
	
	public int roundCount;
	public int slotCount;
	public int score;
	public int minScore;
	
	public long firstItemId;
	public long secondItemId;
	public long thirdItemId;
	public long fourthItemId;
	public long sixthItemId;
	public long seventhItemId;
	
	
	@Override
	public void parse(CytanixMap contentMap) {
		CytanixMap targetMap = contentMap.getCytanixMap(650);
		
		// Each getLong result is narrowed with an (int) cast, so a value outside int range keeps
		// only its low 32 bits.
		roundCount = (int) targetMap.getLong(3074);
		slotCount = (int) targetMap.getLong(749);
		score = (int) targetMap.getLong(669);
		minScore = (int) targetMap.getLong(698);
		
		// The arguments 6, 10, 16 and 777 are passed to DataUtil as they stand. The lines below
		// need at least six groups, each non-empty, or ArrayList.get throws
		// IndexOutOfBoundsException.
		itemGroups = DataUtil.getArrayListList(targetMap.getByteArray(777), 6, 10, 16, 777
				, MatchPlayerRecord.class, new MatchOverComparator(this));
		firstItemId = itemGroups.get(0).get(0).getLong(48);
		secondItemId = itemGroups.get(1).get(0).getLong(48);
		thirdItemId = itemGroups.get(2).get(0).getLong(48);
		fourthItemId = itemGroups.get(3).get(0).getLong(48);
		sixthItemId = itemGroups.get(4).get(0).getLong(48);
		seventhItemId = itemGroups.get(5).get(0).getLong(48);
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new MatchOverShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new MatchOverShareLayout(context, callback);
	}

}
