package cn.cytanix.nemo.util.broadcast;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

/**
 * broadcastCallback方法的object必须自己处理  数据类型，以免类型转换异常
 */
public interface IBroadcastCallback {

	/**
	 * @param action
	 * @param object 必须自己处理数据的类型
	 */
	void broadcastCallback(BroadcastAction action, Object object);
}
