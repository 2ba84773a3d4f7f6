/*
 * Base post record: it holds identity and timing fields and orders posts newest first, breaking
 * ties with a value derived from mainCode. It keys SetArrayList entries by mainCode, and parseItem
 * maps a message's type and subtype to a concrete TideContent subclass and subType value. The
 * factory methods here return an empty block list and an EmptyLayout for subclasses to override.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;
import android.text.TextUtils;

import cn.cytanix.nemo.util.data.SetArrayList.SetArrayListItem;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.DetailItem;
import com.cytanix.app.circle.circletide.layout.EmptyLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态的基础类
 *
 */
public class TideItem implements SetArrayListItem, Serializable, Comparable {
	
	private static final long serialVersionUID = 5299619939379392426L;

	/** 子类型：0为基础动态，其他取值由parseItem按消息类型设置 **/
	public int subType = 0;
	
	public boolean pinned = false;
	public int rank;
	public int blockType;

	public long mainCode;
	public long accountCode;
	public long time;

	public int stage;
	
	public long extra;
	public long seq;

	public long recvCode;
	public long uniqueCode;
	public int circleType;
	public int status;
	public int objType;
	
	// 内容
	public String text;

	/**
	 * A positive result puts this item after the argument, so the item with the later time sorts
	 * first.
	 */
	public int compareTime(TideItem item) {
		long timeRemain = item.time - time;
		if (timeRemain != 0) {
			return timeRemain > 0 ? 1 : -1;
		}

		// 时间相同时按主码换算出的值比较
		long co = (mainCode & 0xFFFFFFFFL) * 1000 * 1000 + ((mainCode >> 32) & 0xFFFFF);
		long cx = (item.mainCode & 0xFFFFFFFFL) * 1000 * 1000 + ((item.mainCode >> 32) & 0xFFFFF);
		long mainRemain = cx - co;
		if (mainRemain != 0) {
			return mainRemain > 0 ? 1 : -1;
		}

		return 0;
	}
	
	/** 转化为模型对象 **/
	public static TideContent parseItem(CytanixMap cytanix) {
		TideContent ret = null;
		// Only subType is set here; the returned object's content fields stay at their defaults
		// until parse is called on it. Type and subtype pairs that match no branch return null.
		int type = (int)cytanix.getLong(-30446);
		int subtype = (int)cytanix.getLong(-30445);
		
		// Type 6 with subtype 32 is settled by this block alone; none of the branches in the chain
		// below match that pair, so ret is kept.
		if (type == 6 && subtype == 32) {
			CytanixMap content = cytanix.getCytanixMap(650);
			if ((int)content.getLong(704) == 1) {
				ret = new MatchShare();
				ret.subType = 8;
			} else {
				ret = new PondShare();
				ret.subType = 7;
			}
		}
		
		if (type == 6 && subtype == 39) {
			ret = new MatchOverShare();
			ret.subType = 10;
		} else if (type == 10 && subtype == 32) {
			//礼物动态
			ret = new GiftTide();
			ret.subType = 5;
		} else if (type == 5 && subtype == 38) {
			ret = new ShopShare();
			ret.subType = 6;
		} else if (type == 2 && subtype == 32) {
			ret = new NetShare();
			ret.subType = 13;
		} else if (type == 100 && (subtype == 32 || subtype == 34)) {
			CytanixMap content = cytanix.getCytanixMap(650);
			String url = content.getString(266);
			if (!TextUtils.isEmpty(url)) {
				ret = new UrlShare();
				ret.subType = 3;
			} else {
				ret = new OriginalShare();
				ret.subType = 2;
			}
		} else if (type == 7) {
			ret = new PaperShare();
			ret.subType = 4;
		} else if (type == 29 && subtype == 60) {
			//龙舟
			ret = new BoatTide();
			ret.subType = 14;
		} else if (type == 27 && subtype == 34) {
			//送菜动态
			ret = new CupboardTide();
			ret.subType = 15;
		}
		
		return ret;
	}
	
	public ArrayList<DetailItem> createBlocks(Context context, TideReplyCallback callback) {
		return new ArrayList<DetailItem>();
	}

	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new EmptyLayout(context, callback);
	}

	@Override
	public int compareTo(Object obj) {
		return compareTime((TideItem)obj);
	}

	@Override
	public String getSetArrayListKey() {
		// Two items with the same mainCode share a key.
		return mainCode + "";
	}
	
	@Override
	public String toString() {
		return "BaseTideItem [mainCode=" + mainCode + ", time=" + time + "]";
	}
	
}
