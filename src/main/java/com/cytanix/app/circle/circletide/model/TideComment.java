package com.cytanix.app.circle.circletide.model;

import cn.cytanix.nemo.util.data.SetArrayList.SetArrayListItem;

import java.io.Serializable;

public class TideComment implements SetArrayListItem, Serializable, Comparable {

    private static final long serialVersionUID = -852594486570023384L;

    public long id;
    public long createTime;
    public long userId;
    public long userCode;
    public String userName;
    public long groupId;
    public String content;
    public int status;
    public String headIcon;
    public long toUserId;
    public long toUserCode;
    public String toUserName;
    public long parentId;
    public long sortValue;
    public int level;

    @Override
    public String getSetArrayListKey() {
        // The set key is the raw createTime, so two comments with the same createTime share one
        // key.
        return createTime + "";
    }

    /**
     * Status 8 always sorts before other statuses; otherwise the larger sortValue sorts later,
     * then the later createTime.
     */
    public int compareWith(TideComment other) {
        // Every branch assigns result, so this starting value is never returned.
        int result = 1;

        if (status == 8 && other.status != 8) {
            result = -1;
        } else if (status != 8 && other.status == 8) {
            result = 1;
        } else {
            long r = sortValue - other.sortValue;
            if (r != 0) {
                result = (r > 0 ? 1 : -1);
            } else {
                // 低 32 位为秒，高位中的 20 位为微秒
                long c1 = (createTime & 0xFFFFFFFFL) * 1000 * 1000 + ((createTime >> 32) & 0xFFFFFL);
                long c2 = (other.createTime & 0xFFFFFFFFL) * 1000 * 1000 + ((other.createTime >> 32) & 0xFFFFFL);
                long c = c1 - c2;
                if (c != 0) {
                    result = (c > 0 ? 1 : -1);
                } else {
                    // Equal status class, sortValue and decoded time give 0, so such comments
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
