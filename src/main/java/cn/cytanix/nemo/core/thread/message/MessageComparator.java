/*
 * Orders android Messages by what, highest first: for what 5 and 2, compare returns 2 - 5 = -3, so
 * 5 sorts ahead.
 */
package cn.cytanix.nemo.core.thread.message;

import android.os.Message;

import java.util.Comparator;

/**
 * 消息优先级比较器，按what从大到小排序
 */
class MessageComparator implements Comparator {

    final MessageDispatcher dispatcher;

    MessageComparator(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public int compare(Message lhs, Message rhs) {
        return rhs.what - lhs.what;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((Message) lhs, (Message) rhs);
    }
}
