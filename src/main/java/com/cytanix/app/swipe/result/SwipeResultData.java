/*
 * Serializable row for one swipe result. Rows travel as an ArrayList Intent extra into
 * SwipeResultActivity, which also builds them field by field from decoded GroupReply data.
 */
package com.cytanix.app.swipe.result;

import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.widgets.dragview.TextItem;

import java.io.Serializable;
import java.util.ArrayList;

public class SwipeResultData implements Serializable {

	/**
	 * A fixed serial id keeps the class's serialized form stable, which matters because rows are
	 * written into Intent extras.
	 */
	private static final long serialVersionUID = -5273456341939546636L;

	public long code;
	public int mode;
	public int poker;
	public int sex;
	public int createTime;
	public int updateTime;
	public long latitude;
	public long longitude;
	public long landCode;
	/**
	 * Initialised empty so topic codes can be appended without a null check.
	 */
	public ArrayList<Long> topicCodes = new ArrayList<Long>();
	
	public boolean isTagOn = true;

	/**
	 * Null unless assigned. SwipeResultActivity assigns an empty list only when gridLevel is 0.
	 */
	public ArrayList<PhotoItem> photoWallDatas;
	public ArrayList<TextItem> topicStrings;
	
	public boolean isHideFilted = false;

	public SwipeResultData() {

	}
	
	@Override
	public String toString() {
		return "SwipeResultData [code=" + code + ", mode=" + mode + ", poker="
				+ poker + ", sex=" + sex + ", topicCodes=" + topicCodes
				+ ", landCode=" + landCode + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", latitude=" + latitude
				+ ", longitude=" + longitude + ", isTagOn=" + isTagOn
				+ ", photoWallDatas=" + photoWallDatas + ", topicStrings="
				+ topicStrings + ", isHideFilted=" + isHideFilted + "]";
	}

}
