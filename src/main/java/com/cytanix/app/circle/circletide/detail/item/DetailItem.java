/*
 * Base for rows in a tide detail list: subclasses supply createHolder, createView and bindView.
 * This class keeps the context, an inflater, two preloaded colors and the reply host, plus fields
 * copied from a TideItem by bindData.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.heshan.jingwu.app.R;

public abstract class DetailItem {

	protected Context context;
	protected LayoutInflater inflater;
	
	protected final int blueColor;
	protected final int orangeColor;

	public long senderCode;

	public long commentId;
	public int replyCode;

	public int state;

	public long time;
	public long createTime;

	public int type;
	public String content;

	public int praiseCount;

	protected TideReplyCallback host;
	
	public int flags;
	
	public DetailItem(Context context, TideReplyCallback host) {
		super();
		
		this.context = context;
		this.host = host;
		
		inflater = LayoutInflater.from(context);
		
		// Colors are read once per item so subclasses can reuse them on every bind.
		blueColor = this.context.getResources().getColor(R.color.common_blue_color);
		orangeColor = this.context.getResources().getColor(R.color.common_orange_color);
		
	}

	public abstract View createView(DetailHolder holder);

	public abstract DetailHolder createHolder();

	/**
	 * Copies model fields under different names, such as senderCode from seq and time from
	 * accountCode; fields not set here, such as flags, keep their current values.
	 */
	public void bindData(TideItem model) {
		senderCode = model.seq;

		commentId = model.mainCode;
		replyCode = model.stage;

		state = model.subType;

		time = model.accountCode;
		content = model.text;

		createTime = model.time;

		type = model.blockType;

		praiseCount = model.rank;
	}

	public abstract void bindView(DetailHolder holder, int position);

}
