package com.cytanix.app.circle.circlerank.task;

import android.os.Message;

import java.util.Comparator;

/**
 * Orders pending messages by what, lower first; the handler numbers each queued copy in what in
 * dispatch order, so the oldest comes first.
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
		return lhs.what - rhs.what;
	}
}
