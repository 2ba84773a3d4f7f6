package com.cytanix.app.circle.circlerank.data;

import cn.cytanix.nemo.logic.base.LockInfo;

/**
 * Flag data parsed from raw protocol bytes; the bytes are kept as given.
 */
public class RankFlags {

	public byte[] data;

	public boolean selected = false;
	public boolean visible = false;
	public boolean pinned = false;

	public RankFlags(byte[] bytes) {
		this.data = bytes;
		LockInfo lockInfo = new LockInfo();
		// The same lock parsing as in the entry decides the flags; selected is never set here.
		lockInfo.setData(bytes);
		visible = lockInfo.typeB == 1;
		pinned = lockInfo.typeC == 1;
	}

}
