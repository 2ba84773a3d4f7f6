/*
 * Builds a horizontal strip of equal-width text items that the user cannot drag. Tapping an item
 * restyles it as selected and scrolls the strip by whole item widths. initDatas must run once
 * before use: it measures one title to fix the shared item size, then fills the inner LinearLayout
 * with iLen-1 invisible spacers, the iLen titles and iLen-1 more spacers, recording each child in
 * mViews. onClick, setClickItem and onMeasure all rely on that layout and on mIndex, the mViews
 * index of the selected title.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * [MyHsvForCategory]
 * Description : 等宽item的横向分类栏，首尾补空白item，点击后滚动到选中项
 */

public class MyHsvForCategory extends HorizontalScrollView implements View.OnClickListener {
	private LinearLayout mContainer;
	/**
	 * Every child of mContainer in insertion order; title i sits at index iLen - 1 + i, and
	 * onClick finds a tapped item here with indexOf.
	 */
	private ArrayList<View> mViews;
	private AdapterView.OnItemClickListener mOnItemClickListener;
	private int mClildWidethX;
	private int mIndex;//用户点击item的索引
	private SparseIntArray mTitles;
	private int iLen;
	private int pading;
	private int mTxtSpSize, iNorColor, iSelectColor;
	/**
	 * Shared size of every item, measured once in initDisplay; zero means not yet initialised,
	 * which onMeasure checks.
	 */
	private int mChildWidth, mChildHeight;


	public MyHsvForCategory(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MyHsvForCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyHsvForCategory(Context context) {
		super(context);
		init();
	}

	private void init() {
		mContainer = new LinearLayout(getContext());
		mContainer.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		mContainer.setGravity(Gravity.CENTER_VERTICAL);
		addView(mContainer);
		mViews = new ArrayList<View>();
		mTitles = new SparseIntArray();
	}

	/**
	 * Measures a throwaway TextView at 1.2 times the text size, the selected size, so every item
	 * fits its enlarged selected state; the view is never added to the layout.
	 */
	private void initDisplay(int strRes, int textSize) {
		//用指定的文字测量item的宽高
		TextView txt = new TextView(getContext());
		txt.setPadding(pading, 5, pading, 5);
		txt.setText(strRes);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 1.2f);
		txt.setVisibility(View.INVISIBLE);
		// Only the first call sets the size, so a later initDatas with other text keeps the old
		// width and height.
		if (mChildWidth == 0) {//未初始化过
			txt.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			mChildWidth = txt.getMeasuredWidth();
			mChildHeight = txt.getMeasuredHeight();
		}
	}

	/**
	 * 添加指定数量的不可见空item，用于首尾留白
	 */
	private void needToAddEmpty(int iLen) {
		for (int i = 0; i < iLen; i++) {
			TextView txt = new TextView(getContext());
			txt.setPadding(pading, 5, pading, 5);
			txt.setText("");
			txt.setVisibility(View.INVISIBLE);
			mContainer.addView(txt);
			mViews.add(txt);
			// Layout params exist only once the view is added, so the size is applied after
			// addView.
			ViewGroup.LayoutParams paramsFist = txt
					.getLayoutParams();
			paramsFist.width = mChildWidth;
			paramsFist.height = mChildHeight;
			txt.setLayoutParams(paramsFist);
		}
	}

	/**
	 * mTitles must map keys 0 to size-1 to string resource ids, since titles are read with get(i);
	 * firstTitleRes is a key into it, not a resource id. The method only appends children.
	 */
	public void initDatas(SparseIntArray mTitles, int textSize, int norColor, int selectColor, int firstTitleRes, int padding) {
		this.pading = padding;
		this.iNorColor = norColor;
		this.iSelectColor = selectColor;
		this.mTitles = mTitles;
		this.mTxtSpSize = textSize;

		initDisplay(this.mTitles.get(firstTitleRes), textSize);

		iLen = mTitles.size();
		// Title 0 sits after the iLen - 1 leading spacers, so it starts as the selected item and
		// is styled that way below.
		mIndex = iLen - 1;

		needToAddEmpty(iLen - 1);

		for (int i = 0; i < iLen; i++) {
			TextView txt = new TextView(getContext());
			txt.setText(mTitles.get(i));
			if (i == 0) {
				txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize * 1.2f);
				txt.setTextColor(iSelectColor);
			} else {
				txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				txt.setTextColor(iNorColor);
			}
			txt.setPadding(pading, 5, pading, 5);
			txt.setOnClickListener(this);
			mContainer.addView(txt);
			mViews.add(txt);
			ViewGroup.LayoutParams paramsFist = txt
					.getLayoutParams();
			paramsFist.width = mChildWidth;
			paramsFist.height = mChildHeight;
			txt.setLayoutParams(paramsFist);
			txt.setGravity(Gravity.CENTER);
		}

		// Example with three titles: views 0 and 1 are spacers, 2 to 4 are titles 0 to 2, and 5
		// and 6 are spacers.
		needToAddEmpty(iLen - 1);
	}

	/**
	 * 如何处理点击事件
	 */
	@Override
	public void onClick(View v) {
		// Without a listener a tap changes nothing, not even the selection.
		if (mOnItemClickListener != null) {
			int pos = mViews.indexOf(v);
			if (pos != mIndex) {//不是当前项
				// Because all items share mChildWidth, the step count times that width is the
				// scroll in pixels, e.g. from index 2 to 4 with 100 px items scrolls 200 px right.
				int num = Math.abs(pos - mIndex);
				//原选中项恢复正常样式
				((TextView) mViews.get(mIndex)).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize);
				((TextView) mViews.get(mIndex)).setTextColor(iNorColor);
				//此时点击的item设置为选中样式
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize * 1.2f);
				((TextView) v).setTextColor(iSelectColor);
				//需要偏移的像素
				if (pos > mIndex) {
					smoothScrollBy(num * mChildWidth, 0);
				} else {
					smoothScrollBy(-num * mChildWidth, 0);
				}
				mIndex = pos;//将点击项设置为当前项

				// Turns the view index back into the title key: pos = iLen - 1 + i gives (iLen +
				// i) % iLen = i, so view 4 of three titles reports 2. The parent argument is null.
				mOnItemClickListener.onItemClick(null, v, (pos + 1) % iLen, (pos + 1) % iLen);
			}
		}

	}

	/**
	 * Neither intercepting nor consuming touches means the strip never drags; items still get
	 * their clicks, and it moves only through smoothScrollBy.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {//拦截掉手动触动滚动
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public void setOnItemClickListener(
		AdapterView.OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public void setClickItem(int i) {
		// i is a title key converted to its view index; the click runs through onClick, so nothing
		// happens without a listener or when i is already selected.
		mViews.get(iLen + i - 1).performClick();
	}

	/**
	 * 如何测量已经自定义布局的长度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/**
		 * 计算item大小
		 */
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		/**
		 * 计算出layout大小
		 */
		if(mChildWidth == 0){//当别的地方调用时导致未初始化时默认行为
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else{
			int layoutWith = 0;
			// Width counts 2 * iLen - 1 items, e.g. 5 * mChildWidth for three titles; the height
			// is one item.
			layoutWith = mChildWidth * (iLen * 2 - 1);
			setMeasuredDimension(layoutWith, mChildHeight);
		}
	}
}
