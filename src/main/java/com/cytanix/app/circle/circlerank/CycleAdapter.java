/*
 * Builds the rows of the ranking list from the inherited items list, using one of two layouts: an
 * image-and-text row with a grid of up to four thumbnails, or a link row for entries of type 1 or
 * 21. getView inflates a row or reuses a recycled one, keeping its views in a RankViewHolder on
 * the row's tag. It then calls bindItem to reset the row's slide-to-delete scroller and fills in
 * text, images, click listeners and date headers. Each row's scroller reports back through handle,
 * which keeps at most one row slid open by scrolling the previous one shut.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankFlags;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 圈子排行适配器
 *
 */
public class CycleAdapter extends RankAdapter implements HorizontalSlideScrollView.OnScrollOpen {
	/**
	 * Parameter types of setOverScrollMode, found once on the scroll view's superclass and reused
	 * for each later row; if no declared method matches, the field stays null and the search runs
	 * again on the next call.
	 */
	private Class<?>[] overScrollParamTypes;
	/**
	 * Scroller most recently reported through handle; null before any report and after release.
	 */
	private HorizontalSlideScrollView openedScrollView;

	/**
	 * Context from the constructor, used to inflate rows and format dates, and read by the click
	 * listeners to launch screens.
	 */
	Context context2;
	
	/**
	 * Width of the thumbnail grid: four imageSize cells plus twice a 2dp gap in pixels.
	 */
	private int gridWidth;
	//九宫格图片宽度
	int imageSize;
	/**
	 * Shared by link-row images and by NineImageAdapter cells: loading placeholder, memory cache
	 * and subsampled decoding.
	 */
	DisplayImageOptions imageOptions;

	public CycleAdapter(Context context) {
		super(context);
		this.context2 = context;
		
		// Integer division runs left to right, so a 1080px screen gives 1080*3=3240, /4=810,
		// /4=202, and gridWidth becomes 808 plus 2*dip2px(2).
		imageSize = DeviceUtil.getScreenWidth() * 3 / 4 / 4;// 图片宽度
		gridWidth = (int)(imageSize * 4 + DeviceUtil.dip2px(2) * 2);
		imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_image_loading)
			.cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();
	}

	/**
	 * Calls setOverScrollMode on the scroller reflectively through its superclass, with the
	 * overscroll-never mode. Any reflective failure is printed and swallowed, so binding the row
	 * goes on.
	 */
	private void setOverScrollNever(HorizontalSlideScrollView scrollView) {
		try {
			Class<?> superClass = scrollView.getClass().getSuperclass();
			if (overScrollParamTypes == null) {
				Method[] methods = superClass.getDeclaredMethods();
				for (int i = 0; i < methods.length; i++) {
					// When several declared methods share this name, the last one found sets the
					// parameter types.
					if (methods[i].getName().equals("setOverScrollMode")) {
						overScrollParamTypes = methods[i].getParameterTypes();
					}
				}
			}
			Method setOverScrollMode = superClass.getMethod("setOverScrollMode", overScrollParamTypes);
			setOverScrollMode.invoke(scrollView, View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets per-row state for a recycled view before the new entry is shown. It scrolls the
	 * slider back to its start and shows the delete button only when the current account created
	 * the entry. It also fixes the button's width at 72dp and registers this adapter as the
	 * scroller's open callback.
	 */
	private void bindItem(final RankViewHolder holder, RankEntry item) {
		holder.scrollView.smoothScrollTo(0, 0);
		this.setOverScrollNever(holder.scrollView);
		// Hidden first, so that a recycled row never keeps a button that was shown for an entry
		// belonging to another creator.
		holder.deleteButton.setVisibility(View.GONE);
		if (BaseApp.getApplication().getAccountCode() == item.createCode) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		}

		int deleteWidth = (int) DeviceUtil.dip2px(72);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.deleteButton.getLayoutParams();
		lp.width = deleteWidth;
		holder.deleteButton.setLayoutParams(lp);

		holder.deleteButton.setOnClickListener(new RankDeleteClickListener(this, item));

		// The first argument is 144dp in pixels, twice the delete button's width.
		holder.scrollView.setOnScrollStopListner(deleteWidth * 2, this);
	}

	@Override
	public void release() {
		// Dropped here so the adapter holds no row view once released.
		openedScrollView = null;
		super.release();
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
		// Types 1 and 21 share the link layout; every other type, including ones not handled in
		// getView, maps to the image-and-text layout.
		if (items.get(position).type == 1 || items.get(position).type == 21) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns, so the list keeps a separate recycle
		// pool for each layout.
		return 2;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		RankEntry item = items.get(position);
		int type = getItemViewType(position);
		final RankViewHolder holder;
		// A recycled view comes from the pool for the same view type, so its holder already has
		// the fields this type needs.
		if (convert == null) {
			holder = new RankViewHolder(this);
			if (type == 0) {
				convert = View.inflate(context2, R.layout.listitem_cycle_person, null);
				holder.imageGrid = (MeasureGridView) convert.findViewById(R.id.cycle_item_moreimage_gv);
				holder.moreCountView = (TextView) convert.findViewById(R.id.cycle_item_moreimage_tv);
				
				// Fixing the grid at gridWidth leaves room for exactly four imageSize cells.
				ViewGroup.LayoutParams imageParams = holder.imageGrid.getLayoutParams();
				imageParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				imageParams.width = gridWidth;
				holder.imageGrid.setLayoutParams(imageParams);
				
				holder.imageAdapter = new NineImageAdapter(this, context2);
				holder.imageGrid.setAdapter(holder.imageAdapter);
			} else if (type == 1) {
				convert = View.inflate(context2, R.layout.listitem_cycle_person_url, null);
				holder.urlText = (TextView) convert.findViewById(R.id.cycle_url_tv);
				holder.urlImage = (ImageView) convert.findViewById(R.id.cycle_url_iv);
				holder.urlContainer = (RelativeLayout) convert.findViewById(R.id.cycle_url_rl);
			}
			// 左
			holder.personLayout = (LinearLayout) convert.findViewById(R.id.cycle_person_llyt);
			// 正文内容
			holder.contentView = (TextView) convert.findViewById(R.id.cycle_content_tv);
			holder.dateView = (TextView) convert.findViewById(R.id.cycle_date_tv);
			holder.timeView = (TextView) convert.findViewById(R.id.cycle_time_tv);
			holder.deleteButton = (ImageView) convert.findViewById(R.id.cycle_delete_ibtn);
			holder.contentLayout = (LinearLayout) convert.findViewById(R.id.cycle_content_rlly);
			holder.locationView = (TextView) convert.findViewById(R.id.cycle_location_tv);
			holder.scrollView = (HorizontalSlideScrollView) convert.findViewById(R.id.sv);
			
			// The content block alone is set to the full screen width, and the delete button sits
			// after it inside the horizontal scroller.
			LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
			contentParams.width = DeviceUtil.getScreenWidth();
			holder.contentLayout.setLayoutParams(contentParams);
			
			convert.setTag(holder);
		} else {
			holder = (RankViewHolder) convert.getTag();
		}

		bindItem(holder, item);

		// Reset on every bind so a recycled row doesn't keep the previous entry's location text.
		holder.locationView.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(item.text)) {
			holder.locationView.setVisibility(View.VISIBLE);
			holder.locationView.setText(item.text);
		}

		if (type == 0) {// 图文
			holder.contentView.setVisibility(View.GONE);
			// Image-and-text rows are cast to RankBroadcast, and their content goes through
			// store.toExpressionText before display.
			if (!TextUtils.isEmpty(((RankBroadcast) item).content)) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(store.toExpressionText((CharSequence) ((RankBroadcast) item).content));
			}

			int flagSize = item.flagItems.size();
			if (flagSize > 0) {
				ArrayList<ChatBaseData> paths = new ArrayList<ChatBaseData>();// 已图片类型转换
				// With 6 flags, count is 4 and moreCountView shows "6", which is the total, not
				// the remainder.
				final int count = flagSize > 4 ? 4 : flagSize;// 九宫格显示个数
				for (int i = 0; i < count; i++) {
					RankFlags flag = item.flagItems.get(i);

					// Each flag becomes a ChatBaseData carrying the flag's bytes, the entry's
					// rawTime as key and its creator code. roomKey is 1 when flag.visible is set,
					// otherwise 2 when flag.pinned is set, otherwise 0.
					ChatBaseData chat = new ChatBaseData();
					chat.itemBytes = flag.data;
					chat.itemKey = item.rawTime;
					chat.itemExtraA = item.createCode;
					chat.itemExtraB = 1L;
					chat.itemFlagB = 0;
					chat.itemFlagA = 0;
					chat.isLocked = flag.visible;
					chat.isHidden = flag.pinned;
					chat.roomKey = chat.isLocked ? 1L : (chat.isHidden ? 2 : 0);
					paths.add(chat);
				}

				holder.moreCountView.setVisibility(View.GONE);
				if (flagSize > count) {//显示更多前面几个位置都显示图片
					holder.moreCountView.setVisibility(View.VISIBLE);
					holder.moreCountView.setText("" + flagSize);
				}

				holder.imageGrid.setVisibility(View.VISIBLE);
				holder.imageAdapter.setData(paths);
				holder.imageGrid.setImageNumColumns(4);
				holder.imageAdapter.refresh();
				// The listener gets the same paths list the grid was filled from, so a tapped
				// cell's position indexes into it.
				holder.imageGrid.setOnItemClickListener(new ImageItemClickListener(this, paths, item.createCode));
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}
		} else if (type == 1) {// 链接
			RankQrEntry qrItem = (RankQrEntry) item;
			// Paper link: the title and icon are loaded from qrTime and qrCode, and the location
			// and content views are hidden whatever their data.
			if (qrItem.type == 21) {
				CytanixApp.getInfoLoader().setPaperTitle(holder.urlText, holder.urlImage, ((RankQrEntry) item).qrTime, ((RankQrEntry) item).qrCode);
				holder.urlContainer.setOnClickListener(new PaperClickListener(this, (RankQrEntry) item));

				holder.locationView.setVisibility(View.GONE);
				holder.contentView.setVisibility(View.GONE);
			} else if (qrItem.type == 1) {
				holder.contentView.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(((RankQrEntry) item).title)) {
					holder.contentView.setVisibility(View.VISIBLE);
					holder.contentView.setText(((RankQrEntry) item).title);
				}
				
				// A non-null result holds the paper code at index 0 and its time at index 1. The
				// code number is shown first, then setPaperTitle is called. Otherwise the local
				// file at qrPath is shown with qrName. In both cases a click opens qrText in the
				// web view.
				final long[] paperCodes = ChatMessageHelper.parsePaperCodes(qrItem.qrText);
				if (paperCodes != null) {
					final long paperTime = paperCodes[1];
					final long paperCode = paperCodes[0];
					holder.urlText.setText("" + paperCode);
					CytanixApp.getInfoLoader().setPaperTitle(holder.urlText, holder.urlImage, paperTime, paperCode);
				} else {
					ImageLoader.getInstance().displayImage("file://" + ((RankQrEntry) item).qrPath,
							holder.urlImage, imageOptions, new SimpleImageLoadingListener());
					holder.urlText.setText(((RankQrEntry) item).qrName);
				}
				
				String url = ((RankQrEntry) item).qrText;
				holder.urlContainer.setOnClickListener(new UrlClickListener(this, url));
			}
		}
		holder.personLayout.setOnClickListener(new RankDetailClickListener(this, item));

		// Entries are grouped by day: score is in seconds, multiplied by 1000 to get milliseconds.
		// The header is hidden when the previous entry formats to the same cycle date. Position 0
		// has no previous entry, so it always shows its header.
		Spannable preCycleDate = null;
		if (position > 0) {// 前一个时间
			String preStrDate = DateUtil.getStrDate(items.get(position - 1).score * 1000L);
			preCycleDate = DateUtil.getCycleDate(context2, preStrDate);
		}

		String currentStrDate = DateUtil.getStrDate(item.score * 1000L);
		// The date and time views are set only when the score formats to a non-empty string.
		if (!TextUtils.isEmpty(currentStrDate)) {
			Spannable currentCycleDate = DateUtil.getCycleDate(context2, currentStrDate);
			// 日期显示
			if (preCycleDate != null && currentCycleDate.toString().equals(preCycleDate.toString())) {
				holder.dateView.setVisibility(View.GONE);
			} else {
				holder.dateView.setVisibility(View.VISIBLE);
				holder.dateView.setText(currentCycleDate);
			}
			// 时间显示
			holder.timeView.setText(DateUtil.getCycleTime(context2, currentStrDate));// 时间
		}

		return convert;
	}

	@Override
	public void handle(HorizontalSlideScrollView sView) {
		// Reporting the already-open scroller again changes nothing; otherwise the previous one is
		// scrolled back to 0 only if it is scrolled, and the new one is recorded.
		if (openedScrollView != null) {
			if (openedScrollView == sView) {
				return;
			} else {
				if (openedScrollView.getScrollX() != 0) {
					openedScrollView.smoothScrollTo(0, 0);
				}
			}
		}
		openedScrollView = sView;
	}

}
