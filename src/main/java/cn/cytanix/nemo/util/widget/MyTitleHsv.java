/*
 * Builds a horizontal title strip whose items are as wide as their own text, which the user cannot
 * drag. Selecting a title restyles it and scrolls by the distance between the two titles' centres.
 * initDatas measures each title into mTitlesWidth, then lays out iLen-1 head spacers, the iLen
 * titles and iLen-1 tail spacers, all mirrored in mViews. onClick and smoothScrollByPos get the
 * scroll distance from needToMove and update mIndex, the mViews index of the selected title;
 * setChange can stop taps from changing the selection.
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
 * [MyTitleHsv]
 * Description : 按文字宽度排列item的横向标题栏，首尾补空白item，点击后滚动到选中项
 */

public class MyTitleHsv extends HorizontalScrollView implements View.OnClickListener {
	private LinearLayout mContainer;
	private ArrayList<View> mViews;
	/**
	 * When false, taps still reach the listener but selection, styling and scroll stay unchanged.
	 */
	boolean mIsChange = true;//是否保持交互
	private AdapterView.OnItemClickListener mOnItemClickListener;
	private int mIndex;//用户点击item的索引
	private SparseIntArray mTitles;
	private int iLen;
	private int pading;
	private int mTxtSpSize, iNorColor, iSelectColor;
	/**
	 * Width of each title at the selected size, keyed by title index; it also sizes the spacers.
	 */
	private SparseIntArray mTitlesWidth;
	/**
	 * mWhidth is the width onMeasure reports, summed from title and head spacer widths;
	 * mChildHeight is the shared item height and also marks initialisation.
	 */
	private int mClildWidethX, mChildHeight, mWhidth;


	public MyTitleHsv(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MyTitleHsv(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyTitleHsv(Context context) {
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
		mTitlesWidth = new SparseIntArray();
	}

	/**
	 * Measures every title at 1.2 times the size so each item fits its selected state; iLen and
	 * mTitles must already be set.
	 */
	private void initDisplay(int textSize) {

		for (int i = 0; i < iLen; i++) {
			TextView txt = new TextView(getContext());
			txt.setText(mTitles.get(i));
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 1.2f);
			txt.setPadding(pading, 5, pading, 5);
			txt.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			// Height is taken from the first title only and used for every item.
			if (mChildHeight == 0) {
				mChildHeight = txt.getMeasuredHeight();
			}

			mTitlesWidth.put(i, txt.getMeasuredWidth());

			mWhidth = mWhidth + txt.getMeasuredWidth();
		}

	}

	/**
	 * 添加指定数量的不可见空item，bf为true时添加在头部，否则添加在尾部
	 */
	private void needToAddEmpty(int iLen, boolean bf) {
		// The iLen parameter hides the field; initDatas passes the title count minus one. With
		// three titles, head spacers get the widths of titles 2 then 1, and both tail spacers get
		// the width of title 2.
		for (int i = 0; i < iLen; i++) {
			TextView txt = new TextView(getContext());
			txt.setText("");
			txt.setVisibility(View.INVISIBLE);
			mContainer.addView(txt);
			mViews.add(txt);
			ViewGroup.LayoutParams paramsFist = txt
					.getLayoutParams();
			if (bf) {//添加头
				paramsFist.width = mTitlesWidth.get(iLen - i);
				// Only head spacers add to mWhidth, so the reported width is all titles plus the
				// head spacers.
				mWhidth = mWhidth + mTitlesWidth.get(iLen - i);
			} else {//添加尾
				paramsFist.width = mTitlesWidth.get(iLen);
			}
			paramsFist.height = mChildHeight;
			txt.setLayoutParams(paramsFist);
		}
	}

	public void setChange(boolean be) {
		mIsChange = be;
	}

	/**
	 * mTitles must map keys 0 to size-1 to string resource ids; firstTitleRes is not read. Order
	 * matters: iLen is set before initDisplay, which fills mTitlesWidth before needToAddEmpty
	 * reads it.
	 */
	public void initDatas(SparseIntArray mTitles, int textSize, int norColor, int selectColor, int firstTitleRes, int padding) {
		this.pading = padding;
		this.iNorColor = norColor;
		this.iSelectColor = selectColor;
		this.mTitles = mTitles;
		this.mTxtSpSize = textSize;

		iLen = mTitles.size();
		// View index iLen - 1 is title 0, which starts in the selected style below.
		mIndex = iLen - 1;
		initDisplay(textSize);
		needToAddEmpty(iLen - 1, true);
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
			txt.setOnClickListener(this);
			mContainer.addView(txt);
			mViews.add(txt);
			ViewGroup.LayoutParams paramsFist = txt
					.getLayoutParams();
			paramsFist.width = mTitlesWidth.get(i);
			paramsFist.height = mChildHeight;
			txt.setLayoutParams(paramsFist);
			txt.setGravity(Gravity.CENTER);
		}

		needToAddEmpty(iLen - 1, false);
	}

	/**
	 * 计算从当前项滚动到pos所需的偏移量
	 */
	private int needToMove(int pos) {
		// Sums from the current view index to pos: half the width of each end item plus the full
		// width of every item between, i.e. centre to centre. (index + 1) % iLen turns a title's
		// view index into its key. Example with three titles, view 2 (title 0) to view 4 (title
		// 2): w0/2 + w1 + w2/2. The result is positive and callers pick the sign; halves round
		// down.
		int distance = 0;
		int index = 0;
		if (pos > mIndex) {
			for (index = mIndex; index < pos + 1; index++) {
				if (index == mIndex || index == pos) {
					distance = distance + (mTitlesWidth.get((index + 1) % iLen) / 2);
				} else {
					distance = distance + (mTitlesWidth.get((index + 1) % iLen));
				}
			}
		} else {
			for (index = pos; index < mIndex + 1; index++) {
				if (index == mIndex || index == pos) {
					distance = distance + (mTitlesWidth.get((index + 1) % iLen) / 2);
				} else {
					distance = distance + (mTitlesWidth.get((index + 1) % iLen));
				}
			}
		}
		return distance;
	}

	/**
	 * 如何处理点击事件
	 */
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			int pos = mViews.indexOf(v);
			if (pos != mIndex) {
				//不是当前项
				if (mIsChange) {//是否保持交互
					//原选中项恢复正常样式
					((TextView) mViews.get(mIndex)).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize);
					((TextView) mViews.get(mIndex)).setTextColor(iNorColor);
					//此时点击的item设置为选中样式
					((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize * 1.2f);
					((TextView) v).setTextColor(iSelectColor);
					//需要偏移的像素
					if (pos > mIndex) {
						smoothScrollBy(needToMove(pos), 0);
					} else {
						smoothScrollBy(-needToMove(pos), 0);
					}
					mIndex = pos;//将点击项设置为当前项
				}
				// Reports the title key: view index iLen - 1 + i gives i, e.g. view 4 of three
				// titles gives 2.
				mOnItemClickListener.onItemClick(null, v, (pos + 1) % iLen, (pos + 1) % iLen);
			}
		}

	}

	/**
	 * Neither intercepting nor consuming touches means the strip cannot be dragged; titles still
	 * get their clicks and scrolling happens only through smoothScrollBy.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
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
		// i is a title key converted to its view index; the click runs through onClick, so it
		// needs a listener and a title other than the selected one.
		mViews.get(iLen + i - 1).performClick();
	}

	/**
	 * Moves the selection from code; pos is a view index like mIndex, not a title key. Unlike
	 * onClick it ignores mIsChange and does not call the listener.
	 */
	public void smoothScrollByPos(int pos) {
		for (int i = 0; i < mViews.size(); i++) {
			View view = mViews.get(i);
			// Only the old selection and pos are restyled; other items keep their style.
			if (i == mIndex && i != pos) {//当前项设置正常样式
				((TextView) mViews.get(mIndex)).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize);
				((TextView) mViews.get(mIndex)).setTextColor(iNorColor);
			} else if (i == pos) {
				//设置为选中样式
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTxtSpSize * 1.2f);
				((TextView) view).setTextColor(iSelectColor);
			}
		}
		//需要偏移的像素
		if (pos > mIndex) {
			smoothScrollBy(needToMove(pos), 0);
		} else {
			smoothScrollBy(-needToMove(pos), 0);

		}
		mIndex = pos;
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
		// Before initDatas the height is zero, so the default measurement applies.
		if (mChildHeight == 0) {//当别的地方调用时导致未初始化时默认行为
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(mWhidth, mChildHeight);
		}
	}
}
