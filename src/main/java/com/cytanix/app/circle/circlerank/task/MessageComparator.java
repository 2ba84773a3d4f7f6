package com.cytanix.app.circle.circlerank.task;

import android.os.Message;

import java.util.Comparator;

/**
 * Orders pending messages by what, higher first; dispatched messages leave what at 0, so ties are
 * all the queue sees.
 */
class MessageComparator implements Comparator<Message> {

	final TaskHandler handler;

	MessageComparator(TaskHandler handler) {
		this.handler = handler;
	}

	@Override
	public int compare(Message lhs, Message rhs) {
		return compareMessages(lhs, rhs);
	}

	public int compareMessages(Message lhs, Message rhs) {
		return rhs.what - lhs.what;
	}
}
