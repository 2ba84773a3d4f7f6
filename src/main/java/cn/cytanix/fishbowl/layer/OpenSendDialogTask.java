/*
 * Runs on the UI thread to build a FeedDialog wired to a new FishSendCallback for this menu.
 */
package cn.cytanix.fishbowl.layer;

import cn.cytanix.fishbowl.c.FeedDialog;

class OpenSendDialogTask implements Runnable {
	
	final BowlMenuLayer owner;
	
	OpenSendDialogTask(BowlMenuLayer owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		new FeedDialog(owner.activity, new FishSendCallback(this));
	}
}
