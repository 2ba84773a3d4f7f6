/*
 * WorkRecord subclass filled from a CytanixMap in one of two ways. parse reads the full detail
 * fields under fixed numeric keys, and parseBrief fills only the inherited code, type, name and
 * count. Both return this so a call can be chained. Key 48 goes to accountCode in parse but to
 * code in parseBrief.
 */
package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

public class DetailInfo extends WorkRecord implements Serializable {

	private static final long serialVersionUID = -6389824459364725141L;

	public long accountCode;
	
	public int kind;/*事件类型*/
	
	public int floor;/*楼层*/
	
	public int level;

	public int quota;
	
	public int grade;
	
	public int duration;
	
	public String title;
	
	public int rank;
	
	public int memberCount;
	
	public int start;

	public int stop;
	
	public long time2;
	
	public short status;
	
	public int ownerFlag;/*如果是自己=0*/
	
	public DetailInfo parse(CytanixMap map) {
		accountCode = map.getLong(48);
		// The (int) cast keeps only the low 32 bits of the long, so 4294967297L becomes 1. The
		// same applies to every int field below.
		kind = (int) map.getLong(21);
		level = (int) map.getLong(1280);
		floor = (int) map.getLong(742);
		memberCount = (int) map.getLong(1285);
		rank = (int) map.getLong(2821);
		grade = (int) map.getLong(714);
		duration = (int) map.getLong(2051);
		// The value is stored in the long code without narrowing.
		code = map.getLong(667);
		quota = (int) map.getLong(1690);
		title = map.getString(257);
		time2 = map.getLong(4);
		start = (int) map.getLong(177);
		stop = (int) map.getLong(178);
		// The (short) cast keeps the low 16 bits, so 65537 becomes 1.
		status = (short) map.getLong(779);
		// When the record belongs to the account of the running app, ownerFlag is forced to 0 and
		// the map value is ignored. Otherwise the flag comes from the map.
		if (accountCode == BaseApp.getApplication().getAccountCode()) {
			ownerFlag = 0;
		} else {
			ownerFlag = (int) map.getLong(696);
		}
		return this;
	}
	
	public DetailInfo parseBrief(CytanixMap map){
		code = map.getLong(48);
		type = (int) map.getLong(15);
		name = map.getString(256);
		count = (int) map.getLong(669);
		return this;
	}
}
