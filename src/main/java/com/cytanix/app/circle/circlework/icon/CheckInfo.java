/*
 * Serializable attendance counter filled from a CytanixMap; parse returns this so a call can be
 * chained.
 */
package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

/**
 * 考勤信息
 * 
 */
public class CheckInfo implements Serializable {

	private static final long serialVersionUID = -455854238370478891L;

	public long code;
	
	public long count;
	
	public long status;
	
	/**
	 * Reads three fixed numeric keys into the fields, overwriting earlier values.
	 */
	public CheckInfo parse(CytanixMap map) {
		code = map.getLong(48);
		count = map.getLong(128);
		status = map.getLong(662);
		return this;
	}
}
