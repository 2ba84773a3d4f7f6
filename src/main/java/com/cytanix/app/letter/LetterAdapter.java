/*
 * Binds conversation rows and handles their buttons. One listener of each kind is shared by all
 * rows, and each reads the row's LetterMessage from the view tag that getView resets on every
 * bind. Pin and unread-clearing requests go through loader with callbacks that hold this adapter.
 * refresh reloads items from dataSource on the list's thread.
 */
package com.cytanix.app.letter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 会话列表适配器（消息页、搜索结果、群助手）。
 * Each row opens its screen on tap (ItemClickListener) and has pin and delete buttons.
 */
public class LetterAdapter extends BaseLetterAdapter {

	/** 消息页；搜索和群助手里为 null */
	final LetterMainFragment fragment;

	/**
	 * Each listener is created once per adapter and attached to every row, so the row a tap
	 * belongs to is known only from the view tag.
	 */
	private final View.OnClickListener itemClickListener = new ItemClickListener(this);
	private final View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	private final View.OnClickListener traceClickListener = new TraceClickListener(this);
	private final View.OnClickListener topClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			LetterMessage item = (LetterMessage) v.getTag();
			// 704 = 1: 置顶/取消置顶
			loader.sendMessage(item.targetCode, 0, 1, new PinCallback(LetterAdapter.this));
		}
	};

	public LetterAdapter(CytanixActivity activity, LetterMainFragment fragment, ArrayList<LetterMessage> items,
			LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
		super(activity);
		this.fragment = fragment;
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
	}

	/** 重新加载群组信息（轨迹） */
	void loadGroupInfo(long code) {
		// The returned name is not kept here; the call is followed by a redraw of all rows.
		CytanixApp.getInfoLoader().getName(code);
		notifyDataSetChanged();
	}

	/** 没有返回结果的界面：在服务端清除这个会话的未读标记 */
	void loadPersonInfo(long code) {
		loader.sendMessage(code, 0, 3, new ClearFlagFailCallback(this));
	}

	/** 全部信件已删除：清空数据后刷新, on the list's thread (the delete broadcast arrives on a worker) */
	void refresh() {
		listView.post(new Runnable() {
			@Override
			public void run() {
				// The store's list is cleared first, then items is handed to copyDataList, and
				// only then are the rows redrawn.
				dataSource.clearList();
				dataSource.copyDataList(items);
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// parent supplies the layout params, and false leaves attaching the row to the list.
			convertView = inflater.inflate(R.layout.listitem_letter, parent, false);
			holder = new Holder();
			holder.itemView = convertView.findViewById(R.id.letter_item_rly);
			holder.headView = (ImageView) convertView.findViewById(R.id.letter_item_head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.letter_item_name_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.letter_item_content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.letter_item_time_tv);
			holder.unreadView = (TextView) convertView.findViewById(R.id.letter_item_unread_tv);
			holder.traceView = convertView.findViewById(R.id.letter_item_trace_iv);
			holder.topView = convertView.findViewById(R.id.letter_item_top_tv);
			holder.deleteView = convertView.findViewById(R.id.letter_item_delete_tv);
			// Listeners are attached only when a row is created, and recycled rows keep them.
			holder.itemView.setOnClickListener(itemClickListener);
			holder.traceView.setOnClickListener(traceClickListener);
			holder.topView.setOnClickListener(topClickListener);
			holder.deleteView.setOnClickListener(deleteClickListener);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		LetterMessage item = items.get(position);
		// Tags are replaced on every bind, so a recycled row's buttons act on the new item and not
		// on the one it showed before.
		holder.itemView.setTag(item);
		holder.traceView.setTag(item);
		holder.topView.setTag(item);
		holder.deleteView.setTag(item);

		CytanixApp.getInfoLoader().setIcon(holder.headView, item.targetCode, R.drawable.ic_default);
		// A non-empty title is shown as it is; otherwise the name is looked up by targetCode.
		if (TextUtils.isEmpty(item.title)) {
			CytanixApp.getInfoLoader().setName(holder.nameView, item.targetCode, 1.0F);
		} else {
			holder.nameView.setText(item.title);
		}
		holder.contentView.setText(item.content);
		holder.timeView.setText(item.dateText);
		if (item.newFlag == 1) {
			holder.unreadView.setVisibility(View.VISIBLE);
			// Example: unreadFlag 5 shows "5", while 0 or less shows the badge with no number as
			// long as newFlag is 1.
			holder.unreadView.setText(item.unreadFlag > 0 ? String.valueOf(item.unreadFlag) : "");
		} else {
			holder.unreadView.setVisibility(View.GONE);
		}
		// Any non-zero trace shows the trace button and 0 hides it, so recycled rows never keep an
		// old icon.
		holder.traceView.setVisibility(item.trace != 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Cached views of one row, stored as the row view's tag.
	 */
	static class Holder {
		View itemView;
		ImageView headView;
		TextView nameView;
		TextView contentView;
		TextView timeView;
		TextView unreadView;
		View traceView;
		View topView;
		View deleteView;
	}
}
