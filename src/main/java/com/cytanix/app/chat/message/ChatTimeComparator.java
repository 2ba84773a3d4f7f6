/*
 * Orders ChatCommonData by chatTime and then by roomId for BaseChatHandler.sortByTime. The stored
 * handler plays no part in the comparison.
 */
package com.cytanix.app.chat.message;

import java.util.Comparator;

/**
 * 消息按时间排序
 * 
 *
 */
class ChatTimeComparator implements Comparator {
    final BaseChatHandler handler;

    ChatTimeComparator(BaseChatHandler basechathandler) {
        handler = basechathandler;
    }

    /**
     * Orders by chatTime, then by roomId; returns 0 when both are equal.
     */
    public int compareMessages(ChatCommonData item1, ChatCommonData item2) {
        int result;
        // Uses comparisons instead of subtraction, so large long values cannot overflow into the
        // wrong sign.
        if (item1.chatTime > item2.chatTime) {
            result = 1;
        } else if (item1.chatTime < item2.chatTime) {
            result = -1;
        } else if (item1.roomId > item2.roomId) {
            //时间相同再比较roomId
            result = 1;
        } else if (item1.roomId < item2.roomId) {
            result = -1;
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The casts throw ClassCastException for elements that are not ChatCommonData.
        return compareMessages((ChatCommonData) o1, (ChatCommonData) o2);
    }
}
