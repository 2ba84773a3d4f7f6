/*
 * Holds one brief's counters, text, state and reward as a serializable rank entry that can be
 * stored in a SetArrayList. Its sort order and its list key both come from RankEntry members.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;

import java.io.Serializable;

/**
 * 简报详情
 */
public class BriefInfo extends RankEntry implements SetArrayList.SetArrayListItem, Serializable, Comparable {

	private static final long serialVersionUID = 1L;

	public int viewCount;// 浏览数量
	public int approveCount;// 点赞数量
	public int rejectCount;// 反对数量
	// 评论数量
	public int commentCount;
	// 转发数量
	public int shareCount;
	// 收藏数量
	public int favorCount;
	public int type2;

	public int replyCount;

	public int confirmState;

	public boolean audited;
	public int reviewCount;
	public String remark;
	public long accountCode;

	public long briefCode;
	public String content;
	public byte[] extra;

	public int state;
	public long reward;

	public long time;// 帖子时间
	public int likeCount;
	public int criticizeCount;

	/**
	 * Casts the argument to RankEntry, so comparing against any other type throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		return compareWith((RankEntry) another);
	}

	/**
	 * The list key is the inherited rawTime written as a decimal string, so two briefs with equal
	 * raw times get the same key.
	 */
	@Override
	public String getSetArrayListKey() {
		return "" + rawTime;
	}

	@Override
	public void load(int schema, CytanixMap entityMap) {

	}

	@Override
	public int compareWith(RankEntry another) {
		return 0;
	}

}
