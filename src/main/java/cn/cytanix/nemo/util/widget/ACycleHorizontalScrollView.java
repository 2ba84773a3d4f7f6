/*
 * Shows a looping strip of title resources, three items wide, in which tapping a neighbour of the
 * selected item moves the selection one step. initDatas creates one view per title, keyed 0 to n-1
 * in mViews, and highlights key 1. Each click adds a view on the side it moved toward and drops
 * one from the far end. This keeps the keys contiguous from iFristIndex to iLastIndex, and titles
 * repeat by key modulo n. Dragging is disabled.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ACycleHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {
	private AdapterView.OnItemClickListener mOnItemClickListener; 
	
	private LinearLayout mContainer;
	private SparseArray<View> mViews;
	
	/**
	 * Key of the selected view; it starts at 1, the key that initDatas highlights.
	 */
	private int mIndex = 1;
	private SparseIntArray mTitles;
	private int mClildWidethX;
	private int mChildWidth;
	private int mChildHeight;
	
	private int iModel;
	private int iNorColor;
	private int iSelectColor;
	/**
	 * Keys of the leftmost and rightmost views; each click moves both by one in the same
	 * direction.
	 */
	private int iFristIndex;//偏移量
	private int iLastIndex;
	private int mTxtSpSize;
	private int iLastPage;
	/**
	 * Shift between a key and its title index: a view with key k shows title (k - iNeed) mod n,
	 * kept non-negative by adding n before the second modulo.
	 */
	private int iNeed;
	
	public ACycleHorizontalScrollView(Context context) {
		super(context);
		init();
	}

	public ACycleHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ACycleHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mContainer = new LinearLayout(getContext());
		mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		mContainer.setGravity(Gravity.CENTER_VERTICAL);
		
		addView(mContainer);
		
		mViews = new SparseArray<View>();
		mTitles = new SparseIntArray();
	}
	
	/**
	 * Measures a hidden copy of the selected title at the enlarged size so that every item is
	 * sized to fit it. Only the first call sets the size, and initDatas removes this view right
	 * after.
	 */
	private void initDisplay(int resId, int textsp) {
		TextView v = new TextView(getContext());
		v.setPadding(0, 5, 0, 5);
		v.setText(resId);
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsp * 1.2F);
		v.setVisibility(View.INVISIBLE);
		mContainer.addView(v);
		
		if (mChildWidth == 0) {
			v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));	 
			mChildWidth = v.getMeasuredWidth();
			mChildHeight = v.getMeasuredHeight();
		}
	}
	
	
	public void initDatas(SparseIntArray titles,int textsp,int norcolor, int selectcolor, int selectIndex,int iLastPage) {
		iNorColor = norcolor;
		iSelectColor = selectcolor;
		mTitles = titles;
		mTxtSpSize = textsp;
		this.iLastPage = iLastPage;
		// Example: 5 titles and iLastPage 3 give iNeed -2, so keys 0 to 4 show titles 2, 3, 4, 0,
		// 1, and key 1 shows the page passed in.
		iNeed = 1-this.iLastPage;
		iModel = mTitles.size();
		initDisplay(mTitles.get(selectIndex),textsp);
		mContainer.removeAllViews();
		for (int i = 0; i < iModel; i++) {
			TextView v = new TextView(getContext());
			v.setText(mTitles.get(((i - iNeed) % iModel + iModel) % iModel));
			if(i==1){
				v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsp * 1.2F);
				v.setTextColor(selectcolor);
			}else{
				v.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float) textsp);
				v.setTextColor(iNorColor);
			}
			
			v.setPadding(0, 5, 0, 5);
			v.setGravity(Gravity.CENTER);
			v.setOnClickListener(this);
			mContainer.addView(v);
			mViews.put(i, v);
			ViewGroup.LayoutParams param = v.getLayoutParams();
			param.width = mChildWidth;
			param.height = mChildHeight;
			v.setLayoutParams(param);
		}
		
		iLastIndex = mContainer.getChildCount() - 1;
		int index = mViews.indexOfValue(mContainer.getChildAt(0));
		iFristIndex = mViews.keyAt(index);
	}
	
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			int index = mViews.indexOfValue(v);
			index = mViews.keyAt(index);
			if (index != mIndex) {
				// The item reset is the key next to the tapped one on the side of mIndex, which is
				// the old selection when the tap is one step away.
				if (index > mIndex) {
					((TextView)mViews.get(index-1)).setTextSize(TypedValue.COMPLEX_UNIT_SP,
							(float) mTxtSpSize);
					((TextView)mViews.get(index-1)).setTextColor(iNorColor);
					((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP,
							mTxtSpSize * 1.2F);
					((TextView) v).setTextColor(iSelectColor);
					addRightView();
				} else {
					((TextView)mViews.get(index+1)).setTextSize(TypedValue.COMPLEX_UNIT_SP,
							(float) mTxtSpSize);
					((TextView)mViews.get(index+1)).setTextColor(iNorColor);
					((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP,
							mTxtSpSize * 1.2F);
					((TextView) v).setTextColor(iSelectColor);
					addLeftView();
				}
				mIndex = index;
				// Converts the key back to a title index for the listener; for example, key 2 with
				// iNeed -2 gives 4.
				iLastPage = (index - iNeed) % iModel;
				iLastPage = (iLastPage + iModel) % iModel;
				mOnItemClickListener.onItemClick(null, v, iLastPage, iLastPage);
				
			}
		}
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		mOnItemClickListener = listener;
	}
	private void addLeftView() {
		--iFristIndex;
		
		TextView v = new TextView(getContext());
		
		// Before the decrement, iLastIndex is n-1 above the old first key, so it has the same
		// title as the new first key. For example, with 5 titles, keys 0 to 4 and iNeed -2, key 4
		// and key -1 both show title 1.
		v.setText(mTitles.get(((iLastIndex-iNeed)%iModel+iModel)%iModel));
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float) mTxtSpSize);
		v.setTextColor(iNorColor);
		v.setPadding(0, 5, 0, 5);
		v.setGravity(Gravity.CENTER);
		v.setOnClickListener(this);
		mContainer.addView(v, 0);
		
		smoothScrollBy(-mChildWidth, 0);
		
		mViews.put(iFristIndex, v);
		ViewGroup.LayoutParams param = v.getLayoutParams();
		param.width = mChildWidth;
		param.height = mChildHeight;
		v.setLayoutParams(param);
		
		//删除最后一项
		mContainer.removeViewAt(mContainer.getChildCount() - 1);
		//从映射中移除最后一项
		mViews.remove(iLastIndex);
		--iLastIndex;
	}

	private void addRightView() {
		++iLastIndex;
		TextView v = new TextView(getContext());
		v.setText(mTitles.get(((iLastIndex-iNeed)%iModel+iModel)%iModel));
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float) (mTxtSpSize));
		v.setTextColor(iNorColor);
		v.setPadding(0, 5, 0, 5);
		v.setGravity(Gravity.CENTER);
		v.setOnClickListener(this);
		mContainer.addView(v);
		
		mViews.put(iLastIndex, v);
		ViewGroup.LayoutParams param = v.getLayoutParams();
		param.width = mChildWidth;
		param.height = mChildHeight;
		v.setLayoutParams(param);
		
		//删除第一项
		mContainer.removeViewAt(0);
		
		//从映射中移除第一项
		mViews.remove(iFristIndex);
		++iFristIndex;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Once a size is known, the view is exactly three items wide and one item tall.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		if (mChildWidth == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(mChildWidth * 3, mChildHeight);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every path returns false, and onTouchEvent also returns false, so the scroll view never
		// drags while taps still reach the item views.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			return false;
		case MotionEvent.ACTION_UP:
			break;
		}
		
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
	/**
	 * 改变非默认页面
	 * @param position
	 */
	public void setClickItem(int position) {
		
		// Moves one step toward position on each call by clicking the neighbouring key, and only
		// when a listener is set.
		if(iLastPage < position){
			if (mViews.get(mIndex+1) != null) {
				mViews.get(mIndex+1).performClick();
			}
		}else if(iLastPage > position){
			if (mViews.get(mIndex-1) != null) {
				mViews.get(mIndex-1).performClick();
			}
		}
	}

	/**
	 * 设置当前页面位置
	 * @param currentPage
	 */
	public void setCurrentPage(int currentPage) {
		// Stores the page that setClickItem compares against; no views change.
		iLastPage = currentPage;
	}
	
}
