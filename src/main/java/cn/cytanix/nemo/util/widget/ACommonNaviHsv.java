/*
 * Builds a horizontally scrolling row of titled tabs with a sliding indicator for the selected
 * one. Callers pass titles and layout ids to build, and optionally background pairs and a gravity,
 * then call show, which sizes the items and inflates them into a LinearLayout. That row and the
 * indicator share a FrameLayout. A click recolours the old and new items, slides the indicator,
 * scrolls the new item into view and reports its position; mIndex holds the selected position
 * throughout.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import java.util.ArrayList;

public class ACommonNaviHsv extends HorizontalScrollView implements View.OnClickListener {
	/**
	 * Clicks are handled only while this is set; it receives a null parent and the item position
	 * as both position and id.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener; 
	int mIndex;
	
	private SparseArray<String> mTitles;
	private LinearLayout mContainer;
	private FrameLayout mAllContainer;
	/**
	 * Item views in title order; dividers are not added here, so an index in this list is the item
	 * position.
	 */
	private ArrayList<View> mViews;
	private View mMoveView;
	
	private int mMoveViewGravity = Gravity.BOTTOM;
	private int mItemWidth;
	private int mNorColor;
	private int mSelectColor;
	private int mNorItemBg;
	private int mSelectItemBg;
	private int mNorTxtBg;
	private int mSelectTxtBg;
	private int mScreenMaxShow;
	private int mItemViewId;
	private int mItemTxtId;
	private int mMoveViewId;
	private int mDiverId;
	
	public ACommonNaviHsv(Context context) {
		super(context);
		init();
	}

	public ACommonNaviHsv(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ACommonNaviHsv(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Creates the FrameLayout that is the scroll view's single child and puts the item row in it
	 * first, so the indicator added later draws above the row.
	 */
	private void init() {
		mContainer = new LinearLayout(getContext());
		mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		mContainer.setGravity(Gravity.CENTER_VERTICAL);
		
		mAllContainer = new FrameLayout(getContext());
		mAllContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mAllContainer);
		
		mAllContainer.addView(mContainer);
		
		mViews = new ArrayList<View>();
		mTitles = new SparseArray<String>();
		
		setHorizontalScrollBarEnabled(false);
	}
	
	/**
	 * Stores the settings that show will use without creating views; the colour arguments are
	 * colour resource ids. This overload leaves any earlier divider id in place.
	 */
	public void build(SparseArray<String> titles, int screenMaxShow, int selectIndex,
			int itemViewId, int itemTxtId, int moveViewId,
			int norcolor, int selectcolor) {
		mIndex = selectIndex;
		mTitles = titles;
		mNorColor = norcolor;
		mSelectColor = selectcolor;
		mScreenMaxShow = screenMaxShow;
		mItemViewId = itemViewId;
		mMoveViewId = moveViewId;
		mItemTxtId = itemTxtId;
	}
	
	public void build(SparseArray<String> titles, int screenMaxShow, int selectIndex,
			int itemViewId, int itemTxtId, int moveViewId, int diverId,
			int norcolor, int selectcolor) {
		mIndex = selectIndex;
		mTitles = titles;
		mNorColor = norcolor;
		mSelectColor = selectcolor;
		mScreenMaxShow = screenMaxShow;
		mItemViewId = itemViewId;
		mMoveViewId = moveViewId;
		mItemTxtId = itemTxtId;
		mDiverId = diverId;
	}
	
	/**
	 * Each pair applies only when both its normal and selected ids are non-zero; a zero in either
	 * turns that pair off.
	 */
	public void setBgResource(int norTvBg, int selectTvBg,
			int norIBg, int selectIBg) {
		mNorTxtBg = norTvBg;
		mSelectTxtBg = selectTvBg;
		mNorItemBg = norIBg;
		mSelectItemBg = selectIBg;
	}
	
	public void setMovingViewGravity(int gravity) {
		mMoveViewGravity = gravity;
	}
	
	/**
	 * 只能在build完之后调用
	 */
	public void show() {
		if (mTitles.size() == 0) {
			return;
		}
		if (mScreenMaxShow != 0) {
			if (mDiverId != 0) {
				// With dividers, the screen width minus one 1dp divider between each pair of items
				// is split evenly. For example, 1080 px at density 3 with 4 items gives (1080 -
				// 3*3)/4 = 267 px.
				mItemWidth = (int) (DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(1) * (mScreenMaxShow - 1)) / mScreenMaxShow;
			} else {
				mItemWidth = DeviceUtil.getScreenWidth() / mScreenMaxShow;
			}
		} else {
			// A screen count of 0 marks the items as wrap-content; buildItemView then replaces
			// this with the selected item's measured width for the indicator.
			mItemWidth = LayoutParams.MATCH_PARENT;
		}
		buildItemView();
		
	}
	
	public int getIndex() {
		return mIndex;
	}
	
	private void buildItemView() {
		int size = mTitles.size();
		
		mMoveView = LayoutInflater.from(getContext()).inflate(mMoveViewId, null); 
		
		
		mAllContainer.addView(mMoveView);
		
		if (mItemWidth == LayoutParams.MATCH_PARENT) {
			for (int i = 0; i < size; i++) {
				View v = LayoutInflater.from(getContext()).inflate(mItemViewId, this, false);
				TextView tv = (TextView) v.findViewById(mItemTxtId);
				tv.setText(mTitles.get(i));
				if (i == mIndex) {
					tv.setTextColor(getResources().getColor(mSelectColor));
					if (mNorTxtBg != 0 && mSelectTxtBg != 0) {
						tv.setBackgroundResource(mSelectTxtBg);
					}
					
					if (mNorItemBg != 0 && mSelectItemBg != 0) {
						v.setBackgroundResource(mSelectItemBg);
					}
					// Measured unconstrained so the indicator matches this item's natural width;
					// if mIndex matches no item position, mItemWidth stays MATCH_PARENT.
					v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));	 
					mItemWidth = v.getMeasuredWidth();
				} else {
					tv.setTextColor(getResources().getColor(mNorColor));
					if (mNorTxtBg != 0 && mSelectTxtBg != 0) {
						tv.setBackgroundResource(mNorTxtBg);
					}
					if (mNorItemBg != 0 && mSelectItemBg != 0) {
						v.setBackgroundResource(mNorItemBg);
					}
				}
				mViews.add(v);
				mContainer.addView(v);
				
				v.setOnClickListener(this);
				
				if (mDiverId != 0) {
					if (i != size - 1) {
						View diver = LayoutInflater.from(getContext()).inflate(mDiverId, null);
						mContainer.addView(diver);
					}
				}
				
			}
		} else {
		
			for (int i = 0; i < size; i++) {
				View v = LayoutInflater.from(getContext()).inflate(mItemViewId, null);
				TextView tv = (TextView) v.findViewById(mItemTxtId);
				tv.setText(mTitles.get(i));
				if (i == mIndex) {
					tv.setTextColor(getResources().getColor(mSelectColor));
					if (mNorTxtBg != 0 && mSelectTxtBg != 0) {
						tv.setBackgroundResource(mSelectTxtBg);
					}
					
					if (mNorItemBg != 0 && mSelectItemBg != 0) {
						v.setBackgroundResource(mSelectItemBg);
					}
				} else {
					tv.setTextColor(getResources().getColor(mNorColor));
					if (mNorTxtBg != 0 && mSelectTxtBg != 0) {
						tv.setBackgroundResource(mNorTxtBg);
					}
					if (mNorItemBg != 0 && mSelectItemBg != 0) {
						v.setBackgroundResource(mNorItemBg);
					}
				}
				mViews.add(v);
				mContainer.addView(v);
				
				// The params exist here because addView gave the parentless view default ones, so
				// this step must follow addView.
				ViewGroup.LayoutParams param = v.getLayoutParams();
				param.width = mItemWidth;
				v.setLayoutParams(param);
				
				v.setOnClickListener(this);
				
				if (mDiverId != 0) {
					if (i != size - 1) {
						View diver = LayoutInflater.from(getContext()).inflate(mDiverId, null);
						mContainer.addView(diver);
					}
				}
				
			}
		}
		LayoutParams slip = new LayoutParams(mItemWidth, LayoutParams.WRAP_CONTENT);
		slip.gravity = mMoveViewGravity;
		mMoveView.setLayoutParams(slip);
		// Posted so the first animation runs after layout, when item lefts are known; it slides
		// from item 0's left to the selected item's left.
		mMoveView.post(new Runnable() {
			@Override
			public void run() {
				startAnimation(0, mIndex);
			}
		});
	}
	
	/**
	 * This goes through onClick, so nothing changes unless a listener is set and index differs
	 * from the current selection.
	 */
	public void setClickItem(int index) {
		mViews.get(index).performClick();
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			int index = mViews.indexOf(v);
			// Tapping the selected item does nothing. Otherwise the old and new items swap colours
			// and backgrounds, and the listener is called last, so it sees mIndex already updated.
			if (index != mIndex) {
				((TextView) mViews.get(index).findViewById(mItemTxtId)).setTextColor(getResources().getColor(mSelectColor));
				((TextView) mViews.get(mIndex).findViewById(mItemTxtId)).setTextColor(getResources().getColor(mNorColor));
				if (mNorTxtBg != 0 && mSelectTxtBg != 0) {
					mViews.get(index).findViewById(mItemTxtId).setBackgroundResource(mSelectTxtBg);
					mViews.get(mIndex).findViewById(mItemTxtId).setBackgroundResource(mNorTxtBg);
				}
				if (mNorItemBg != 0 && mSelectItemBg != 0) {
					mViews.get(index).setBackgroundResource(mSelectItemBg);
					mViews.get(mIndex).setBackgroundResource(mNorItemBg);
				}
				startAnimation(mIndex, index);
				mIndex = index;
				flingToScreen(index);
				mOnItemClickListener.onItemClick(null, v, index, index);
			}
		}
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
	
	final void startAnimation(int fromIndex, int toIndex) {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(buildTranslateAnimation(fromIndex, toIndex));
		
		set.setInterpolator(new AccelerateDecelerateInterpolator());//加速器作用，起始和结尾变，中间变快
		// Fill-after keeps the indicator at the target offset once the 300 ms run ends. A view
		// animation does not move the view itself, so each run starts again from the left of the
		// from item.
		set.setFillAfter(true);
		set.setDuration(300);
		
		mMoveView.startAnimation(set);
		invalidate();
	}
	
	
	
	public void setFlingLink(float ratio) {
	}
	
	private void flingToScreen(int index) {
		// Positions are relative to the visible area. With scrollX 200, an item at left 150 gives
		// -50 and scrolls 50 px left; a positive overflow of the right edge scrolls right by that
		// amount.
		int left = getItemView(index).getLeft() - getScrollX();
		int right = getItemView(index).getRight() - getScrollX() - getWidth();
		
		if (left < 0) {
			smoothScrollBy(left, 0);
		}
		if (right > 0) {
			smoothScrollBy(right, 0);
		}
	}
	
	/**
	 * Moves along x from the left of the item at the first argument to the left of the item at the
	 * second; startAnimation passes its from index first.
	 */
	private Animation buildTranslateAnimation(int toxIndex, int fromxIndex) {
		return new TranslateAnimation(getItemView(toxIndex).getLeft(), getItemView(fromxIndex).getLeft(), 0, 0);
	}
	
	public void onDestory() {
		if (mTitles != null) {
			mTitles.clear();
		}
		if (mViews != null) {
			mViews.clear();
		}
	}
 
	private View getItemView(int index) {
		return mViews.get(index);
	}
	
}
