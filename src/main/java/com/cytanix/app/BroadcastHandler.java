package com.cytanix.app;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

/**
 * 广播处理器接口
 */
public interface BroadcastHandler {
	
	/**
	 * 判断是否能处理该广播动作
	 */
	boolean canHandle(BroadcastAction action);
	
	/**
	 * 处理广播
	 */
	Object handle(BroadcastAction action, Object data);
	
	/**
	 * 分发广播
	 */
	void dispatch(BroadcastAction action, Object data);
}
