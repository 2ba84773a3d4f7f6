/*
 * Serializable record of one grab: a user id, a fish count and a success flag, all set by the
 * constructor.
 */
package com.cytanix.app.circle.circletide.model;

import java.io.Serializable;

public class TideFishGrab implements Serializable {

    private static final long serialVersionUID = -376433531644749348L;

    public long userId;
    public int fishCount;
    public boolean success;

    public TideFishGrab(long userId, int fishCount, boolean success) {
        this.userId = userId;
        this.fishCount = fishCount;
        this.success = success;
    }
}
