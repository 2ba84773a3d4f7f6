/*
 * Deque used as an executor work queue, with its insertion end fixed at construction.
 */
package cn.cytanix.nemo.core.thread;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Unbounded task queue, taken first in first out, or newest first when built with lifo true.
 */
public class TaskBlockingQueue<E> extends LinkedBlockingDeque<E> {

	private static final long serialVersionUID = 1L;

	private final boolean lifo;

	public TaskBlockingQueue(boolean lifo) {
		this.lifo = lifo;
	}

	@Override
	public boolean offer(E e) {
		// The pool adds work through offer and takes from the head, so offerFirst runs the newest
		// next; add and put still append.
		return lifo ? offerFirst(e) : offerLast(e);
	}
}
