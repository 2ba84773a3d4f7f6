/*
 * Serializable data holder built on EventRecord, carrying position, fish count and weight, a fresh
 * flag, fish type, an entity reference and a count; it declares no methods.
 */
package com.cytanix.app.net.boat;

import cn.cytanix.nemo.logic.base.EventRecord;

import java.io.Serializable;

/**
 * 投放渔获
 *
 */
public class NetPushInfo extends EventRecord implements Serializable{

	private static final long serialVersionUID = 1L;

	public int													position			;							// 位置
	public int													fishCount			;							// 鱼总条数
	public int													fishWeight			;							// 克斤
	public boolean												fresh;											// 是否新鲜
	public int													fishType;										// 鱼的类型
	public long													id;
	public long													entityCode;
	public int													entityType;
	public int													count;
	
}
