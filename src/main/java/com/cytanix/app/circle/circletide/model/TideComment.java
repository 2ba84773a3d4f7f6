package com.cytanix.app.circle.circletide.model;

import cn.cytanix.nemo.util.data.SetArrayList.SetArrayListItem;

import java.io.Serializable;

public class TideComment implements SetArrayListItem, Serializable, Comparable {

    private static final long serialVersionUID = -852594486570023384L;

    public long id;
    public long subCode;
    public long userId;
    public long userCode;
    public String userName;
    public long groupId;
    public String content;
    public int type;
    public String headIcon;
    public long toUserId;
    public long toUserCode;
    public String toUserName;
    public long parentId;
    public long time;
    public int level;

    public long mainCode;
    public long senderCode;
    public long replyCode;
    public long uniqueCode;
    public long commentId;
    public long fishCode;
    public long extra;
    public long fishValue;
    public int subType;
    public int flags;
    public String senderText;
    public String senderName;
    public String replyText;
    public String replyName;
    public String fishName;

    @Override
    public String getSetArrayListKey() {
        // The set key is the raw subCode, so two comments with the same subCode share one
        // key.
        return subCode + "";
    }

    /**
     * Type 8 always sorts before other types; otherwise the larger time sorts later,
     * then the later subCode time.
     */
    public int compareWith(TideComment other) {
        // Every branch assigns result, so this starting value is never returned.
        int result = 1;

        if (type == 8 && other.type != 8) {
            result = -1;
        } else if (type != 8 && other.type == 8) {
            result = 1;
        } else {
            long r = time - other.time;
            if (r != 0) {
                result = (r > 0 ? 1 : -1);
            } else {
                // 低 32 位为秒，高位中的 20 位为微秒
                long c1 = (subCode & 0xFFFFFFFFL) * 1000 * 1000 + ((subCode >> 32) & 0xFFFFFL);
                long c2 = (other.subCode & 0xFFFFFFFFL) * 1000 * 1000 + ((other.subCode >> 32) & 0xFFFFFL);
                long c = c1 - c2;
                if (c != 0) {
                    result = (c > 0 ? 1 : -1);
                } else {
                    // Equal type class, time and decoded time give 0, so such comments
                    // count as equal when sorted.
                    result = 0;
                }
            }
        }
        return result;
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((TideComment) other);
    }
}
