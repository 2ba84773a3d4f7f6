/*
 * Draws each recommendation row from the shared list and lets rows slide sideways to show a delete
 * button. Row views are built once per recycled view and cached in a ViewHolder. Each bind re-tags
 * the row, action button and delete area with the current item, so the three click listeners can
 * act on it. The adapter also tracks the open slide row, closing it when another opens, when the
 * list's scroll state changes or before a delete.
 */
package com.cytanix.app.friend.add;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**给用户推荐好友的界面的适配器*/
@SuppressLint("ResourceAsColor")
public class RecommendAdapter extends BaseLetterAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {

	/**
	 * One listener of each kind is shared by every row; each finds its item through the tapped
	 * view's tag.
	 */
	private View.OnClickListener rowClickListener = new RowClickListener(this);
	private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	private View.OnClickListener addClickListener = new AddClickListener(this);

	// 滑动的按钮的宽度
	private int itemWidth;
	/**
	 * The slide row last reported open through handle; null until a row first opens.
	 */
	private HorizontalSlideScrollView openedView;

	public RecommendAdapter(CytanixActivity aActivity, Fragment aFragment, ArrayList<LetterMessage> dataList,
			LetterDataLoader aStore, LetterRequester aLoader, ViewGroup aListView) {
		super(aActivity);
		this.items = dataList;
		this.dataSource = aStore;
		this.loader = aLoader;
		this.listView = aListView;
		initLayout();
	}

	/** 给layout设置 滑动 支持 */
	private void bindSlideLayout(int position, View convertView, ViewGroup parent, ViewHolder vh) {
		// The cast requires the root view of listitem_friend_recommend to be a
		// HorizontalSlideScrollView.
		final HorizontalSlideScrollView hssv = (HorizontalSlideScrollView) convertView;
		hssv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// 为item 设置滑动时,删除按钮的显示
		if (itemWidth == 0) {
			// Measured with UNSPECIFIED specs only once, on the first inflated row; that width is
			// then reused as the slide distance for every row.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			// 这个区域是他的宽度--每个itemWidth如果不同,可能会有bug
			vh.deleteView.measure(w, h);
			itemWidth = vh.deleteView.getMeasuredWidth();
		}
		// Passes the slide width and this adapter as the row's OnScrollOpen receiver, which
		// reports an opened row through handle.
		hssv.setOnScrollStopListner(itemWidth, RecommendAdapter.this);

		vh.contentLayout.setLayoutParams(itemParams);
	}

	/** 设置 同意 样式 */
	private void setAgreedStyle(TextView addView) {
		addView.setText(R.string.friend_recommend_agree);
		addView.setTextColor(addView.getResources().getColor(R.color.white));
		addView.setBackgroundResource(R.drawable.btn_invite_item_bg);
	}

	private void setStatusStyle(TextView addView, String text) {
		// 设置按钮的样式
		ViewGroup.LayoutParams layoutParams = addView.getLayoutParams();
		// Only this style changes the button width, setting it to fit the status text.
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		addView.setLayoutParams(layoutParams);
		addView.setText(text);
		addView.setTextColor(addView.getResources().getColor(R.color.common_item_text_value_color));
		addView.setBackgroundResource(R.color.white);
	}

	/** 设置 添加 样式 */
	private void setAddStyle(TextView addView) {
		addView.setText(R.string.friend_recommend_add);
		// ARGB literal with a fully opaque alpha byte.
		addView.setTextColor(0xff16a8ef);
		addView.setBackgroundResource(R.drawable.btn_recommend_item_bg);
	}

	@Override
	public void resetScroll() {
		// Only the last-opened row is tracked, so only it is closed; a row already at scroll 0 is
		// left alone.
		if (openedView != null) {
			if (openedView.getScrollX() != 0) {
				openedView.smoothScrollTo(0, 0);
			}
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
		// Ids are positions, so an item's id changes when rows above it are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Listeners and slide setup are attached only when a row view is first inflated; recycled
		// views reuse them through the ViewHolder in the root's tag.
		if (null == convertView) {
			vh = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_friend_recommend, parent, false);
			vh.contentLayout = (RelativeLayout) convertView.findViewById(R.id.friend_recommend_rlyt);
			vh.contentLayout.setOnClickListener(rowClickListener);
			// 头像
			vh.headView = (ImageView) convertView.findViewById(R.id.friend_recommend_head_iv);
			// 昵称
			vh.nameView = (TextView) convertView.findViewById(R.id.friend_recommend_name_tv);
			// 内容
			vh.contentView = (TextView) convertView.findViewById(R.id.friend_recommend_content_tv);
			// 状态
			vh.actionView = (TextView) convertView.findViewById(R.id.friend_recommend_add_tv);
			vh.actionView.setOnClickListener(addClickListener);

			vh.deleteView = convertView.findViewById(R.id.friend_recommend_delete_rlyt);
			vh.deleteView.setOnClickListener(deleteClickListener);

			bindSlideLayout(position, convertView, parent, vh);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		LetterMessage letterMessage = items.get(position);
		// Tags are reset on every bind because recycled views still carry the previous item's
		// tags; the delete area gets only the code, boxed to the Long that DeleteClickListener
		// expects.
		vh.contentLayout.setTag(letterMessage);
		vh.actionView.setTag(letterMessage);
		vh.deleteView.setTag(letterMessage.code);

		CytanixApp.getInfoLoader().setIcon(vh.headView, letterMessage.code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(vh.nameView, letterMessage.code, 1.0F);

		// codeType 1 rows show "已同意" in state 0 and the agree button otherwise; other rows show
		// the add button in state 0 and "等待验证" otherwise, e.g. codeType 4 with state 1 shows
		// waiting.
		if (letterMessage.codeType == 1) {// 好友
			if (letterMessage.state == 0) {
				setStatusStyle(vh.actionView, "已同意");
			} else {
				setAgreedStyle(vh.actionView);
			}
			vh.contentView.setText(letterMessage.message);
		} else {// 通讯录
			if (letterMessage.state == 0) {
				setAddStyle(vh.actionView);
			} else {
				setStatusStyle(vh.actionView, "等待验证");
			}
			if (DataUtil.isEmpty(letterMessage.message)) {
				vh.contentView.setText("手机联系人");
			} else {
				vh.contentView.setText(letterMessage.message);
			}
		}
		return convertView;
	}

	@Override
	public void handle(HorizontalSlideScrollView menu) {
		if (openedView != null) {
			// Reporting the same row again keeps it tracked and closes nothing.
			if (openedView == menu) {
				return;
			}
			if (openedView.getScrollX() != 0) {
				openedView.smoothScrollTo(0, 0);
			}
		}
		// Any other row closes the previous one first, then becomes the tracked open row.
		openedView = menu;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change of the list's scroll state closes the open row.
		resetScroll();
	}

}
