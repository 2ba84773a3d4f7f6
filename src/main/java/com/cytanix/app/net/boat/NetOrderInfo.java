/*
 * Order record that extends NetBaseInfo; fromMap fills the order fields from numeric keys and tags
 * the record with base type 3.
 */
package com.cytanix.app.net.boat;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public class NetOrderInfo extends NetBaseInfo {

	public boolean enabled;
	/**
	 * Defaults to 10 and is not touched by fromMap.
	 */
	public int pageSize = 10;

	public long													orderId;
	public long													landCode;
	public long													entityCode;
	public int													quantity;
	public int													price;
	public int													level;
	public int													grade;
	public int													minLevel;
	public int													maxLevel;
	public int													status;

	/**
	 * Key 48 becomes orderId, which OrderInfoEquality uses to tell orders apart.
	 */
	public NetOrderInfo fromMap(CytanixMap nodeMap) {

		this.orderId 			= nodeMap.getLong(48);
		this.landCode 			= nodeMap.getLong(178);
		this.entityCode 		= nodeMap.getLong(177);
		this.quantity 			= (int) nodeMap.getLong(674);
		this.price 				= (int) nodeMap.getLong(692);
		this.level 				= (int) nodeMap.getLong(682);
		this.grade 				= (int) nodeMap.getLong(1688);
		this.minLevel 			= (int) nodeMap.getLong(1687);
		this.maxLevel 			= (int) nodeMap.getLong(1689);
		this.status 			= (int) nodeMap.getLong(779);

		// 订单类型
		this.baseType 			= 3;
		return this;
	}

}
