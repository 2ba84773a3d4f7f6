/*
 * Runnable that shows the given text as a toast through ToastUtil when the handler runs it.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;

class ToastTask implements Runnable {
	
	private final ChatHistoryManager owner;
	private final String content;
	
	ToastTask(ChatHistoryManager owner, String content) {
		this.owner = owner;
		this.content = content;
	}
	
	@Override
	public void run() {
		ToastUtil.toast(content);
	}
	
}
