/*
 * Holds the views of one summary row. SummaryListAdapter fills it once when the row is inflated
 * and reuses it when the row is recycled.
 */
package com.cytanix.app.circle.circlework.diary;

import android.widget.ImageView;
import android.widget.TextView;

class SummaryViewHolder {

	final SummaryListAdapter adapter;
	
	ImageView headIv;             /** 头像 */
	TextView nameTv;               /** 名字 */
	TextView contentTv;            /** 内容 */
	TextView level1Tv;             /** 一等功级别标签 */
	TextView level2Tv;             /** 二等功级别标签 */
	TextView level3Tv;             /** 三等功级别标签 */
	/**
	 * Shows the score as a plus sign followed by the number.
	 */
	TextView topTv;
	ImageView awardIv;			/** 嘉奖按钮*/
	ImageView topIv;
	
	SummaryViewHolder(SummaryListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
