/*
 * Holds the fields shared by rank entries and fills them from a protocol map in load. load reads
 * the scalar fields, derives a sortable time from the raw time, then walks the byte payloads in
 * nested map 650. Each payload is sorted, by the sizeA its LockInfo parses, into flag records or
 * the attachment. compareTo orders newest first, and the decimal raw time is the SetArrayList key,
 * so entries with equal raw times share a key. Subclasses call super.load, then read their own
 * fields.
 */
package com.cytanix.app.circle.circlerank.data;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.data.SetArrayList.SetArrayListItem;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlehook.holder.ProtoPacket;
import com.cytanix.app.circle.circlerank.task.ListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base entry parsed from a protocol map, with the attached flags and packet.
 *
 * <p>Entries are ordered newest first.
 */
public class RankEntry extends ListItem implements SetArrayListItem, Serializable, Comparable {

	private static final long serialVersionUID = -7488095138621707086L;

	public SetArrayList<RankItem> replies;
	public SetArrayList<RankItem> votes;
	public ArrayList<RankSummary> items;

	public String text;

	public long sendId;
	public String name;
	public long referenceCode;

	public int status;
	public int cycle;
	public int priority;
	public long timeMillis;
	public long mentions;
	public long groupCode;
	public long seqNo;
	public long cycleValue;
	public long score;
	public long createCode;
	public long rawTime;

	public ArrayList<Long> mentions2;
	public ArrayList<RankFlags> flagItems;
	public ArrayList<Long> visitedCodes;

	public ProtoPacket attachment;
	public int mode;
	public Object extraA;
	public Object extraB;
	public Object extraC;

	// 下面是不解析的参数
	public int type;
	public int kindCode;
	public int level;

	/**
	 * Only these two lists are created; mentions2 and the reply, vote and summary lists start
	 * null.
	 */
	public RankEntry() {
		this.flagItems = new ArrayList<>();
		this.visitedCodes = new ArrayList<>();
	}

	/**
	 * Returns 1 when this entry is older, so an ascending sort puts the newest first; an entry at
	 * time 5 compared with one at 9 gives 1.
	 */
	public int compareWith(RankEntry o) {
		if (this.timeMillis < o.timeMillis) {
			return 1;
		} else if (o.timeMillis == this.timeMillis) {
			return 0;
		} else {
			return -1;
		}
	}

	/** Parses the shared rank fields and any attachment/flag payloads. */
	public void load(int tag, CytanixMap map) {
		sendId = map.getLong(-30462);
		text = map.getString(658);
		rawTime = map.getLong(-32750);
		// low 32 bits: seconds, bits 32..51: sub-second part
		timeMillis = rawTime & 0xFFFFFFFFL;
		long millis = ((rawTime >> 32) & 0xFFFFFL);
		timeMillis = timeMillis * 1000L * 1000L + millis;
		createCode = map.getLong(-32758);
		score = map.getLong(-31740);
		status = (int) map.getLong(-30460);
		cycle = (int) map.getLong(292);
		referenceCode = map.getLong(290);

		// Reassigning the parameter is local, so a subclass's own map reference still points at
		// the outer map.
		map = map.getCytanixMap(650);
		List<CytanixMap> list = map.getList_CytanixMap(-31736);

		if (list != null) {
			LockInfo lockInfo;
			byte[] bytes;

			for (CytanixMap item : list) {
				lockInfo = new LockInfo();
				bytes = item.getByteArray(-31736);
				lockInfo.setData(bytes);

				// Payloads with any other sizeA are skipped, and a later attachment replaces an
				// earlier one.
				if (lockInfo.sizeA == 1) {
					flagItems.add(new RankFlags(bytes));
				} else if (lockInfo.sizeA == 2) {
					attachment = new ProtoPacket(bytes);
					attachment.title = item.getString(-31217);
				}
			}
		}
	}

	/** Adds the code unless it is already present or is the current account. */
	public void addMention(long code) {
		// While mentions2 is null, nothing is recorded.
		if (mentions2 != null) {
			if (!mentions2.contains(code) && code != BaseApp.getApplication().getAccountCode()) {
				mentions2.add(code);
			}
		}
	}

	/** Adds the code if absent; returns whether it was added. */
	public boolean addVisitedCodeOnce(long code) {
		if (visitedCodes.size() > 0) {
			for (long a : visitedCodes) {
				if (a == code) {
					return false;
				}
			}

			visitedCodes.add(code);

			return true;
		} else {
			visitedCodes.add(code);

			return true;
		}
	}

	@Override
	public int compareTo(Object another) {
		return compareWith((RankEntry) another);
	}

	@Override
	public String getSetArrayListKey() {
		return rawTime + "";
	}
}
