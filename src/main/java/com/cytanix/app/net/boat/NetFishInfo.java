/*
 * Serializable fish record filled from a CytanixMap by fromMap, which reads numeric keys and
 * narrows several long values to int.
 */
package com.cytanix.app.net.boat;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

public class NetFishInfo implements Serializable {

	private static final long serialVersionUID = 9211921236818496538L;

	public long													userCode;						// 用户代码
	public long													landCode;						// land代码
	public int													fishWeight;						// 克/条
	public int													grade;							// 档次
	public int													level;							// 等级
	public int													status;							// 状态
	public long													entityCode;						// 实体代码
	public long													orderCode;						// 订单代码

	public int													fishCount;						// 鱼数量
	public int													type;							// 收、放类型
	public int													stock;

	/**
	 * Overwrites only the eight mapped fields; fishCount, type and stock keep whatever they held
	 * before. Returns this so a new instance can be built and filled in one expression.
	 */
	public NetFishInfo fromMap(CytanixMap nodeMap) {

		this.userCode 			= nodeMap.getLong(48);
		this.landCode 			= nodeMap.getLong(338);
		this.fishWeight 		= (int) nodeMap.getLong(706);
		this.grade 				= (int) nodeMap.getLong(698);
		this.level 				= (int) nodeMap.getLong(692);
		this.status 			= (int) nodeMap.getLong(268);
		this.entityCode 		= nodeMap.getLong(177);
		this.orderCode 			= nodeMap.getLong(178);

		return this;
	}
}
