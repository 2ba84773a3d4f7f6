/*
 * Runs the hook-circle feed screen: a pull-to-refresh list backed by HookAdapter, a header row for
 * mention notices and the empty state, and a bottom comment bar with an emoji panel. onCreateView
 * builds the views, starts loading through HookRankOperation, and subscribes twice: with
 * CytanixBroadCastManager for gActionHookUpdateMsg, answered in dispatch and handle, and with a
 * platform receiver for two intent actions. Small helper classes send list gestures, intents and
 * empty-state events back into this fragment. A row popup sets the reply target and opens the
 * comment bar, and the send button posts the comment and closes the bar. onDestroyView releases
 * the emoji panel, the adapter and the receiver.
 */
package com.cytanix.app.circle.circlehook;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.BadgeView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.BroadcastHandler;
import com.cytanix.app.circle.circlehook.outbox.HookOutboxModel;
import com.cytanix.app.circle.circlehook.publish.PublishActivity;
import com.cytanix.app.circle.circlerank.MessageActivity;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.CommentDeleteListener;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.outbox.OutboxActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class CycleHookFragment extends CytanixFragment implements PopupWindowListener, BroadcastHandler, FaceListener, CommentDeleteListener {
	
	protected PullToRefreshBase refreshView;
	/**
	 * Only onAttach writes this flag in this class, and it sets it to true.
	 */
	protected boolean attached;
	
	HookAdapter adapter;
	RelativeLayout msgLayout;
	RelativeLayout noDataLayout;
	private boolean firstLoad;
	private View rootView;
	private FacePanel faceHelper;
	private BadgeView outboxBadge;
	private ImageView outboxIcon;
	private TextView atCountView;
	private ImageView atIcon;
	
	private ListView listView;
	private LinearLayout bottomCommentLayout;
    private LinearLayout faceLayout;
    private Button sendButton;
	private EditText commentEdit;
	private ImageView faceSwitchView;
	
	/**
	 * Both are set by OnPopupWindowListener and read when the send button is pressed. Sending is
	 * refused while replyTarget is still null.
	 */
	private RankEntry replyTarget;
	private long replyId;
	private BroadcastReceiver messageReceiver;
	
	private void initCommentBar(View view) {
		bottomCommentLayout = (LinearLayout) view.findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) view.findViewById(R.id.cycle_face_llyt);
		faceSwitchView = (ImageView) view.findViewById(R.id.cycle_faceswitch_iv);
		commentEdit = (EditText) view.findViewById(R.id.cycle_comment_et);
		sendButton = (Button) view.findViewById(R.id.cycle_commentsend_btn);
		sendButton.setOnClickListener(this);
		bottomCommentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
    	// With ADJUST_PAN the window pans instead of resizing when the keyboard opens, and with
    	// ALWAYS_HIDDEN the keyboard stays closed when the window gains focus.
    	activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN|LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	faceSwitchView.setOnClickListener(this);
	}
	
	/**
	 * The FacePanel is built only on the first call, which attaches it to faceLayout and makes
	 * that layout visible. Later calls only switch the selected label.
	 */
	private void showFace(String type) {
		if (faceHelper == null) {
			faceLayout.setVisibility(View.VISIBLE);
			faceHelper = new FacePanel(this);
			faceHelper.setContext(activity);
			faceHelper.setContainer(faceLayout);
		}
		faceHelper.selectLabel(type);
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.fragment_cycle, container, false);
    	((TextView)rootView.findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.cate_title));
    	rootView.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
    	ImageView addTopic = (ImageView) rootView.findViewById(R.id.app_common_bar_right_iv);
		addTopic.setVisibility(View.VISIBLE);
		addTopic.setImageResource(R.drawable.ic_titlebar_edit);
		addTopic.setOnClickListener(this);
		
		refreshView = (PullToRefreshBase) rootView.findViewById(R.id.refresh_cycle);
        refreshView.setPullLoadEnabled(true);
        refreshView.setOnRefreshListener(new CycleRefreshListener(this));
        listView = (ListView) rootView.findViewById(R.id.lv_cycle);
        listView.setScrollingCacheEnabled(false);
        listView.setOnTouchListener(new CycleTouchListener(this));
        adapter = new HookAdapter(this, new CycleNoDataListener(this));
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);
		initCommentBar(rootView);
		loadTopics();
		// This registration routes gActionHookUpdateMsg events to dispatch and handle in this
		// fragment.
		CytanixBroadCastManager.getInstance().getBroadCastManager(activity, activity.getUniqueId())
				.registerBroad(BroadCastConstants.gActionHookUpdateMsg, DefaultMethodBundleTask.class, true, 1);
		
		// The caller may seed the mention notice through arguments. A missing "count" key reads as
		// 0, which keeps the count hidden.
		Bundle data = getArguments();
		if(data != null) {
			long code = data.getLong("code");
			int count = data.getInt("count");
			updateAtCount(count, code);
		}
		messageReceiver = new CycleMessageReceiver(this);
		// One receiver is registered for two actions. The single unregisterReceiver call in
		// onDestroyView removes both registrations.
		activity.registerReceiver(messageReceiver, new IntentFilter("com.cytanix.app.hook_messageCount"));
		activity.registerReceiver(messageReceiver, new IntentFilter("com.cytanix.app.hook_update_sigle_raw"));
		loadInitial();
        return rootView;
    }

	private void loadTopics() {
		new HookRankOperation().updateRankState(1, 0);
	}

	/**
	 * The first load asks for 10 where a pull-down reload asks for 5. getRankMark runs only while
	 * the "circleHookFirstLoad" preference reads false.
	 */
	private void loadInitial() {
	    HookRankOperation operation = new HookRankOperation();
	    operation.loadRankList(5, adapter.getLastItemId(), 10, 0L);
	    firstLoad = AccountSPUtil.getBoolean("circleHookFirstLoad");
	    if (!firstLoad) {
	    	operation.getRankMark(0L, 5);
	    }
	}

    @Override
	public void onBeanSelected(LableBean bean, List<PageIcon> list, PageIcon icon) {
		FacePanel.appendFace(icon, commentEdit);
	}

    @Override
  	public void onLabelClick(View view, String curLabelName) {
    	
  	}

  	@Override
  	public void onLabelLongClick(View view, String curLabelName) {
  		
  	}

    @Override
    public boolean onIconPressed(PageIcon icon, int[] attribute) {
	    return false;
    }
    
    /**
     * The reply hint depends on the target. If toMolecule is 0, the hint stays empty. If
     * toMolecule is 42 and the name is empty, the hint becomes "回复42:". If a name is given, the
     * hint is built from the name and passed through toExpressionText. The edit text is cleared
     * and focused before the bar is shown.
     */
    @Override
	public void OnPopupWindowListener(View view, RankEntry rankEntry, long toMolecule, long toAtom, String name) {
	    replyTarget = rankEntry;
	    replyId = toMolecule;
	    commentEdit.requestFocus();
	    commentEdit.setText("");
	    commentEdit.setHint("");
	    if (toMolecule != 0) {
	        if (TextUtils.isEmpty(name)) {
	            commentEdit.setHint("回复" + toMolecule + ":");
	        } else {
	        	String text = "回复" + name + ":";
	        	commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) text));
	        }
	    }
	    showComment();
    }
    
    /**
     * A comment chosen for deletion in a row's comment list is deleted on the hook circle (5).
     */
    @Override
    public void delete(RankEntry rankItem, RankItem commentItem) {
        new HookRankOperation().publishRank(rankItem.rawTime, rankItem.createCode, commentItem.rawTime, 3, commentItem.createCode, commentItem.priority, 5, 1);
    }

  	/**
  	 * The header starts with the no-data block visible and the message row hidden. The three views
  	 * assigned here are the ones updateAtCount checks before doing anything.
  	 */
  	protected View createHeaderView() {
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_category_new, null);
		noDataLayout = (RelativeLayout) headerView.findViewById(R.id.nodata_rly);
		noDataLayout.setVisibility(View.VISIBLE);
		
		msgLayout = (RelativeLayout) headerView.findViewById(R.id.cycle_msg_rlyt);
		msgLayout.setVisibility(View.GONE);
		atCountView = (TextView) headerView.findViewById(R.id.cycle_msg_at_count_tv);  
		atIcon = (ImageView) headerView.findViewById(R.id.cycle_msg_at_iv);  
		msgLayout.setOnClickListener(this);
		return headerView;
  	}
  	
  	/**
  	 * Ignored until the header views exist. A positive count shows the header, the count and the
  	 * sender's icon; zero or less hides the count and resets the icon.
  	 */
  	public void updateAtCount(int atCount, long code) {
  		if(atCountView == null || msgLayout == null || atIcon == null) {
  			return;
  		}
  		if(atCount > 0) {
  			atCountView.setVisibility(View.VISIBLE);
  			atCountView.setText("" + atCount);
  			msgLayout.setVisibility(View.VISIBLE);
  			// A zero or negative count leaves msgLayout as it was and only hides the number.
  			CytanixApp.getInfoLoader().setIcon(atIcon, code, R.drawable.ic_default);
  		} else {
  			atCountView.setVisibility(View.GONE);
  			atIcon.setImageResource(R.drawable.ic_cycle_at);
  		}
  	}
  	
  	/**
  	 * Every row is redrawn through notifyDataSetChanged. The call returns early before
  	 * onCreateView has created the list.
  	 */
  	public void refreshItem(long code) {
  		if(listView == null) {
  			return;
  		}
  		adapter.notifyDataSetChanged();
  	}
  	
  	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Hides both the emoji panel and the comment bar, then closes the keyboard through the host
	 * activity.
	 */
	public void hideInput() {
		faceLayout.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		activity.showHiddenSoftInput(false);
	}   
	
    public void showComment() {
		bottomCommentLayout.setVisibility(View.VISIBLE);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    attached = true;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			activity.finish();
			break;
		case R.id.app_common_bar_right_iv: // 添加话题
			startActivity(new Intent(getActivity(), PublishActivity.class));
			break;
		case R.id.app_common_bar_right_two_iv:
			OutboxActivity.start(activity, HookOutboxModel.class);
			break;
		case R.id.cycle_faceswitch_iv:
			showFace("face_cycle");
			break;
		case R.id.cycle_msg_rlyt:
			// The count and the sender icon are reset before MessageActivity opens, so returning
			// to this screen shows no stale count.
			atIcon.setImageResource(R.drawable.ic_cycle_at);
			atCountView.setVisibility(View.GONE);
			MessageActivity.start(activity, 3, 1);
			break;
		case R.id.cycle_commentsend_btn:
			// Text is trimmed before sending, so a comment of only spaces is not sent. Input
			// longer than 20 displayed lines shows a toast and keeps the text for editing. After a
			// successful post, the field is cleared and the bar closes.
			String content = commentEdit.getText().toString().trim();
			if(replyTarget == null || TextUtils.isEmpty(content)) {
				break;
			}
			if (commentEdit.getLineCount() > 20) {
    			ToastUtil.toast("您输入的文本过长！");
    			return;
    		}
			new HookRankOperation().postRankMsgSimple(content, replyTarget.rawTime, replyTarget.createCode, replyId, 0, 0L);
			commentEdit.setText("");
			hideInput();
			break;
		}
	}
	
	@Override
	public void dispatch(BroadcastAction action, Object parameter) {
		if (BroadCastConstants.gActionHookUpdateMsg.isCurrentAction(action) && parameter instanceof Long) {
			long count = (Long) parameter;
			if (count > 0) {
				if (outboxIcon == null) {
					outboxIcon = (ImageView) rootView.findViewById(R.id.app_common_bar_right_two_iv);
					outboxIcon.setImageResource(R.drawable.ic_cycle_outbox_ic_send);
					outboxIcon.setOnClickListener(this);
					outboxBadge = new BadgeView(activity, outboxIcon);
					outboxBadge.setBadgePosition(2);
				}
				outboxIcon.setVisibility(View.VISIBLE);
				outboxBadge.setText(count + "");
				outboxBadge.show();
			} else if (outboxIcon != null) {
				outboxBadge.hide();
				outboxIcon.setVisibility(View.GONE);
			}
			
		}
	}
	
	/**
	 * Ends both pull indicators whenever the refresh view exists.
	 */
	public void refresh() {
		if (refreshView != null) {
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}
	
	/**
	 * The indicators are stopped right after the request is issued, not when its data arrives.
	 */
	final void reloadData() {
		new HookRankOperation().loadRankList(5, adapter.getLastItemId(), 5, 0L);
		refresh();
	}

	@Override
	public boolean canHandle(BroadcastAction action) {
		return BroadCastConstants.gActionHookUpdateMsg.isCurrentAction(action);
	}

	@Override
	public Object handle(BroadcastAction action, Object parameter) {
		if (BroadCastConstants.gActionHookUpdateMsg.isCurrentAction(action) && parameter instanceof Bundle) {
			Bundle bundle = (Bundle) parameter;
			int broadcast = bundle.getInt("rank_broadcast");
			CytanixMap map = (CytanixMap) bundle.getSerializable("rank_msg");
			if (broadcast == 11) {
				return map.getLong(669);
			} else {
				adapter.loadData(broadcast, map);
			}
		}
		return null;
	}
	
	@Override
	public void onDestroyView() {
		if (faceHelper != null) {
			faceHelper.release();
		}
		if (adapter != null) {
			listView.setAdapter(null);
			adapter.clear();
			adapter = null;
		}
		if (messageReceiver != null) {
			activity.unregisterReceiver(messageReceiver);
		}
		super.onDestroyView();
	}
}
