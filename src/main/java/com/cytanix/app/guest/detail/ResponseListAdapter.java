/*
 * ListView adapter showing the response records for one shop and table. reload clears both lists
 * and asks GuestApi to fill the SortedItemList, which is ordered by SummaryStatusComparator.
 * ResponseLoadCallback then copies the sorted items into the displayed list and refreshes it.
 * getView binds each row and tags its response button with the guest id. ResponseClickListener
 * uses that id to confirm a deal, and a successful confirmation calls reload again.
 */
package com.cytanix.app.guest.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.model.TradeSummary;
import com.cytanix.app.guest.request.GuestApi;
import com.cytanix.app.guest.request.LevelManager;
import com.cytanix.app.guest.request.SummaryStatusComparator;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Comparator;

public class ResponseListAdapter extends BaseAdapter {
	
	CytanixActivity activity;
	GuestApi loader;
	CountListener listener;
	
	/**
	 * Receives loaded items in comparator order; items is the copy the views read, and it is
	 * refilled only on a successful load.
	 */
	SortedItemList<TradeSummary> responseLoader;
	ArrayList<TradeSummary> items;
	private Comparator<TradeSummary> comparator;
	
	long shopCode;
	private long tableCode;
	
	public ResponseListAdapter(CytanixActivity activity, long shopCode, long tableCode) {
		
		this.activity = activity;
		this.loader = new GuestApi();
		this.responseLoader = new SortedItemList<TradeSummary>();
		this.comparator = new SummaryStatusComparator();
		this.responseLoader.setComparator(comparator);
		this.items = new ArrayList<TradeSummary>();
		
		this.shopCode = shopCode;
		this.tableCode = tableCode;
		
		// The clickListener field is already set at this point, because instance field
		// initializers run before the constructor body wherever they appear in the class.
		this.reload();
	}
	
	final void reload() {
		// A zero shop or table code skips the query and leaves both lists untouched, so a list
		// built with a zero code stays empty.
		if (shopCode != 0 && tableCode != 0) {
			// Clearing before the query keeps old rows out of the new result; the views are
			// redrawn only when the callback calls notifyDataSetChanged.
			responseLoader.clear();
			items.clear();
			loader.queryRecords(shopCode, tableCode, responseLoader, new ResponseLoadCallback(this));
		}
	}
	
	public void setListener(CountListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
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
	
	private View.OnClickListener clickListener = new ResponseClickListener(this); 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResponseViewHolder holder;
		// Rows are inflated once and then recycled; the holder stored as the view's tag saves the
		// findViewById lookups on reuse.
		if (convertView == null) {
			holder = new ResponseViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_guest_response_detail, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv3);
			holder.scoreCountView = (TextView) convertView.findViewById(R.id.scores_count_tv);
			holder.backCountView = (TextView) convertView.findViewById(R.id.back_count_tv);
			holder.responseView = (TextView) convertView.findViewById(R.id.response_tv);
			convertView.setTag(holder);
		} else {
			holder = (ResponseViewHolder) convertView.getTag();
		}
		TradeSummary summary = items.get(position);
		CytanixApp.getInfoLoader().setIcon(holder.avatar, summary.guestId);
		CytanixApp.getInfoLoader().setName(holder.nameView, summary.guestId, 0.0F);
		LevelManager.getInstance().showLevel(summary.count, holder.scoreCountView);
		// A status of 0 hides the time view; otherwise the number goes between the fixed prefix
		// and suffix, so status 3 puts 3 between them.
		if (summary.status == 0) {
			holder.timeView.setVisibility(View.GONE);
		} else {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText("\u5230\u5e97" + summary.status + "\u6b21");
		}
		// Likewise, a total of 0 hides the count view, and a total of 5 shows "+5".
		if (summary.total == 0) {
			holder.backCountView.setVisibility(View.GONE);
		} else {
			holder.backCountView.setVisibility(View.VISIBLE);
			holder.backCountView.setText("+" + summary.total);
		}
		// The id is boxed as a Long because ResponseClickListener acts only on Long tags.
		holder.responseView.setTag(Long.valueOf(summary.guestId));
		holder.responseView.setOnClickListener(clickListener);
		
		return convertView;
	}

}
