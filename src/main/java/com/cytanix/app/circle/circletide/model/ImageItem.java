/*
 * Serializable wrapper for image bytes that parses them once through LockInfo in the constructor
 * and caches two flags; selected starts false for callers to change.
 */
package com.cytanix.app.circle.circletide.model;

import cn.cytanix.nemo.logic.base.LockInfo;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = -8171808486556435968L;

    public byte[] data;
    public boolean selected = false;
    public boolean primaryFlag = false;
    public boolean secondaryFlag = false;

    public ImageItem(byte[] data) {
        this.data = data;
        LockInfo lockInfo = new LockInfo();
        lockInfo.setData(data);

        // Each flag is true only when the matching LockInfo field equals exactly 1; 0, 2 or any
        // other value gives false.
        primaryFlag = lockInfo.typeB == 1;
        secondaryFlag = lockInfo.typeC == 1;
    }
}
