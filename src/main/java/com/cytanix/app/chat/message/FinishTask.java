/*
 * Runnable that finishes the activity held by the owner's chat context.
 */
package com.cytanix.app.chat.message;

class FinishTask implements Runnable {
	
	private final ChatHistoryManager owner;
	
	FinishTask(ChatHistoryManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.chatContext.getActivity().finish();
	}
	
}
