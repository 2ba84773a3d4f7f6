package com.cytanix.app.swipe.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.GroupReply;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.swipe.adapter.SwipeResultAdapter;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing nearby swipe results, with a filter popup and pull-up paging. It shows a list
 * passed in the Intent, or requests one when none was passed. Each request carries the current
 * filter flags, and ResultCallback rebroadcasts a successful reply. broadcastHandleMethod turns
 * that broadcast into a Message whose what is 251 and which holds SwipeResultData rows.
 * broadcastCallback then passes those rows to the adapter with filterFlags. Confirming the filter
 * replaces filterFlags through FilterResultListener, so later requests and updates use the new
 * values.
 */
public class SwipeResultActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod, PullRefreshListener {

    private ListView listView;
    /**
     * Package-visible fields: FilterResultListener reads adapter and filterPopup, and
     * ResultCallback reads refreshView.
     */
    SwipeResultAdapter adapter;

    PullToRefreshBase refreshView;


    /**
     * Read from the Intent in onCreate, defaulting to 0, and passed to the adapter.
     */
    private long latitude;
    private long longitude;

    /**
     * One flag each for man, woman and shop. 0 means the type is shown and 1 means it is hidden.
     * FilterPopup edits a copy and hands it back on confirm.
     */
    byte[] filterFlags = new byte[]{0, 0, 0};
    /**
     * A new popup is built on each filter tap, and FilterResultListener dismisses it after
     * confirm.
     */
    FilterPopup filterPopup;

    private void initViews() {
        ((TextView) findViewById(R.id.swipe_title_tv)).setText(R.string.swipe_nearby);
        // Both title icons route to onClick: the left one finishes the screen and the right one
        // opens the filter.
        findViewById(R.id.swipe_left_iv).setOnClickListener(this);
        findViewById(R.id.swipe_right_iv).setOnClickListener(this);
        findViewById(R.id.swipe_right_iv).setVisibility(View.VISIBLE);

        refreshView = (PullToRefreshBase) findViewById(R.id.refresh_swipe_result);
        listView = (ListView) findViewById(R.id.result_lv);
        listView.setScrollingCacheEnabled(false);
        // Only pull-up loading is enabled. It calls onLoadMore, while onRefresh for pull-down
        // stays empty.
        refreshView.setPullRefreshEnabled(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setPullLoadEnabled(true);
    }

    /**
     * data may be null, in which case onCreate requests the first page itself.
     */
    public static void start(Context context, ArrayList<SwipeResultData> data, long latitude, long longitude) {
        Intent intent = new Intent(context, SwipeResultActivity.class);
        intent.putExtra("intent_swipe_result_first_data", data);
        intent.putExtra("intent_swipe_latitude", latitude);
        intent.putExtra("intent_swipe_longitude", longitude);
        context.startActivity(intent);
    }

    private void showFilter(View v) {
        // The popup clones these flags, so this field changes only when FilterResultListener
        // receives a confirmed copy.
        filterPopup = new FilterPopup(this, filterFlags, new FilterResultListener(this));
        filterPopup.showAsDropDown(v);
    }

    private void requestList() {
        CytanixMap m = new CytanixMap();
        // Key 669 carries 30L and key 268 the current flag array. The reply is handled by
        // ResultCallback.
        m.put(669, 30L);
        m.put(268, filterFlags);
        submit(0, InsSwipe.SWIPE_GET_WATER, m, new ResultCallback(this));
    }

    @Override
    public void broadcastCallback(BroadcastAction action, Object object) {
        // Only Messages for this action are handled. 251 matches the what that
        // broadcastHandleMethod sets.
        if (BroadCastConstants.gActionSwipeResultMsg.isCurrentAction(action) && object instanceof Message) {
            Message msg = (Message) object;
            switch (msg.what) {
                case 251: {
                    ArrayList<SwipeResultData> _listData = (ArrayList<SwipeResultData>) msg.obj;
                    if (null != adapter) {
                        // The rows are applied together with the current filterFlags, so the
                        // adapter can hide the filtered types. If no adapter exists yet, the rows
                        // are dropped.
                        adapter.updateData(_listData, filterFlags);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public Object broadcastHandleMethod(BroadcastAction action, Object object) {
        // Parses the Intent sent by ResultCallback. Other actions, non-Intent objects and any
        // swipe_action_type other than 2 return null.
        if (BroadCastConstants.gActionSwipeResultMsg.isCurrentAction(action)) {
            if (object instanceof Intent) {
                Intent intent = (Intent) object;
                int whatInt = intent.getIntExtra("swipe_action_type", 0);
                Message msg = new Message();
                switch (whatInt) {
                    case 2: {
                        CytanixMap resultData = (CytanixMap) intent.getSerializableExtra("swipe_msg_data");
                        // A null map, or a missing entry 651, still produces a 251 Message, but
                        // with an empty list.
                        ArrayList<SwipeResultData> list = new ArrayList<SwipeResultData>();
                        if (resultData != null) {
                            CytanixMap am = resultData.getCytanixMap(651);
                            if (am != null) {
                                List<byte[]> rs = am.getList_ByteArray(1285);
                                // GroupReply.setData decodes each byte array under key 1285 into
                                // exactly one row.
                                for (byte[] r : rs) {
                                    GroupReply g = new GroupReply();
                                    g.setData(r);

                                    SwipeResultData _data = new SwipeResultData();
                                    // Fields are copied from GroupReply into the row in the pairs
                                    // written here.
                                    _data.code = g.expireAt;
                                    _data.mode = g.typeB;
                                    _data.poker = g.flagD;
                                    _data.sex = g.slot;
                                    _data.latitude = g.score;
                                    _data.longitude = g.rank;
                                    // A gridLevel of 0 gives the row an empty photo list.
                                    // Otherwise photoWallDatas stays null.
                                    if (g.gridLevel == 0) {
                                        _data.photoWallDatas = new ArrayList<PhotoItem>();
                                    }
                                    if (g.entries != null) {
                                        for (long topicCode : g.entries) {
                                            // Zero entries are skipped, so topicCodes holds only
                                            // non-zero codes: entries {5, 0, 7} give [5, 7].
                                            if (topicCode == 0) {
                                                continue;
                                            }
                                            _data.topicCodes.add(topicCode);
                                        }
                                    }

                                    _data.landCode = g.code;
                                    _data.createTime = g.width;
                                    _data.updateTime = g.depth;

                                    list.add(_data);
                                }
                            }
                        }
                        msg.what = 251;
                        msg.obj = list;
                        return msg;
                    }
                    default:
                        break;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click before the two title icons are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.swipe_left_iv: {
                finish();
            }
            break;
            case R.id.swipe_right_iv: {
                showFilter(v);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_result);
        initViews();

        // Unchecked cast of the list put into the Intent by start().
        ArrayList<SwipeResultData> firstData = (ArrayList<SwipeResultData>) getIntent().getSerializableExtra("intent_swipe_result_first_data");
        latitude = getIntent().getLongExtra("intent_swipe_latitude", 0);
        longitude = getIntent().getLongExtra("intent_swipe_longitude", 0);

        adapter = new SwipeResultAdapter(this, latitude, longitude);
        listView.setAdapter(adapter);
        // Registers for gActionSwipeResultMsg with DefaultMethodTask after the adapter exists.
        // onDestroy unregisters with the same unique id.
        CytanixBroadCastManager.getInstance().registerBroadManager(this, this.getUniqueId(), this, this)
                .registerBroad(BroadCastConstants.gActionSwipeResultMsg, DefaultMethodTask.class, true, 1);
        // A missing list triggers a request. A passed but empty list shows nothing until the user
        // pulls up.
        if (firstData == null) {
            requestList();
        } else {
            if (firstData.size() > 0) {
                adapter.updateData(firstData, filterFlags);
            }
        }
    }

    @Override
    public void onLoadMore() {// the pull-up, the only pull this list enables
        // Each pull-up sends the same request with the current filterFlags.
        requestList();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the id registered in onCreate, so this screen stops receiving swipe result
        // broadcasts.
        CytanixBroadCastManager.getInstance().unregisterBroadManager(this, this.getUniqueId());
    }
}
