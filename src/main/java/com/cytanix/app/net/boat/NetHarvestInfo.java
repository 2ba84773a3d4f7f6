/*
 * Harvest record with two parsers for two map shapes: fromMap and fromMapExtended each copy keyed
 * values into fields and then derive dateText from time through DateUtil. The same key can feed
 * different fields depending on the parser, so callers must pick the one that matches the map they
 * received.
 */
package com.cytanix.app.net.boat;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class NetHarvestInfo {

	public long													harvestCode;
	public int													time;
	public int													harvestLevel;
	public int													quantity;
	public long													timestamp;
	public int													stage;
	public int													period;
	public long													fishCode;
	public long													seedCode;
	public long													ownerCode;
	public long													landCode;
	public int													entityCount;

	public String												dateText;
	public boolean												finished;									// 是否已完成

	/**
	 * Fields this shape does not carry, such as count, limit, ratio and paperCode, are left
	 * untouched; each int cast keeps only the low 32 bits of the long read.
	 */
	public NetHarvestInfo fromMap(CytanixMap nodeMap) {

		this.harvestCode 		= nodeMap.getLong(48);
		this.time 				= (int) nodeMap.getLong(1687);
		this.harvestLevel 		= (int) nodeMap.getLong(698);
		this.quantity 			= (int) nodeMap.getLong(669);
		this.timestamp 			= nodeMap.getLong(58);
		this.stage 				= (int) nodeMap.getLong(692);
		this.period 			= (int) nodeMap.getLong(268);
		this.fishCode 			= nodeMap.getLong(51);
		this.seedCode 			= nodeMap.getLong(177);
		this.ownerCode 			= nodeMap.getLong(178);
		this.landCode 			= nodeMap.getLong(338);
		this.entityCount 		= (int) nodeMap.getLong(706);

		this.dateText = DateUtil.getDetailDate(this.time);
		return this;
	}

	public int													count;
	public int													limit;
	public int													ratio;
	public long													expireTime;
	public long													paperCode;									// 资讯代码

	/**
	 * Reads the extended shape; fishCode, quantity, harvestLevel and entityCount are not set here
	 * and keep their earlier values.
	 */
	public NetHarvestInfo fromMapExtended(CytanixMap nodeMap) {

		this.harvestCode 		= nodeMap.getLong(48);
		this.landCode 			= nodeMap.getLong(338);
		this.stage 				= (int) nodeMap.getLong(692);
		this.count 				= (int) nodeMap.getLong(1540);
		this.limit 				= (int) nodeMap.getLong(1539);
		this.expireTime 		= nodeMap.getLong(51);
		this.period 			= (int) nodeMap.getLong(268);
		this.time 				= (int) nodeMap.getLong(1687);
		this.seedCode 			= nodeMap.getLong(177);
		this.ownerCode 			= nodeMap.getLong(178);
		this.timestamp 			= nodeMap.getLong(59);
		this.paperCode 			= nodeMap.getLong(59);
		this.ratio 				= (int) nodeMap.getLong(788);

		// Must come after time is read, or the text would describe the previous value.
		this.dateText = DateUtil.getDetailDate(this.time);
		return this;
	}

}
