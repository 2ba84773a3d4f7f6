/*
 * A ViewPager that shows one loading view per entry in pageUrls; subclasses supply the item view,
 * the URL list, page loading and a readiness check. loadPageUrls fills pendingUrls,
 * flushPendingUrls swaps them into pageUrls and refreshes the adapter, and then PageSelectRunnable
 * moves to pendingPage. dispatchTouchEvent shares horizontal drags with the current page's gesture
 * image view, and onTouchEvent splits long presses from taps. The adapter keeps a position-to-view
 * map so the listener, handler and runnables can reach the live page views.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.image.gesture.GestureController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsEasyImageUrlLayer<T> extends ViewPager implements GestureController {
	
	/** 页面url列表 */
	protected List<String> pageUrls;
	protected List<String> pendingUrls;
	/**
	 * The gap in pixels between pages, also used as an inset in the touch offset arithmetic of
	 * dispatchTouchEvent.
	 */
	protected final int pageMargin = 100;
	protected int screenWidth;
	/**
	 * Screen height minus the top of the visible window frame, e.g. 1920 - 60 = 1860; each new
	 * page's image view gets it as its container height.
	 */
	protected int visibleHeight;
	/**
	 * An ACTION_UP at least this many milliseconds after ACTION_DOWN, with no move between them,
	 * counts as a long press.
	 */
	protected final long longPressTimeout = 500;
	protected final long singleTapDelay = 300;

	private final String tag = "EasyImageUrlLayer";

	/**
	 * The Message.what value that PageHandler treats as "pending URLs are ready".
	 */
	protected final int pageLoadedMessage = 80001;

	protected EasyPageAdapter pageAdapter;
	protected OnPageChangeListener pageChangeListener;

	protected PageLoadThread loadThread = null;

	/**
	 * TapTimeoutRunnable picks resetFrame while this is below 2 and toggleZoom otherwise, then
	 * sets it back to 0.
	 */
	protected int clickCount = 0;
	protected float lastTouchX = 0;
	protected float downX, moveStartX;
	protected int lastRawX = 0;
	/**
	 * The page PageSelectRunnable selects after each flush of pending URLs.
	 */
	protected int pendingPage = 0;
	protected long touchDownTime;
	protected long touchUpTime;
	protected boolean isTap = true;
	/**
	 * Keeps a second tap from posting tapRunnable again before it has run; TapTimeoutRunnable
	 * clears it.
	 */
	protected boolean tapScheduled = false;
	protected boolean scrollEnabled = true;
	protected boolean multiTouch = false;
	/**
	 * Holds whether the previous event's child allowed parent intercept, so a move can detect the
	 * switch from false to true.
	 */
	protected boolean lastAtEdge = true;

	protected Handler handler = new PageHandler(this);
	private Runnable tapRunnable = new TapTimeoutRunnable(this);
	Runnable loadRunnable = new PageLoadRunnable(this);

	OnClickListener clickListener;

	public AbsEasyImageUrlLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initPager();
	}

	protected void initPager() {
		this.pageUrls = new ArrayList<String>();
		this.pendingUrls = new ArrayList<String>();
		this.pageAdapter = new EasyPageAdapter();
		this.pageChangeListener = new PageChangeListener(this);
		setOnPageChangeListener(pageChangeListener);
		setAdapter(pageAdapter);
		setPageMargin(pageMargin);

		int screenWidth = DeviceUtil.getScreenWidth();
		int screenHeight = DeviceUtil.getScreenHeight();
		Rect rect = new Rect();
		// visibleHeight is computed once here, from the frame reported at construction time.
		this.getRootView().getWindowVisibleDisplayFrame(rect);
		int visibleHeight = screenHeight - rect.top;

		this.visibleHeight = visibleHeight;
		this.screenWidth = screenWidth;
	}

	@Override
	public boolean toggleZoom() {
		// Does not zoom itself; it only reports whether the subclass considers the current page
		// ready.
		return isPageReady(getCurrentItem());
	}

	@Override
	public void setCanDrag(boolean canDrag) {
		scrollEnabled = canDrag;
	}

	@Override
	public boolean getCanDrag() {
		return scrollEnabled;
	}

	@Override
	public void resetFrame() {
		// Resetting the frame reloads the current page through the subclass's loadPage.
		this.loadPage(getCurrentItem());
	}

	public abstract AbsEasyImageLoadingView createItemView(Context ctx);

	protected void onPageChanged(int position) {
	}

	protected void onPageSettled() {
	}

	public void scheduleSelectPage() {
		// Posting, even with no delay, defers the selection until the current message, including
		// the adapter refresh in flushPendingUrls, has finished.
		handler.postDelayed(new PageSelectRunnable(this), 0);
	}

	public void setPageBitmap(int page, Bitmap bitmap, boolean large) {
		// Returns without effect when the page's view is not instantiated.
		AbsEasyImageLoadingView itemView = getItemView(page);
		if (itemView != null) {
			itemView.setImage(bitmap, large);
		}
	}

	public abstract void loadPage(int page);

	protected abstract void loadPageUrls();

	public abstract boolean isPageReady(int page);

	protected void flushPendingUrls() {
		// pageUrls must change before notifyDataSetChanged because getCount reads it; with
		// POSITION_NONE, every existing page is then rebuilt.
		pageUrls.clear();
		pageUrls.addAll(pendingUrls);
		pendingUrls.clear();
		pageAdapter.notifyDataSetChanged();
	}

	protected void addPendingUrl(String url) {
		this.pendingUrls.add(url);
	}

	public final AbsEasyImageLoadingView getItemView(int position) {
		int count = pageAdapter.getCount();
		AbsEasyImageLoadingView itemView = null;
		// Positions at or past the count give null, as do positions the adapter has not
		// instantiated.
		if (count > position) {
			itemView = pageAdapter.getItemView(position);
		}
		return itemView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		// With no pages, events go straight to the ViewPager; exceptions are logged and swallowed,
		// and false is returned.
		if (pageUrls.size() == 0) {
			try {
				ret = super.dispatchTouchEvent(ev);
			} catch (Exception e) {
				DebugUtil.printe("Exception", "Exception:" + e);
			}
		} else {
			boolean childFrameDrag = false;
			AbsEasyImageLoadingView itemView = getItemView(getCurrentItem());
			if (itemView != null) {
				childFrameDrag = itemView.imageView.getAllowParentIntercept();
			} else {
				childFrameDrag = true;
			}
			// When the page's image view refuses parent intercept, the pager is told not to
			// intercept, so the image can pan instead of the pager swiping.
			requestDisallowInterceptTouchEvent(!childFrameDrag);
			int action = ev.getAction();
			action = action & MotionEvent.ACTION_MASK;
			boolean skipped = false;
			lastTouchX = ev.getX();
			// Records the raw X at the moment the child starts allowing intercept mid-move; any
			// non-move event resets it to 0.
			if (childFrameDrag && !lastAtEdge && action == MotionEvent.ACTION_MOVE) {
				lastRawX = (int) ev.getRawX();
			}
			lastAtEdge = childFrameDrag;
			if (action != MotionEvent.ACTION_MOVE) {
				lastRawX = 0;
			}
			// Shifts the event so the pager sees the drag as starting at a page edge, e.g.
			// screenWidth 1080 and lastRawX 700 moving left give an offset of 1080 - 700 - 100 =
			// 280, while moving right gives -700 + 100 = -600.
			if (lastRawX != 0) {
				float dx = lastTouchX - moveStartX;
				if (dx > 0) {
					ev.offsetLocation(-lastRawX + pageMargin, 0);
				} else if (dx < 0) {
					ev.offsetLocation(screenWidth - lastRawX - pageMargin, 0);
				}
			}
			if (action == MotionEvent.ACTION_DOWN) {
				multiTouch = false;
				downX = ev.getX();
				skipped = false;
			} else if (action == MotionEvent.ACTION_MOVE) {
				// With scrolling disabled, a move is skipped when it reverses direction, e.g.
				// downX 100, moveStartX 150 and x 140 give 50 * -10 < 0.
				if (scrollEnabled || !((moveStartX - downX) * (lastTouchX - moveStartX) < 0)) {
					skipped = false;
				} else {
					skipped = true;
				}
			} else if (action == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
				multiTouch = true;
				skipped = false;
			} else {
				skipped = false;
			}
			// Skipped moves leave moveStartX alone, so direction keeps being measured from the
			// last accepted position.
			if (!skipped) {
				moveStartX = ev.getX();
			}
			// skipped can be true only when scrollEnabled is false, so only a reversing move
			// without multi-touch is dropped, and it returns false.
			if (multiTouch || scrollEnabled || !skipped) {
				try {
					ret = super.dispatchTouchEvent(ev);
				} catch (Exception e) {
					DebugUtil.printe("Exception", "Exception:" + e);
				}
			}
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		// The action is not masked here, so pointer actions carrying an index fall to default and
		// cancel the tap.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isTap = true;
			touchDownTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			isTap = false;
			break;
		case MotionEvent.ACTION_UP:
			touchUpTime = System.currentTimeMillis();
			long gap = touchUpTime - touchDownTime;
			// An unmoved press held for 500 ms or more calls toggleZoom; a shorter one posts
			// tapRunnable after 300 ms.
			if (isTap && gap >= longPressTimeout) {
				toggleZoom();
			} else if (isTap) {
				if (!tapScheduled) {
					tapScheduled = true;
					postDelayed(tapRunnable, singleTapDelay);
				}
			}
			break;
		default:
			isTap = false;
			break;
		}
		try {
			result = super.onTouchEvent(event);
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:" + e);
		}
		return result;
	}

	/**
	 * Page count follows pageUrls; getItemPosition's POSITION_NONE makes every
	 * notifyDataSetChanged destroy and re-create all pages.
	 */
	public class EasyPageAdapter extends PagerAdapter {

		/**
		 * Filled by instantiateItem and emptied by destroyItem, so it holds only the pages
		 * currently attached to the pager.
		 */
		private Map<Integer, AbsEasyImageLoadingView> loadingViews;

		public EasyPageAdapter() {
			this.loadingViews = new HashMap<Integer, AbsEasyImageLoadingView>();
		}

		@Override
		public int getCount() {
			return pageUrls.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View paramView, int paramInt) {
			AbsEasyImageLoadingView layout = createItemView(getContext());
			// Each new page starts in the loading state with no bitmap; the container size is set
			// only when both dimensions are positive.
			layout.setImage(null, false);
			if (visibleHeight > 0 && screenWidth > 0) {
				layout.imageView.setContainerHeight(visibleHeight);
				layout.imageView.setContainerWidth(screenWidth);
			}
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(layoutParams);
			// The gesture image view calls back into this layer's GestureController methods.
			layout.imageView.setController(AbsEasyImageUrlLayer.this);
			if (clickListener != null) {
				layout.setProgressClickListener(clickListener);
			}

			ViewPager viewPager = (ViewPager) paramView;
			viewPager.addView(layout);
			loadingViews.put(paramInt, layout);
			return layout;
		}

		@Override
		public boolean isViewFromObject(View paramView, Object paramObject) {
			return paramView == paramObject;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			AbsEasyImageLoadingView layout = (AbsEasyImageLoadingView) object;
			ImageView imageView = layout.imageView;
			if (imageView != null) {
				// The background must be null or a BitmapDrawable for this cast to succeed; a
				// bitmap that is still live is recycled.
				BitmapDrawable bd = (BitmapDrawable) imageView.getBackground();
				if (bd != null && bd.getBitmap() != null && !bd.getBitmap().isRecycled()) {
					bd.getBitmap().recycle();
				}
				imageView.destroyDrawingCache();
			}
			loadingViews.remove(position);
			((ViewPager) container).removeView(layout);
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager saves no adapter state.
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void setPrimaryItem(View container, int position, Object object) {
		}

		public AbsEasyImageLoadingView getItemView(int page) {
			return loadingViews.get(page);
		}
	}

}
