/*
 * Backs the hook list: a CircleHookRank loader fills items through HookDataListener, and getView
 * turns each RankEntry into a recycled row. Each row's body comes from a HookItemProvider, created
 * once per layout class and cached. Rows are swipeable HorizontalSlideScrollViews; handle keeps at
 * most one swiped open and scrollToClosed closes it. Click handling lives in small listener
 * classes that hold this adapter and read its activity, fragment and items fields. Entries created
 * by the current account, or whose HookData has type 1, show the delete button and sender panels;
 * other entries show the confirm header and date.
 */
package com.cytanix.app.circle.circlehook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView.OnScrollOpen;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlehook.rank.CircleHookRank;
import com.cytanix.app.circle.circlehook.holder.ItemViewHolder;
import com.cytanix.app.circle.circlehook.layout.HookItemProvider;
import com.cytanix.app.circle.circlehook.layout.HookNineImageLayout;
import com.cytanix.app.circle.circlerank.comment.CommentListRenderer;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.widget.FlowLayout;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HookAdapter extends BaseAdapter implements OnScrollOpen{

	/**
	 * Page size handed to the comment renderer for each row's reply list.
	 */
	private final int pageSize = 30;
	/**布局类型列表*/
	private ArrayList<Class<?>> layoutTypes;
	/**子项缓存*/
	private HashMap<Class<?>, HookItemProvider> layoutCache;
	/**
	 * Package-visible so that HookDataListener can replace its contents; getView and getCount read
	 * it by position.
	 */
	ArrayList<RankEntry> items;
	private CircleHookRank dataLoader;
	/**
	 * The row currently swiped open, or null; handle sets it.
	 */
	private HorizontalSlideScrollView scrollView;
	/**
	 * Width of the delete panel, measured once from the first inflated row and reused as the swipe
	 * distance for every row.
	 */
	private int deleteWidth;
	CytanixActivity activity;
	CycleHookFragment fragment;
	NoDataCallback listener;
	private HorizontalListDialog dialog;
	private LinearLayout.LayoutParams itemLayoutParams;
	private CommentListRenderer commentBuilder;
	/**
	 * The fragment must already hold its activity, because the loader, the renderer and the item
	 * providers are all built from it.
	 */
	public HookAdapter(CycleHookFragment fragment,NoDataCallback callback) {
		this.fragment = fragment;
		this.activity = fragment.activity;
		items = new ArrayList<RankEntry>();
		listener = callback;
		dataLoader = new CircleHookRank(activity, new HookDataListener(this));
		// One instance is shared by every row's main layout, so each row spans exactly the screen
		// width.
		itemLayoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
		commentBuilder = new CommentListRenderer(activity);
		// Filled here so that getViewTypeCount and getItemViewType have their types from the
		// start.
		layoutTypes = new ArrayList<Class<?>>();
		// 注册布局
		registerLayouts(layoutTypes);
		layoutCache = new HashMap<Class<?>, HookItemProvider>();
	}

	/**
	 * Releases the loader and empties the items, the layout types and the provider cache; a
	 * showing dialog is dismissed and dropped.
	 */
	public void clear() {
		if (items != null) {
			items.clear();
		}
		if (dataLoader != null) {
			dataLoader.release();
		}
		layoutTypes.clear();
		if(layoutCache != null){
			layoutCache.clear();
		}
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * Passes an operation code and its data straight to the loader; the results come back through
	 * HookDataListener.
	 */
	public void loadData(int op, CytanixMap data) {
		dataLoader.handleType(op, data);
	}

	
	protected void initViewHolder(ItemViewHolder holder,View convertView){
		holder.lineText = (TextView) convertView.findViewById(R.id.cycle_praise_tv);
		holder.tagText = (TextView) convertView.findViewById(R.id.cycle_comment_tv);
		holder.nameText = (TextView) convertView.findViewById(R.id.cycle_action_tv);
		holder.bottomBar = (LinearLayout) convertView.findViewById(R.id.cycle_comment_llyt);//评论列表
		holder.tagFlow = (FlowLayout) convertView.findViewById(R.id.cycle_praise_rlyt);//点赞列表
		holder.separator = convertView.findViewById(R.id.praise_v);
		holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.cycle_comment_rlyt);
		holder.badgeIcon = (ImageView) convertView.findViewById(R.id.cycle_expand_iv);
		// The expand icon starts tagged true, meaning the next tap expands; ExpandClickListener
		// flips the tag.
		holder.badgeIcon.setTag(true);
	}
	
	/**
	 * Resets every optional section to hidden first, because a recycled row keeps the visibility
	 * of the entry it showed before.
	 */
	protected void bindItemData(final ItemViewHolder holder, final RankEntry item, final HookData data, final int position){
		((View) holder.tagFlow.getParent()).setVisibility(View.GONE);
		holder.contentLayout.setVisibility(View.GONE);
		holder.separator.setVisibility(View.GONE);
		holder.tagFlow.removeAllViews();
		// The unconfirmed-count label is shown only to the entry's creator, though the branches
		// below may hide it again.
		if(BaseApp.getApplication().getAccountCode() != item.createCode){
			holder.nameText.setVisibility(View.GONE);
		}else{
			holder.nameText.setVisibility(View.VISIBLE);
		}
		holder.nameText.setOnClickListener(new ReceiversClickListener(this,data, item));
		if(item.items != null && item.items.size() > 0){
			int size = item.items.size();
			if(data != null){
				// data.index minus the number of items is the unconfirmed count. With index 5 and
				// 2 items the label reads 3; with index 2 and 2 items the label is hidden.
				if(data.index - size == 0){
					holder.nameText.setVisibility(View.GONE);
				}else{
					holder.nameText.setText((data.index - size)+ "人未确认");
				}
			}
			holder.lineText.setVisibility(View.VISIBLE);
			holder.lineText.setText(size + "");
			((View) holder.tagFlow.getParent()).setVisibility(View.VISIBLE);
			holder.separator.setVisibility(View.VISIBLE);
			// Adds one TextView per summary, each opening that user's detail page. Every name but
			// the last gets a trailing comma, so three users read as A, B, C.
			for (int i = 0 ; i < size ; i++) {
				RankSummary subItem = item.items.get(i);
				String name = CytanixApp.getInfoLoader().getName(subItem.createCode).toString();
				if (i != size - 1) {
					name += ", ";
				}
				TextView tv = new TextView(activity);
				tv.setText(name);
				tv.setTextColor(0xff16a8ef);
				holder.tagFlow.addView(tv);
				
				tv.setOnClickListener(new UserClickListener(this,subItem));
			}
		}else{
			holder.lineText.setVisibility(View.GONE);
			((View) holder.tagFlow.getParent()).setVisibility(View.GONE);
			
			// With no items, the whole data.index is shown as the unconfirmed count.
			if(data != null){
				holder.nameText.setText(data.index + "人未确认");
			}
		}
		// Replies drive the count label and the rendered comment list, which is capped at
		// pageSize; deletions from that list are sent to the fragment.
		ArrayList replies = item.replies;
		if(replies != null && replies.size() > 0){
			holder.tagText.setVisibility(View.VISIBLE);
			holder.tagText.setText(replies.size() + "");
			commentBuilder.setDeleteListener(fragment);
			commentBuilder.showComments(holder.bottomBar, item, replies, null, new TextClickListener(this,item), pageSize);				holder.contentLayout.setVisibility(View.VISIBLE);
		}else{
			holder.tagText.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.GONE);
		}
		// Recreated on each bind so the toggle holds the current holder and entry.
		holder.badgeIcon.setOnClickListener(new ExpandClickListener(this, holder, item));
	}

	/**
	 * 获得列表最后一项的标识id
	 */
	public long getLastItemId() {
		int count;
		long lastId = 0;
		// Returns the timeMillis of the last loaded entry, or 0 when the list is empty.
		if((count = items.size()) > 0){
			lastId = items.get(count - 1).timeMillis;
		}
		return lastId;
	}

	/**
	 * Scrolls the tracked swipe row back to the start if it is open; the reference itself is kept.
	 */
	public void scrollToClosed() {

		if (scrollView != null && scrollView.getScrollX() != 0) {
			scrollView.smoothScrollTo(0, 0);
		}

	}
	

	
	/**
	 * 重新加载数据
	 */
	public void refresh() {
		// Operation code 1 with no data asks the loader to reload.
		dataLoader.handleType(1, null);
	}
	
	/**
	 * 注册请求每个子项布局
	 */
	private void registerLayouts(ArrayList<Class<?>> list){
		// Each class added here becomes one view type, and its index is the type number.
		list.add(HookNineImageLayout.class);
	}

	/**
	 * 获得子项的布局
	 * @param item 列表项
	 * @return 布局类
	 */
	private Class<?> getLayoutClass(RankEntry item) {
		Class<?> layoutClass;
		// Every item type currently maps to HookNineImageLayout.
		switch (item.type) {
		default:
			layoutClass = HookNineImageLayout.class;
			break;
		}
		return layoutClass;
	}
	
	
	/**
	 * 返回的是删除了指定数据的剩余数据
	 * @param temp 原始数据
	 * @param resource 待删除的数据
	 * @return 剩余数据
	 */
	ArrayList<Long> removeExcluded(ArrayList<Long> temp,ArrayList<RankSummary> resource){
		// Keeps each id in temp that matches no createCode in resource, in temp's order. For
		// example, temp [1, 2, 3] with creators [2] yields [1, 3]. A null or empty resource yields
		// a full copy, and a new list is returned in every case.
		ArrayList<Long> result = new ArrayList<Long>();
		if(resource != null && resource.size() != 0){

			result.clear();
			for (int i = 0; i < temp.size(); i++) {
				boolean contains = false;
				for (int j = 0; j < resource.size(); j++) {
					if (temp.get(i) == resource.get(j).createCode) {
						contains = true;
					}
				}
				if(!contains){
					result.add(temp.get(i));
				}
			}
		} else {
			result.clear();
			result.addAll(temp);
		}
		return result;
	}
	
	/**
	 * A null view is skipped.
	 */
	private void bindCommentButton(final ImageView imageView,  final RankEntry item) {
		if (imageView == null) {
			return;
		}
		imageView.setEnabled(false);
		imageView.setImageResource(R.drawable.ic_category_comment);
		// The button starts disabled and is enabled only for status 4096 or 16. The image is the
		// same in both cases, and the popup listener is attached either way.
		if (item.status == 4096 || item.status == 16) {
			imageView.setEnabled(true);
			imageView.setImageResource(R.drawable.ic_category_comment);
		}
		imageView.setOnClickListener(new PopupClickListener(this,item));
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
	
	@Override
	public int getItemViewType(int position) {
		// The type is the registered index of the entry's layout class, following the order set by
		// registerLayouts.
		RankEntry rank = items.get(position);
		// 获得布局类型
		Class<?> clazz = getLayoutClass(rank);
		return layoutTypes.indexOf(clazz);
	}

	/**
	 * A single instance serves every row, because it reads the account code from the clicked
	 * view's tag.
	 */
	private View.OnClickListener friendClickListener = new FriendClickListener(this);
	
	/**
	 * Also shared across rows; it gets its RankEntry from the delete button's tag set in getView.
	 */
	private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final RankEntry item = items.get(position);
		Class<?> layoutClass = getLayoutClass(item);
		// 根据类型获取缓存
		HookItemProvider provider = layoutCache.get(layoutClass);
		// 如果缓存不存在就新建
		if (provider == null) {
			try {
				// A provider class needs a public constructor that takes a Context. One instance
				// per class is built with the activity and cached, and its getViewHolder and
				// getItemView supply each new row.
				provider = (HookItemProvider) layoutClass.getConstructor(Context.class).newInstance(activity);
				layoutCache.put(layoutClass, provider);
			} catch (Exception e) {
				// If construction fails, the recycled view is returned without binding.
				return convertView;
			}
		}
		ItemViewHolder holder;
		// A new row looks up its views once and stores the holder as the view tag. A recycled row
		// reuses that holder, so listeners set in this branch stay fixed for the view.
		if (convertView == null) {
			holder = provider.getViewHolder();
			convertView = provider.getItemView();
			holder.itemRoot = convertView.findViewById(R.id.include_cate_item_top);
			holder.headerView = convertView.findViewById(R.id.include_cate_item_center_confirm);
			holder.leftPanel = convertView.findViewById(R.id.include_cycle_item_center_nineimage);
			holder.rightPanel = convertView.findViewById(R.id.include_cate_item_bottom);
			holder.divider = convertView.findViewById(R.id.include_cate_item_comment);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.cycle_usericon_iv);
			holder.icon.setOnClickListener(friendClickListener);
			
			holder.titleText = (TextView) convertView.findViewById(R.id.cycle_username_tv);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.cycle_delete_ibtn);
			holder.arrowIcon.setOnClickListener(deleteClickListener);
			
			holder.countText = (TextView) convertView.findViewById(R.id.cycle_more_tv);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.cate_date_tv);
			HorizontalSlideScrollView slideView = (HorizontalSlideScrollView) holder.itemRoot;
			slideView.setOverScrollMode(HorizontalSlideScrollView.OVER_SCROLL_NEVER);
			// Measured with unspecified specs to get the panel's natural width; 0 means not
			// measured yet.
			if(deleteWidth == 0){
				int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				View deleteView = convertView.findViewById(R.id.delete_rly);
				deleteView.measure(measureSpec, makeMeasureSpec);
				deleteWidth = deleteView.getMeasuredWidth();
			}
			// Each row gets deleteWidth and this adapter as its OnScrollOpen callback.
			slideView.setOnScrollStopListner(deleteWidth,this);
			
			convertView.findViewById(R.id.rlyt_main).setLayoutParams(itemLayoutParams);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.category_confirm_iv);
			holder.levelText = (TextView) convertView.findViewById(R.id.cycle_date_tv);
			holder.headIcon = (ImageView) convertView.findViewById(R.id.cate_answer_iv);
			initViewHolder(holder, convertView);
			convertView.setTag(holder);
		}else{
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// Hidden by default on each bind so that a recycled row never keeps the delete button of
		// an earlier entry.
		holder.arrowIcon.setVisibility(View.GONE);
		
		HookData data = (HookData) item.extraA;
		// The creator's own entries, and entries whose HookData has type 1, get the delete button
		// and the count, left, right and divider panels. Other entries get the header and the
		// subtitle date instead.
		if(BaseApp.getApplication().getAccountCode() == item.createCode || (data != null && data.type == 1)){
			holder.arrowIcon.setTag(item);
			holder.arrowIcon.setVisibility(View.VISIBLE);
			holder.headerView.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.countText.setVisibility(View.VISIBLE);
			holder.leftPanel.setVisibility(View.VISIBLE);
			holder.rightPanel.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
		}else{
			holder.headerView.setVisibility(View.VISIBLE);
			holder.subtitleText.setVisibility(View.VISIBLE);
			holder.countText.setVisibility(View.GONE);
			holder.leftPanel.setVisibility(View.GONE);
			holder.rightPanel.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		}
		// The avatar's tag carries the creator code that the shared FriendClickListener reads.
		holder.icon.setTag(item.createCode);
		// 填充数据
		CytanixApp.getInfoLoader().setIcon(holder.icon, item.createCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.titleText, item.createCode, 1.0f);
		holder.titleText.setOnClickListener(new EmptyClickListener(this));
		// data is passed even when null; the verify listener handles that case with a toast.
		holder.checkIcon.setOnClickListener(new VerifyClickListener(this,data, item));
		// The date is formatted from item.score and written to both date labels.
		String dateText = DateUtil.getChatDate(item.score);
		holder.subtitleText.setText(dateText);
		holder.levelText.setText(dateText);
		if (data != null) {
			// state is shown with a g suffix, so 12 becomes 12g.
			holder.countText.setText(data.state + "g");
		}
		bindCommentButton(holder.headIcon, item);
		bindItemData(holder, item, data,position);
		// 调用子项填充内容
		if (provider != null) {
			// The provider fills the layout-specific body last, after the shared fields are bound.
			provider.handleContentView(holder, position, item);
		}
		return convertView;
	}
	

	@Override
	public int getViewTypeCount() {
		// Equals the number of registered layouts, which is one after construction.
		return layoutTypes.size();
	}

	/**
	 * 切换到新的滑动控件时，将之前打开的控件滑回原位
	 */
	@Override
	public void handle(HorizontalSlideScrollView scrollView) {
		// Reporting the same row again does nothing. For a different row, the previous row is
		// scrolled back if it is open, and then the new row is tracked.
		if (this.scrollView != null) {
			if (this.scrollView == scrollView) {
				return;
			} else {
				if (this.scrollView.getScrollX() != 0) {
					this.scrollView.smoothScrollTo(0, 0);
				}
			}
		}
		this.scrollView = scrollView;
		
	}

}
