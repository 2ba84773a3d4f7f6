package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 从消息结果中解析数据结构，并完成相应的界面更新动作
 */
public interface ResultParser<E>
{
	/**
	 * 从消息结果中解析单个列表项
	 */
	public E parseItem(CytanixMap map);
	
	/**
	 * 在请求处理结束后执行，包括没有结果的情况
	 * @param id 消息id
	 */
	public void onComplete(int id);
}
