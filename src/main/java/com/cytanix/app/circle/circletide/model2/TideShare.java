/*
 * Collects tide activity from CardDetail records and turns it into display blocks. applyRecord
 * sorts each detail into grab records, per-grade counters and per-grade message groups.
 * createBlocks then emits one header item, a counters grid when any counters exist, one item per
 * group and one item per record, tagging these kinds with flags 0 to 3. Counters and groups are
 * re-sorted after each change, so blocks follow their compareTo order.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.logic.base.CardDetail;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.DetailItem;
import com.cytanix.app.circle.circletide.detail.item.TideToolsFromItem;
import com.cytanix.app.circle.circletide.detail.item.ToolsGridItem;
import com.cytanix.app.circle.circletide.detail.item.WaveFishItem;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;
import com.cytanix.app.circle.circletide.layout.TideLayout;
import com.cytanix.app.circle.circletide.model.PraiseState;
import com.cytanix.app.circle.circletide.model.TideAction;
import com.cytanix.app.circle.circletide.model.TideCount;
import com.cytanix.app.circle.circletide.model.TideFishGrab;
import com.cytanix.app.circle.circletide.model.TideGroup;
import com.cytanix.app.circle.circletide.model.TideMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class TideShare extends TideItem implements Serializable {
	
	private static final long serialVersionUID = -2364648957152071832L;
	
	public ArrayList<TideAction> actionItems;
	
	public long tideId;
	public PraiseState tideInfo;
	
	public ArrayList<TideCount> countItems;
	public ArrayList<TideGroup> groups;
	public ArrayList<TideFishGrab> records;
	public boolean finished;
	public boolean needRequestWave;
	
	
	/**
	 * All four lists start empty rather than null, so the first applyRecord can add to them
	 * directly; stage is an inherited field reset to 0.
	 */
	public TideShare() {
		actionItems = new ArrayList<TideAction>();
		countItems = new ArrayList<TideCount>();
		groups = new ArrayList<TideGroup>();
		records = new ArrayList<TideFishGrab>();
		tideInfo = null;
		stage = 0;
	}
	
	@Override
	public ArrayList<DetailItem> createBlocks(Context context, TideReplyCallback callback) {
		ArrayList<DetailItem> list = new ArrayList<DetailItem>();
		
		// The fully qualified name is needed because this class itself extends a different type,
		// also named TideItem.
		com.cytanix.app.circle.circletide.detail.item.TideItem tideItem = new com.cytanix.app.circle.circletide.detail.item.TideItem(context, callback);
		tideItem.bindData(this);
		tideItem.paperId = this.tideId;
		tideItem.boats = this.actionItems;
		tideItem.grapInfo = this.tideInfo;
		tideItem.flags = 0;
		list.add(tideItem);
		
		if (countItems.size() > 0) {
			ToolsGridItem toolItem = new ToolsGridItem(context, callback);
			toolItem.bindData(this);
			toolItem.tools = this.countItems;
			toolItem.flags = 1;
			
			list.add(toolItem);
		}
		
		// first is true only for the first item of each section, so only that item gets a divider;
		// for example, three groups yield true, false, false.
		boolean first = true;
		for (TideGroup item : this.groups) {
			TideToolsFromItem toolItem = new TideToolsFromItem(context, callback);
			toolItem.bindData(this);
			toolItem.tools = item;
			toolItem.showDivider = first;
			toolItem.flags = 2;
			
			list.add(toolItem);
			first = false;
		}
		
		first = true;
		for (TideFishGrab item : this.records) {
			WaveFishItem waveItem = new WaveFishItem(context, callback);
			waveItem.bindData(this);
			waveItem.waveInfo = item;
			waveItem.showDivider = first;
			waveItem.flags = 3;
			
			list.add(waveItem);
			first = false;
		}
		
		return list;
	}
	
	public void applyRecord(CardDetail detail, boolean useSelf) {
		// A grab record is added when attack is positive or grade is 22, unless locked is 1. Its
		// third argument is true exactly when defense is 0.
		if ((detail.attack > 0 || detail.grade == 22) && detail.locked != 1) {
			TideFishGrab record = new TideFishGrab( detail.createTime, 
					detail.attack, (detail.defense == 0));
			records.add(record);
		}
		
		// For each record grade, an existing counter whose type equals the grade is updated. If
		// none matches, a new TideCount records the grade and is appended.
		if (isRecordType(detail.grade)) {
			boolean flag = false;
			for (TideCount item : countItems) {
				if (item.type == detail.grade) {
					item.record(detail.grade, useSelf);
					flag = true;
					break;
				}
			}
			
			if (!flag) {
				TideCount count = new TideCount();
				count.record(detail.grade, useSelf);
				countItems.add(count);
			}
			
			Collections.sort(countItems);
			
			// A locked detail still updates the counters but adds no message. A matching group
			// gains a TideMessage only when containsMessage returns false for that createTime.
			if (detail.locked != 1) {
				flag = false;
				for (TideGroup item : groups) {
					if (item.type == detail.grade) {
						if (!item.containsMessage(detail.createTime)) {
							item.messages.add(new TideMessage(detail.createTime, ""));
						}
						flag = true;
						break;
					}
				}
				
				if (!flag) {
					TideGroup e = new TideGroup();
					e.type = detail.grade;
					e.messages.add(new TideMessage(detail.createTime, ""));
					groups.add(e);
				}
				Collections.sort(groups);
			}
		}
	}
	
	/**
	 * Returns true for grades 16 to 21, 24 and 32 to 43. Any other grade, such as 22 or 23,
	 * returns false, so applyRecord skips the counters and groups for it.
	 */
	public boolean isRecordType(int grade) {
		boolean result = false;
		switch (grade) {
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 24:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
			result = true;
			break;
		default:
			break;
		}
		
		return result;
	}
	
	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new TideLayout(context, callback);
	}
}
