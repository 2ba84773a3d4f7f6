/*
 * Runs one poll pass over the visible rows of the poller's list, on the thread that owns the
 * poller's handler. For each visible position it asks getItemDelay and then calls either
 * onItemVisibleDelayed or onItemVisible.
 */
package com.cytanix.app.net.cache;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PollHandler extends Handler 
{
	final VisibleItemPoller poller;
	
	PollHandler(VisibleItemPoller poller)
	{
		this.poller = poller;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		// Locks the poller, the same monitor start uses. stop is not synchronized, so stopped is
		// checked again inside the loop to end a pass that is already running.
		synchronized (poller)
		{
			if (poller.stopped) return;
			
			int index = poller.listView.getFirstVisiblePosition();
			while (poller.listView != null && index <= poller.listView.getLastVisiblePosition())
			{
				long delay = poller.getItemDelay(index);
				// getChildAt counts only attached children, so the adapter position is shifted by
				// the first visible position. Example: first visible 10 and index 12 give child 2.
				View itemView = poller.listView.getChildAt(index - poller.listView.getFirstVisiblePosition());
				
				if (poller.stopped) return;
				
				if (delay > 0)
					poller.onItemVisibleDelayed(index, itemView, delay);
				else
					poller.onItemVisible(index, itemView);

				index++;
			}
		}
	}
}
