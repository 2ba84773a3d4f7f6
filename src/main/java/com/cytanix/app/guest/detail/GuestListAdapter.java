/*
 * Feeds a ListView with trade records for one guest code, shaped by a view type and a filter type.
 * The view type picks the sort comparator, the row binder, the slide-out action width and which
 * row areas are clickable. Each page request goes through GuestApi into a SortedItemList, with a
 * DetailListCallback built on this adapter. Every row is a HorizontalSlideScrollView that reports
 * to handle, so only one row stays slid open at a time. Owners register a CountListener and call
 * reload, setGuestCode, resetScroll and releaseTask.
 */
package com.cytanix.app.guest.detail;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.guest.detail.item.CatchItemBinder;
import com.cytanix.app.guest.detail.item.ItemBinder;
import com.cytanix.app.guest.detail.item.ItemHolder;
import com.cytanix.app.guest.detail.item.PeopleItemBinder;
import com.cytanix.app.guest.detail.item.StockItemBinder;
import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.guest.request.GuestApi;
import com.cytanix.app.guest.request.RecordAmountComparator;
import com.cytanix.app.guest.request.RecordCountComparator;
import com.cytanix.app.guest.request.RecordDateComparator;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Comparator;

class GuestListAdapter extends BaseAdapter implements HorizontalSlideScrollView.OnScrollOpen {
	
	/**
	 * View-type keys. One value selects the sort comparator, the binder in viewFactories, which
	 * action layouts set scrollWidth, and whether the row content is clickable.
	 */
	static final int SEATER_LE = 2;
	static final int SILVER_PEOPLE = 1;
	static final int STOCKER_PEOPLE = 0;

	CytanixActivity activity;
	GuestApi dataLoader;

	/**
	 * Backing list read by getCount, getItem and getView; it is cleared together with pageLoader
	 * when the first page is requested.
	 */
	ArrayList<TradeRecord> items;
	/**
	 * Sorted page store handed to each request; it orders by sortComparator and identifies items
	 * by recordId through GuestItemComparer.
	 */
	SortedItemList<TradeRecord> pageLoader;
	/**
	 * Offset of the page to request; 0 means a fresh load that empties both lists first.
	 */
	int startIndex=0;

	int viewType;
	long guestCode;
	
	private int filterType;
	private Comparator<TradeRecord> sortComparator;
	
	CountListener listener;
	/**
	 * Released and dropped by releaseTask, which the owning screens call from onDestroy.
	 */
	GreetDialog pendingTask;
	/**
	 * Width is the full screen width, so a row's content spans one screen and the slide view must
	 * scroll to show anything wider.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;
	private SparseArray<ItemBinder> viewFactories;
	/**
	 * The row most recently reported open through handle; resetScroll or a newly opened row
	 * scrolls it back to 0.
	 */
	private HorizontalSlideScrollView slideView;
	/**
	 * Total width of the slide-out action area, measured once in getView; 0 means not measured
	 * yet.
	 */
	private int scrollWidth;

	public GuestListAdapter(CytanixActivity activity, long guestCode,  int viewType, int filterType) {
		this.activity = activity;
		this.dataLoader = new GuestApi();
		this.pageLoader = new SortedItemList<TradeRecord>();
		pageLoader.setMatcher(new GuestItemComparer(this));
		
		items = new ArrayList<TradeRecord>();
		itemLayoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

		viewFactories = new SparseArray<ItemBinder>();
		initFactories();
		
		this.viewType = viewType;
		this.guestCode = guestCode;
		this.filterType = filterType;
		// Amount, count or date ordering, by view type; any other value leaves sortComparator
		// null.
		if (viewType==SILVER_PEOPLE) {
			sortComparator = new RecordAmountComparator();
		}else if (viewType==STOCKER_PEOPLE) {
			sortComparator = new RecordCountComparator();
		}else if (viewType==SEATER_LE) {
			sortComparator = new RecordDateComparator();
		}
		pageLoader.setComparator(sortComparator);
		// Runs last because loadPage needs the comparator, matcher and codes set above.
		loadPage(startIndex, this.guestCode, viewType, this.filterType);
	}

	private void loadPage(int startIndex, long guestCode, int viewType, int filterType) {
		// A code of 0 sends no request and leaves both lists as they are.
		if (guestCode != 0) {
			if (startIndex ==0) {
				pageLoader.clear();
				items.clear();
			}
			dataLoader.submitOrder(startIndex, guestCode, viewType, filterType, pageLoader, new DetailListCallback(this));
		}
	}

	/**
	 * Wires the shared listeners onto a row every time it is bound; the content area is clickable
	 * only for SEATER_LE rows.
	 */
	private void bindClickListeners(ItemHolder holder){
		holder.headerLayout.setOnClickListener(topClickListener);
		holder.firstActionLayout.setOnClickListener(centerClickListener);
		holder.secondActionLayout.setOnClickListener(bottomClickListener);
		if (viewType == SEATER_LE) {
			holder.contentLayout.setOnClickListener(itemClickListener);
		}
	}
	
	private void initFactories(){
		viewFactories.put(SILVER_PEOPLE, new CatchItemBinder());
		viewFactories.put(STOCKER_PEOPLE, new StockItemBinder());
		viewFactories.put(SEATER_LE, new PeopleItemBinder());
	}
	
	public void resetScroll() {
		if (slideView != null) {
			if (slideView.getScrollX() != 0) {
				slideView.smoothScrollTo(0, 0);
			}
		}
	}
	
	/**设置商家码**/
	public void setGuestCode(long guestCode){
		// A 0 code is ignored, so the adapter keeps its previous code and rows.
		if (guestCode != 0) {
			this.startIndex=0;
			this.guestCode = guestCode;
			reload();
		}
	}
	
	public void setListener(CountListener listener) {
		this.listener = listener;
	}
	
	/**重新加载当前页**/
	public void reload() {
		// Always restarts from the first page, which clears the current rows before the request is
		// sent.
		startIndex = 0;
		loadPage(startIndex, guestCode, viewType, filterType);
	}

	public void releaseTask() {
		// Nulling after release makes a second call do nothing.
		if (pendingTask != null) {
			pendingTask.release();
			pendingTask = null;
		}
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
		// Ids are plain positions, so they change when the list is re-sorted or reloaded.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		// New row: inflate the slide layout, look up its parts and cache them in an ItemHolder
		// tag; recycled rows reuse that tag.
		if (convertView == null) {
			holder = new ItemHolder();
			convertView = View.inflate(activity, R.layout.listitem_guest_hello_detail, null);
			final HorizontalSlideScrollView parentView = (HorizontalSlideScrollView) convertView;
			parentView.setOverScrollMode(View.OVER_SCROLL_NEVER);

			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.item_horizol_rly);
			holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.top_rly);
			holder.firstActionLayout = (RelativeLayout) convertView.findViewById(R.id.center_rly);
			holder.secondActionLayout = (RelativeLayout) convertView.findViewById(R.id.bottom_rly);
			// 只测量一次侧滑按钮的总宽度
			if (scrollWidth == 0) {
				// UNSPECIFIED specs measure each layout at its natural size. Example for
				// SEATER_LE: a first action 90 px wide and a second 70 px wide give scrollWidth
				// 160; the other two types use only the header layout's width.
				int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);  
				int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED); 
				if (viewType == SILVER_PEOPLE || viewType == STOCKER_PEOPLE) {
					holder.headerLayout.measure(w, h); 
					scrollWidth = holder.headerLayout.getMeasuredWidth();
				}else if(viewType == SEATER_LE){
					holder.firstActionLayout.measure(w, h);
					holder.secondActionLayout.measure(w, h);
					scrollWidth =holder.firstActionLayout.getMeasuredWidth() + holder.secondActionLayout.getMeasuredWidth() ;
				}
				
			}
			// Every row gets the same measured width and reports back to handle through this
			// adapter.
			parentView.setOnScrollStopListner(scrollWidth, this);
			convertView.findViewById(R.id.item_rly).setLayoutParams(itemLayoutParams);
			holder.icon = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.catchText = (TextView) convertView.findViewById(R.id.time_tv1);
			holder.latestText= (TextView) convertView.findViewById(R.id.time_tv2);
			holder.valueText = (TextView) convertView.findViewById(R.id.scores_count_tv);
			holder.countText = (TextView) convertView.findViewById(R.id.seat_counts);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		TradeRecord record = items.get(position);
		// The binder for this adapter's view type fills the holder from the record at this
		// position.
		viewFactories.get(viewType).bind(holder, record);
		
		bindClickListeners(holder);
		
		return convertView;
	}

	@Override
	public void handle(HorizontalSlideScrollView v) {
		// A different row closes the previous one if it is scrolled and becomes the tracked row;
		// the same row changes nothing; the first report is just stored.
		if (slideView != null) {
			if (slideView == v) {
			}else{
				if (slideView.getScrollX() != 0) {
					slideView.smoothScrollTo(0, 0);
				}
				slideView = v;
			}
		}else{
			slideView = v;
		}
	}

	/**
	 * One listener of each kind serves all rows; field initializers run before the constructor
	 * body, so they exist before any row is bound.
	 */
	private View.OnClickListener topClickListener = new InviteClickListener(this);

	private View.OnClickListener centerClickListener = new ResetClickListener(this);
	private View.OnClickListener bottomClickListener = new TicketClickListener(this);
	private View.OnClickListener itemClickListener = new SeaterClickListener(this);
}
