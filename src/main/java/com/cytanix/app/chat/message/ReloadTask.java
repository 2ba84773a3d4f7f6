/*
 * Deferred call to reloadChat, which posts FinishTask to finish the chat activity.
 */
package com.cytanix.app.chat.message;

class ReloadTask implements Runnable {
	
	private final ChatHistoryManager owner;
	
	ReloadTask(ChatHistoryManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.reloadChat();
	}
	
}
