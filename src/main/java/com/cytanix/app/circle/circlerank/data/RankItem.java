package com.cytanix.app.circle.circlerank.data;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.data.SetArrayList.SetArrayListItem;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

/**
 * Entry parsed from a protocol map, ordered by time.
 *
 * <p>{@code kind} is 1 without a parent code, 2 with one, and 4 when the map
 * carries the nested item payload.
 */
public class RankItem implements SetArrayListItem, Serializable, Comparable {

	private static final long serialVersionUID = 1L;

	public String content;
	public long parentCode;
	public long rawTime;
	public long timeMillis;
	public long createCode;
	public long sendId;
	public long seqNo;
	public int priority;
	public String nickname;
	public String subName;
	public int kind;
	public long groupCode;
	public int level;
	public long realCode;
	public String extraText;

	public RankItem() {
	}

	public int compareWith(RankItem o) {
		// 数字越大越新
		long a = timeMillis - o.timeMillis;
		if (a != 0) {
			return a > 0 ? 1 : -1;
		} else {
			return 0;
		}
	}

	/** Parses the fields plus the optional nested item payload. */
	public void load(int tag, CytanixMap map) {
		content = map.getString(-32764);
		groupCode = map.getLong(691);
		rawTime = map.getLong(-32750);
		// low 32 bits: seconds, bits 32..51: sub-second part
		timeMillis = rawTime & 0xFFFFFFFFL;
		long millis = ((rawTime >> 32) & 0xFFFFFL);
		timeMillis = timeMillis * 1000L * 1000L + millis;
		createCode = map.getLong(-32758);
		parentCode = map.getLong(124);
		seqNo = map.getLong(290);
		priority = (int) map.getLong(-30460);
		sendId = map.getLong(-30462);
		CytanixMap extra = map.getCytanixMap(650);
		// The nested map from 650 may be absent, as may the inner map from -30430;
		// either way the names fall back to empty.
		CytanixMap marsterMap = extra == null ? null : extra.getCytanixMap(-30430);

		if (marsterMap != null) {
			nickname = marsterMap.getString(696);
			subName = marsterMap.getString(697);
		} else {
			nickname = "";
			subName = "";
		}

		// Kind is fixed from the parent code first and then overridden to 4 only when the class
		// and kind pair is 16 and 32.
		kind = parentCode == 0 ? 1 : 2;
		long appclazz = map.getLong(-30446);
		long appkind = map.getLong(-30445);

		if (appclazz == 16L && appkind == 32L) {
			kind = 4;
			// This reassigns the local parameter, so the caller's map is untouched; the lookups
			// below read the nested payload.
			map = map.getCytanixMap(650);

			if (map != null) {
				map = map.getCytanixMap(772);

				if (map != null) {
					level = (int) map.getLong(710);
					realCode = CodeUtil.getRealFishCode(map.getLong(706));
					extraText = map.getString(256);
				}
			}
		}
	}

	@Override
	public int compareTo(Object another) {
		return compareWith((RankItem) another);
	}

	@Override
	public String getSetArrayListKey() {
		// The key is the raw time, so two items with equal raw time share one key in a
		// SetArrayList.
		return rawTime + "";
	}

}
