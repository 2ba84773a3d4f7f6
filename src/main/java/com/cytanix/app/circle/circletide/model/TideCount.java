/*
 * Serializable per-type tally of attempts and successes, ordered by ToolIconResolver sort weight.
 */
package com.cytanix.app.circle.circletide.model;

import java.io.Serializable;

/**
 * 功 能：按类型统计次数及成功次数
 */
public class TideCount implements Serializable, Comparable {

    private static final long serialVersionUID = 8763185003354552149L;

    public int type;
    public int count;
    public int grabCount;
    public boolean checked = false;

    /**
     * Subtracting weights sorts the lower weight first; for example, type 40 (weight 1) sorts
     * before type 16 (weight 13).
     */
    public int compareWith(TideCount other) {
        return ToolIconResolver.getSortWeight(type) - ToolIconResolver.getSortWeight(other.type);
    }

    /**
     * Each call overwrites type and adds one to count, plus one to grabCount on success.
     */
    public void record(int type, boolean isSuccess) {
        this.type = type;
        count++;
        if (isSuccess)
            grabCount++;
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((TideCount) other);
    }
}
