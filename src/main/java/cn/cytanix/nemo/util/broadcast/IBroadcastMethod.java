/*
 * Pre-callback hook; its return value is what broadcastHandleMethod passes back.
 */
package cn.cytanix.nemo.util.broadcast;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

/**
 * 广播回调前的数据处理接口
 */
public interface IBroadcastMethod {
	Object broadcastHandleMethod(BroadcastAction action, Object object);

}
