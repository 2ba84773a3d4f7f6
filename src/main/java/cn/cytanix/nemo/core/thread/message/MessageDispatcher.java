package cn.cytanix.nemo.core.thread.message;

/**
 * Owner of the message ordering that MessageComparator gives.
 */
public class MessageDispatcher {
}
