/*
 * Screen for the tide list. It builds the list, the pull-to-refresh view and a hidden reply bar,
 * registers for tide update broadcasts and asks for the first page. Pull down reloads from time 0
 * and pull up continues from the adapter's last time, each setting its flag on the adapter before
 * the request. Broadcast data is worked by the adapter, and when load or error codes come back
 * through the Handler, the list is redrawn and both refresh indicators stop. Picking a comment
 * opens the reply bar, and the send button posts the reply against that comment.
 */
package com.cytanix.app.circle.circletide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.BroadcastHandler;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * The tide (entertainment circle, cycle type 1) list, opened from the apps tab: loads pages of
 * tides, takes the tide broadcasts into its adapter and sends the replies typed in its comment bar.
 */
public class CircleTideFragment extends CytanixFragment implements TideReplyCallback, BroadcastHandler,
		PullRefreshListener, Handler.Callback {

	/** Tide circle type, as in MsgRankConstants.CycleType.Entertainment. */
	private static final int TIDE_TYPE = 1;
	/**
	 * The same page size is sent with every load, whether fresh or continued.
	 */
	private static final int PAGE_SIZE = 10;
	/** Codes TideMessageHandler sends to the handler. */
	private static final int LOAD_ITEM = 10;
	private static final int NOTIFY_ERROR = 12;

	/**
	 * Package-private and set to null in onDestroyView, which is why the callbacks below check it
	 * for null.
	 */
	BaseTideAdapter adapter;
	private PullToRefreshBase refreshView;
	private ListView listView;
	private View bottomCommentLayout;
	private EditText commentEdit;
	/**
	 * Set only by onReplySelected and never cleared here; sending needs it to be non-null.
	 */
	private TideComment replyTarget;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_cycle, container, false);
		((TextView) rootView.findViewById(R.id.app_common_bar_title_tv)).setText(R.string.cycle_tide_title);
		rootView.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		refreshView = (PullToRefreshBase) rootView.findViewById(R.id.refresh_cycle);
		refreshView.setPullLoadEnabled(true);
		refreshView.setOnRefreshListener(this);
		listView = (ListView) rootView.findViewById(R.id.lv_cycle);
		// The Handler is created here on the UI thread, so messages reach handleMessage below on
		// that thread.
		adapter = new BaseTideAdapter(activity, this, new Handler(this));
		listView.setAdapter(adapter);

		bottomCommentLayout = rootView.findViewById(R.id.cycle_bottomcomment_llyt);
		bottomCommentLayout.setVisibility(View.GONE);
		commentEdit = (EditText) rootView.findViewById(R.id.cycle_comment_et);
		rootView.findViewById(R.id.cycle_commentsend_btn).setOnClickListener(this);

		CytanixBroadCastManager.getInstance().getBroadCastManager(activity, activity.getUniqueId())
				.registerBroad(BroadCastConstants.gActionYuChaoUpdateMsg, DefaultMethodBundleTask.class, true, 1);
		// The flag is set before the request so the answer is taken as a fresh page.
		adapter.refreshing = true;
		// Starts from time 0, the same start the pull-down reload uses.
		new CycleRequest().loadData(TIDE_TYPE, 0L, PAGE_SIZE, 0L);
		// The unread mark is asked for until a mark answer has stored the first load.
		if (!new CircleTideSp().getIsFirstLoad()) {
			new TideOperation().getTideMark(0L, TIDE_TYPE);
		}
		return rootView;
	}

	@Override
	public void onPullDownToRefresh() {
		adapter.refreshing = true;
		new CycleRequest().loadData(TIDE_TYPE, 0L, PAGE_SIZE, 0L);
	}

	@Override
	public void onPullUpToRefresh() {
		adapter.loadingMore = true;
		// getLastTime comes from the handler's items, so the next page follows the last loaded
		// tide.
		new CycleRequest().loadData(TIDE_TYPE, adapter.getLastTime(), PAGE_SIZE, 0L);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Other codes are ignored but still reported as handled, because the method returns true.
		if (adapter != null && (msg.what == LOAD_ITEM || msg.what == NOTIFY_ERROR)) {
			adapter.notifyDataSetChanged();
			// Both completions are called because the code does not track which pull started the
			// load.
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
		return true;
	}

	@Override
	public void onReplySelected(TideComment comment) {
		replyTarget = comment;
		commentEdit.requestFocus();
		// Clears any draft that was meant for an earlier comment.
		commentEdit.setText("");
		bottomCommentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			activity.finish();
			break;
		case R.id.cycle_commentsend_btn:
			String content = commentEdit.getText().toString().trim();
			// Nothing is sent without a reply target, or when the text is blank after trimming.
			if (replyTarget == null || TextUtils.isEmpty(content)) {
				break;
			}
			// The limit counts displayed lines, not characters, so it depends on the box width;
			// over 20 lines shows a too-long toast and keeps the text.
			if (commentEdit.getLineCount() > 20) {
				ToastUtil.toast("您输入的文本过长！");
				break;
			}
			// The reply carries the target's main, sender and reply codes plus the tide type.
			new TideOperation().publishRankText(content, replyTarget.mainCode, replyTarget.senderCode, replyTarget.replyCode, TIDE_TYPE);
			// The bar is cleared and hidden right after the request is submitted, not when it
			// succeeds.
			commentEdit.setText("");
			bottomCommentLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public boolean canHandle(BroadcastAction action) {
		return BroadCastConstants.gActionYuChaoUpdateMsg.isCurrentAction(action);
	}

	@Override
	public Object handle(BroadcastAction action, Object data) {
		// Returns null once the view has been destroyed.
		return adapter == null ? null : adapter.dispatchBroadcast(data);
	}

	@Override
	public void dispatch(BroadcastAction action, Object data) {
		// canHandle is checked again here, so data for any other action is dropped.
		if (adapter != null && canHandle(action)) {
			adapter.handleMessage(data);
		}
	}

	@Override
	public void onDestroyView() {
		if (adapter != null) {
			// The list is detached first, so it no longer calls into the adapter while the adapter
			// is released.
			listView.setAdapter(null);
			adapter.release();
			// Once this field is null, later broadcasts and Handler messages do nothing.
			adapter = null;
		}
		super.onDestroyView();
	}
}
