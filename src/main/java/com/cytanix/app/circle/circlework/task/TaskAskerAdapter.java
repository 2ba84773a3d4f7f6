/*
 * Backs the task asker ListView with rows that scroll sideways to reveal a reward area. Each row
 * is a HorizontalSlideScrollView given the reward area's measured width, and the adapter tracks
 * the row last reported open. That row is scrolled back when another row opens, when the list's
 * scroll state changes or when items are replaced. Head-icon and reward clicks go through one
 * shared ItemClickListener, which reads the member code kept in each view's tag and may create the
 * AwardDialog announced through awardListener.
 */
package com.cytanix.app.circle.circlework.task;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TaskAskerAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {

    /**
     * Cast from the constructor's context, so that context must be a CytanixActivity. It supplies
     * the window metrics and the inflater, and ItemClickListener builds the AwardDialog on it.
     */
    CytanixActivity activity;

	/**
	 * A single listener instance serves every row and both of its clickable views.
	 */
	View.OnClickListener itemClickListener = new ItemClickListener(this);

	private ViewGroup listView;
	/**
	 * The row last reported through handle. It is null until the first report and is only ever
	 * replaced inside handle.
	 */
	private HorizontalSlideScrollView scrollView;
    /**
     * Built once from the screen width and shared by every row's content view, so the content
     * alone fills the screen width.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Fixed for the adapter's lifetime. When false, the reward area is hidden and every row gets a
     * zero width for it.
     */
    private boolean hasAward;
	long ownerId;
	long taskId;
	long awardId;
	AwardDialogListener awardListener;
	/**
	 * Created by ItemClickListener on the first reward click, then reused for all rows.
	 */
	AwardDialog awardDialog;

    /**
     * The adapter's own list: setItems copies into it rather than keeping the caller's list, and
     * never reassigns the field.
     */
    private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();

	public TaskAskerAdapter(Context mContext, ViewGroup listView, boolean hasAward, long ownerId, long taskId, long awardId) {
        this.activity = (CytanixActivity) mContext;
        this.listView = listView;
        this.hasAward = hasAward;
		this.ownerId = ownerId;
		this.taskId = taskId;
		this.awardId = awardId;
		initListLayout();
    }

	/**
	 * Only a row that is actually scrolled is animated back to x = 0.
	 */
	public void resetScroll() {
		if (scrollView != null && scrollView.getScrollX() != 0) {
			scrollView.smoothScrollTo(0, 0);
		}
	}

    /**
     * The width is read once here, in the constructor. The later cast requires listView to be a
     * ListView, and registering this adapter as its scroll listener lets list scrolling close an
     * open row.
     */
    private void initListLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        layoutParams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        ((ListView)listView).setOnScrollListener(this);
    }

	public void setAwardListener(AwardDialogListener awardListener) {
		this.awardListener = awardListener;
	}
    
    /**
     * A null argument just empties the list. The open row is scrolled back before the data change
     * is announced.
     */
    public void setItems(ArrayList<CytanixMap> items) {
    	this.items.clear();

		if (items != null) {
			this.items.addAll(items);
		}

		resetScroll();
		notifyDataSetChanged();
    }
    
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items == null ? new CytanixMap() : items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	ItemViewHolder holder;
    	// New rows inflate the layout and cache their views in an ItemViewHolder stored as the
    	// row's tag. Recycled rows reuse that holder, and the click listeners set here stay
    	// attached.
    	if (convertView == null) {
			holder = new ItemViewHolder(this);
    		// The root of this layout must be a HorizontalSlideScrollView, because bindItemView
    		// casts convertView to it.
    		convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_task_asker, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_rlyt);
    		holder.headIcon = (ImageView) convertView.findViewById(R.id.item_task_asker_head_iv);
			holder.headIcon.setOnClickListener(itemClickListener);
    		holder.nameView = (TextView) convertView.findViewById(R.id.item_task_asker_name_tv);
    		holder.medalView = (TextView) convertView.findViewById(R.id.item_task_asker_medal_tv);
    		holder.distanceView = (TextView) convertView.findViewById(R.id.item_task_asker_distance_tv);
    		holder.statusView = (TextView) convertView.findViewById(R.id.item_task_asker_status_tv);
    		holder.timeView = (TextView) convertView.findViewById(R.id.item_task_asker_time_tv);
    		holder.awardLayout = convertView.findViewById(R.id.award_rlyt);
			holder.awardLayout.setOnClickListener(itemClickListener);
    		convertView.setTag(holder);
    	} else {
    		holder = (ItemViewHolder) convertView.getTag();
    	}

        bindItemView(position, convertView, parent, holder);

    	CytanixMap item = items.get(position);
		// The member code from field 661 goes on the row, the head icon and the reward area.
		// ItemClickListener reads it back from the tag to open the member's details or to target
		// the reward.
		holder.rootLayout.setTag(item.getLong(661));

		holder.headIcon.setTag(item.getLong(661));
		holder.awardLayout.setTag(item.getLong(661));
    	CytanixApp.getInfoLoader().setIcon(holder.headIcon, item.getLong(661));
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, ownerId, item.getLong(661), 0f);

    	// The reward area is hidden here and never made visible again. Because hasAward never
    	// changes, every recycled row is in the same state.
    	if (!hasAward) {
			holder.awardLayout.setVisibility(View.GONE);
		}
    	// Medal, distance and time views are hidden on every row.
    	holder.medalView.setVisibility(View.GONE);
    	holder.distanceView.setVisibility(View.GONE);
    	holder.timeView.setVisibility(View.GONE);

    	return convertView;
	}

    private void bindItemView(int position, View convertView, ViewGroup parent, ItemViewHolder holder) {
    	HorizontalSlideScrollView horizontalScrollView = (HorizontalSlideScrollView) convertView;
		horizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		int initRightMargin = 0;
		if (hasAward) {
			// Measuring with UNSPECIFIED gives the reward area's natural width even before layout.
			// That width is passed to setOnScrollStopListner; without rewards it stays 0.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			holder.awardLayout.measure(w, h);
			initRightMargin = holder.awardLayout.getMeasuredWidth();
		}
		horizontalScrollView.setOnScrollStopListner(initRightMargin, this);
    	holder.rootLayout.setLayoutParams(layoutParams);
    }

	@Override
	public void handle(HorizontalSlideScrollView scrollView) {
		if (this.scrollView != null) {
			if (this.scrollView == scrollView) return;
			if (this.scrollView.getScrollX() != 0) {
				this.scrollView.smoothScrollTo(0, 0);
			}
		}
		this.scrollView = scrollView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any change of list scroll state scrolls the open row back.
        resetScroll();
    }

}
