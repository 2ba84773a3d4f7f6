package cn.cytanix.nemo.util.broadcast;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

/**
 * 广播的更新处理接口，比如广播接收的数据处理完成后，再存储到磁盘等之类的操作，可以为空
 * broadcastProcess方法的object必须自己处理  数据类型，以免类型转换异常
 */
public interface IBroadcastProcess {

	/**
	 * @param action
	 * @param object 必须自己处理数据的类型
	 */
	void broadcastProcess(BroadcastAction action, Object object);
}
