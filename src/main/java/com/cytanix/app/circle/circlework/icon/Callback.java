package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 
 * 排库监听回调
 * 
 */
public interface Callback {

	/**
	 * 通知数据变化后状态及数据
	 * 
	 * @param data
	 */
	public void onPut(CytanixMap data);
	
	/**
	 * 在添加排库时是否需要添加数据
	 * 
	 * @return true：添加，false：不添加
	 */
	public boolean isEnabled();
}
