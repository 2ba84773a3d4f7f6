/*
 * Serializable group of TideMessage entries sharing one type, ordered by that type's
 * ToolIconResolver weight.
 */
package com.cytanix.app.circle.circletide.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TideGroup implements Serializable, Comparable {

    private static final long serialVersionUID = 7681592586984084001L;

    public int type;
    public ArrayList<TideMessage> messages = new ArrayList<TideMessage>();

    /**
     * Weights lie between 1 and 1000, so the subtraction cannot overflow; the lower weight sorts
     * first.
     */
    public int compareWith(TideGroup other) {
        return ToolIconResolver.getSortWeight(type) - ToolIconResolver.getSortWeight(other.type);
    }

    /**
     * Linear scan that stops at the first matching id; an empty list returns false.
     */
    public boolean containsMessage(long messageId) {
        boolean result = false;
        for (TideMessage message : messages) {
            if (message.id == messageId) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((TideGroup) other);
    }
}
