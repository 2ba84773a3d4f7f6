/*
 * Diary entry filled from a CytanixMap by parse, which reads publisher, mood, level, date, content
 * bytes, image bytes, tags and reply count under fixed numeric keys. It then builds dateText from
 * dateCode and logs the publisher code. Two static lookups map a mood index (1 to 5) and a cup
 * index (1 to 3) to labels. Any other index gives the empty string.
 */
package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

/**
 * 日记信息
 * 
 */
public class DiaryInfo extends BaseInfo implements Serializable {

	private static final long serialVersionUID = 7978920230468980846L;
	
	public int category;
	
	public long extra;/*附加*/
	
	public long publisherCode;/*发布者code*/
	
	public int score;/*日记得分*/
	
	public long sourceCode;
	
	public int level;/*日记体力*/
	
	public int unit;/*单位*/
	
	public long serial;

	public int dateCode;
	
	/**
	 * Stays empty until parse runs, then holds the DateUtil text for dateCode.
	 */
	public String dateText = "";
	
	public String content;
	
	public int total;/*总实力*/
	
	public int rank;
	
	public int mood;
	
	public byte kind;
	
	public byte state;
	
	public int replyCount;/*跟帖数*/
	
	public byte[] contentBytes;
	
	public byte[] imageBytes;
	
	public int[] tagIds;
	
	public int flag;
	
	public DiaryInfo parse(CytanixMap map) {
		publisherCode = map.getLong(48);
		// The (byte) cast keeps the low 8 bits, so 300 becomes 44.
		state = (byte) map.getLong(772);
		mood = (int) map.getLong(707);
		category = (int) map.getLong(4994);// 参数复用
		score = (int) map.getLong(-32768);
		level = (int) map.getLong(2560);
		dateCode = (int) map.getLong(761);
		flag = (int) map.getLong(1689);
		contentBytes = map.getByteArray(712);
		if(contentBytes != null){
			for (int i = 0; i < contentBytes.length; i++) {
				score += contentBytes[i];
			}
		}
		imageBytes = map.getByteArray(4609);
		tagIds = map.getIntArray(659);
		replyCount = (int) map.getLong(2577);
		// dateCode must be read first, because dateText is derived from it.
		dateText = DateUtil.getDetailDate(dateCode);
			DebugUtil.printd("", "日记发布者Code = " + publisherCode);
		return this;
	}
	
	/**
	 * Index 0 and any value above 5 return the empty string.
	 */
	public static String getMoodName(int index) {
		String name = "";
		switch (index) {
		case 1:
			name = "烦恼";
			break;
		case 2:
			name = "快乐";
			break;
		case 3:
			name = "勤劳";
			break;
		case 4:
			name = "进步";
			break;
		case 5:
			name = "成就";
			break;
		}
		return name;
	}
	
	/**
	 * Only indexes 1 to 3 have a label; for example, 4 returns the empty string.
	 */
	public static String getCupName(int index) {
		String name = "";
		switch (index) {
		case 1:
			name = "铜杯";
			break;
		case 2:
			name = "银杯";
			break;
		case 3:
			name = "金杯";
			break;
		}
		return name;
	}
}
