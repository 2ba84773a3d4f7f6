/*
 * Caches the four views of one list row, set once when the row is inflated, so getView can rebind
 * a recycled row without looking them up again.
 */
package com.cytanix.app.circle.circlework.commonweal;

import android.widget.ImageView;
import android.widget.TextView;

class CircleWorkCommonwealViewHolder {
	
	final CircleWorkCommonwealAdapter adapter;
	
	CircleWorkCommonwealViewHolder(CircleWorkCommonwealAdapter adapter) {
		this.adapter = adapter;
	}
	
	//头像
	ImageView headIv;
	//公司名字
	TextView nameTv;
	//公司地址
	TextView contentTv;
	//公司到自己的距离
	TextView distanceTv;
}
