/*
 * Polls the visible rows of a list view through a PollHandler created in the constructor. start
 * posts a Heartbeat only while none has been posted yet. Each pass calls getItemDelay and then one
 * of the two visibility callbacks. stop sets the stopped flag, which a running pass checks, and
 * removes the posted task.
 */
package com.cytanix.app.net.cache;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

/**
 * 轮询可见项的工具类
 */
public abstract class VisibleItemPoller
{
	AbsListView listView;
	Handler handler;
	/**
	 * Stays non-null once start has posted it, and stop does not reset it. A later start therefore
	 * posts nothing.
	 */
	private Heartbeat pollTask;
	/**
	 * Read by PollHandler on each step of a pass; nothing shown here sets it back to false.
	 */
	boolean stopped;
	
	public VisibleItemPoller(AbsListView listView)
	{
		// The no-argument Handler binds to the constructing thread's Looper, so the poller must be
		// built on a thread that has one, such as the UI thread.
		handler = new PollHandler(this);
		this.listView = listView;
	}
	
	/**
	 * 返回相应列表项的延时，大于0时调用onItemVisibleDelayed
	 */
	protected abstract long getItemDelay(int index);
	
	/**
	 * 相应列表项的延时不大于0时被调用
	 */
	public abstract void onItemVisible(int index, View itemView);
	
	/**
	 * 相应列表项的延时大于0时被调用
	 */
	public abstract void onItemVisibleDelayed(int index, View itemView, long delay);
	
	/**
	 * 开始轮询，线程安全，只投递一个轮询任务
	 */
	public final synchronized VisibleItemPoller start()
	{
		
		if (pollTask == null)
		{
			pollTask = new Heartbeat(this);
			handler.post(pollTask);
		}
		return this;
	}
	
	/**
	 * 取消后续的轮询，但不改变状态
	 */
	public final void cancelPolling()
	{
		handler.removeCallbacks(pollTask);
	}
	
	/**
	 * 停止所有后续的轮询，且立即修改状态，在循环中的轮询代码应该检测状态以作出相应反应
	 */
	public void stop()
	{
		stopped = true;
		cancelPolling();
	}
}
