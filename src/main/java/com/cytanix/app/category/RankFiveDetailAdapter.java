/*
 * Feeds a ranking ListView from CytanixMap rows held by the adapter and tracks which users the
 * viewer has already praised. setData replaces the rows. markPraised and markListPraised, called
 * from the praise-result and load callbacks, set entries in praisedIds and trigger a redraw.
 * getView binds each recycled row through a view holder and tags the praise and head areas with
 * the row position. The two shared click listeners read that tag back to find the row. The visible
 * count and rank numbers depend on the owning fragment's pageStart.
 */
package com.cytanix.app.category;

import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class RankFiveDetailAdapter extends BaseAdapter {

	final RankFiveDetailFragment fragment;

	ArrayList<CytanixMap> items;

	// key是userId
	LongSparseArray<Boolean> praisedIds;

	/**
	 * When true, each displayed rank number is shifted by the fragment's pageStart.
	 */
	private boolean showOffset;

	private LayoutInflater inflater;

	/**
	 * Every row shares one instance of each listener, and the listener tells rows apart by the
	 * position stored as the view tag in getView.
	 */
	private View.OnClickListener praiseClickListener = new RankFiveDetailPraiseClickListener(this);
	private View.OnClickListener headClickListener = new RankFiveDetailHeadClickListener(this);

	public RankFiveDetailAdapter(RankFiveDetailFragment fragment) {
		this.fragment = fragment;

		this.inflater = fragment.activity.getLayoutInflater();
		
		items = new ArrayList<CytanixMap>();

		praisedIds = new LongSparseArray<Boolean>();
	}

	/**
	 * Maps the fragment's type to the rank-type code sent with a praise request, e.g. type 1 gives
	 * 3 and type 4 gives 2. Any type not listed, such as 3, yields 0.
	 */
	final int getRankType() {

		int rankType = 0;

		switch (fragment.type) {
		case 0:
			rankType = 4;
			break;
		case 1:
			rankType = 3;
			break;
		case 2:
			rankType = 1;
			break;
		case 4:
			rankType = 2;
			break;
		}

		return rankType;
	}

	/**
	 * Redraws only when the user was not already marked, so a repeated success for the same user
	 * causes no extra refresh.
	 */
	void markPraised(long userId) {
		Boolean b = this.praisedIds.get(userId);
		if (b == null || !b) {
			this.praisedIds.put(userId, true);
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Reads each user id from key 124 and marks it. It notifies once after the whole loop, even
	 * when every id was already marked.
	 */
	void markListPraised(ArrayList<CytanixMap> ams) {

		for (CytanixMap am : ams) {
			long userId = am.getLong(124);
			Boolean b = this.praisedIds.get(userId);
			if (b == null || !b) {
				this.praisedIds.put(userId, true);
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Returns null rather than throwing when the position is outside the list.
	 */
	public CytanixMap getItemMap(int position) {

		CytanixMap m = null;

		try {
			m = items.get(position);
		} catch (Exception e) {
		}

		return m;
	}

	/**
	 * Copies the rows into the adapter's own list, so later adding or removing on ams does not
	 * change what is shown.
	 */
	public void setData(ArrayList<CytanixMap> ams, boolean showOffset) {
		this.items.clear();
		this.items.addAll(ams);
		this.showOffset = showOffset;
		
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Shows at most pageStart rows: with 30 items and pageStart 20 the list has 20 rows, and
		// with 12 items it has 12.
		return items.size() > fragment.pageStart ? fragment.pageStart : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemMap(position);
	}

	@Override
	public long getItemId(int position) {

		// Returns the user id under key 48, or 0 when the position is out of range. The head and
		// item click listeners open this id.
		long id = 0;

		try {
			CytanixMap am = items.get(position);
			id = am.getLong(48);
		} catch (Exception e) {
		}

		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RankFiveDetailViewHolder holder;
		// New rows are inflated and wired once; recycled views reuse the holder saved in their
		// tag.
		if (convertView == null) {

			convertView = this.inflater.inflate(R.layout.listitem_omen_rank, parent, false);

			holder = new RankFiveDetailViewHolder(this);
			holder.rankNumView = (TextView) convertView.findViewById(R.id.ranknum_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.praiseNumView = (TextView) convertView.findViewById(R.id.praisenum_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.praiseIcon = (ImageView) convertView.findViewById(R.id.praise_iv);
			holder.praiseLayout = convertView.findViewById(R.id.praise_llyt);
			holder.praiseLayout.setOnClickListener(this.praiseClickListener);
			holder.headLayout = convertView.findViewById(R.id.head_rlyt);
			holder.headLayout.setOnClickListener(this.headClickListener);

			convertView.setTag(holder);

		} else {
			holder = (RankFiveDetailViewHolder) convertView.getTag();
		}

		CytanixMap am = this.getItemMap(position);
		long userId = am.getLong(48);

		
		// The tags are reset on every bind because a recycled row may have held another position.
		holder.praiseLayout.setTag(position);
		holder.headLayout.setTag(position);
		// A user with no entry (null) counts as not praised.
		Boolean praised = this.praisedIds.get(userId);
		if (praised == null || !praised) {
			// 未点赞
			holder.praiseIcon.setImageResource(R.drawable.ic_heart_grey);
		} else {
			// 已点赞
			holder.praiseIcon.setImageResource(R.drawable.ic_heart_red);
		}
		// Example: position 0 with pageStart 20 shows 21 when showOffset is set, otherwise 1.
		if(showOffset) {
			holder.rankNumView.setText("" + (position + 1 + fragment.pageStart));
		} else {
			holder.rankNumView.setText("" + (position + 1));
		}
		
		// The color is set on both branches so a recycled row never keeps the red used for the
		// viewer's own row.
		if(userId == fragment.account.getAccountCode()) {
			// 为自己
			holder.rankNumView.setTextColor(0xfff44336);
		} else {
			holder.rankNumView.setTextColor(0xff333333);
		}
		CytanixApp.getInfoLoader().setIcon(holder.headView, userId, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, userId, 0f);
		long count = am.getLong(131);
		holder.countView.setText("" + count);
		// Counts above 10000 are orange and the rest blue; exactly 10000 stays blue.
		if(count > 10000) {
			holder.countView.setTextColor(0xffff9800);
		} else {
			holder.countView.setTextColor(0xff16a8ef);
		}
		// The row map's praise count, which RankFivePraiseResultCallback raises in place after a
		// successful praise.
		holder.praiseNumView.setText("" + am.getLong(-32765));

		return convertView;
	}
}
