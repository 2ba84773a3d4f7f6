/*
 * Shared base for the letter list adapters. It serves rows from items, while subclasses supply
 * getView and assign items, dataSource, loader and listView themselves, because the constructor
 * sets only the activity and the inflater.
 */
package com.cytanix.app.letter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**
 * 信件列表适配器的基类：列表数据 items，数据仓库 dataSource，请求 loader。
 */
public abstract class BaseLetterAdapter extends BaseAdapter {

	public CytanixActivity activity;
	public LayoutInflater inflater;
	public ArrayList<LetterMessage> items;
	public LetterDataLoader dataSource;
	public LetterRequester loader;
	public ViewGroup listView;
	/** 可滑动条目中内容部分的宽度（一屏宽） */
	protected LinearLayout.LayoutParams itemParams;

	public BaseLetterAdapter(CytanixActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// items must be assigned before the list queries the adapter, because a null list throws
		// here.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public LetterMessage getFirstMessage() {
		// Both accessors need a non-empty list and throw IndexOutOfBoundsException otherwise.
		return items.get(0);
	}

	public LetterMessage getLastItem() {
		return items.get(items.size() - 1);
	}

	/** 从数据仓库中移除这条信件 */
	public void removeLetter(LetterMessage letter) {
		// Only the data store changes here; items and the displayed rows stay as they are until
		// the caller refreshes.
		dataSource.removeByMsgCode(letter.msgCode);
	}

	/** 关闭已滑开的条目 */
	public void resetScroll() {
	}

	public void clear() {
		if (items != null) {
			items.clear();
		}
		// The list is redrawn even when items is null.
		notifyDataSetChanged();
	}

	/** 可滑动条目：内容部分占满一屏宽 */
	protected void initLayout() {
		itemParams = new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels,
				LinearLayout.LayoutParams.MATCH_PARENT);
	}

	/** 复用的条目先隐藏只在某些类型下显示的结果文字和按钮 */
	protected void resetDetailHolder(LetterViewHolder holder) {
		// The null checks let holders that never set these views pass through.
		if (holder.titleView != null) {
			holder.titleView.setVisibility(View.GONE);
		}
		if (holder.acceptButton != null) {
			holder.acceptButton.setVisibility(View.GONE);
		}
		if (holder.refuseButton != null) {
			holder.refuseButton.setVisibility(View.GONE);
		}
	}
}
