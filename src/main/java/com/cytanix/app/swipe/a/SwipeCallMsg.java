/*
 * Base type for messages read from a keyed map. fromMap chooses a subclass by class and subtype
 * codes and sets type. The caller then runs load to fill the shared fields. The natural order is
 * newest first, by time.
 */
package com.cytanix.app.swipe.a;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

public abstract class SwipeCallMsg implements Serializable, Comparable {

	private static final long serialVersionUID = -2276464803392393856L;
	
	public long recordCode; //记录纸的唯一健
	public long senderCode;	//发送人的账号
	public long peerCode;
	public long serial;
	public long time; //毫秒时间，由记录纸code换算
	
	public String message; //留言
	public int amount;
	
	public int type; //类型：0、1 打招呼；2 水牌
	public int handleState = 0; //处理状态：1 已领取，2 已过期
	
	public int flag;
	
	public abstract void load(CytanixMap data);

	/**
	 * Returns null for any class other than 24, and for any subtype other than 33, 34 or 35. It
	 * never calls load, so the caller must.
	 */
	public static SwipeCallMsg fromMap(CytanixMap map) {
		SwipeCallMsg msg = null;
		int subClass = (int) map.getLong(-30446);
		int subType = (int) map.getLong(-30445);
		if (subClass == 24) {
			if (subType == 33) {//刷卡打招呼
				msg = new SwipeCallDetail();
				msg.type = 0;
			} else if (subType == 34) {//刷卡打招呼
				msg = new SwipeCallDetail();
				msg.type = 1;
			} else if (subType == 35) {//水牌
				msg = new GameRecord();
				msg.type = 2;
			}
		}
		return msg;
	}

	public int compareByTime(SwipeCallMsg another) {
		// The difference is reversed, so a later time sorts first. For example, a message at 2000
		// compared with one at 1000 gives -1, which puts it ahead.
		long offset = another.time - this.time;
		if (offset != 0) {
			return offset > 0 ? 1 : -1;
		}
		return 0;
	}

	@Override
	public int compareTo(Object another) {
		return compareByTime((SwipeCallMsg) another);
	}
}
