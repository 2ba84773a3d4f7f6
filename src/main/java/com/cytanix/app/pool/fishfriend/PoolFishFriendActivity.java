/*
 * onCreate reads the pool code, action id and server time from the intent. initView then builds
 * the adapter for the type and fires the first page load, and each pull-up calls the same loader
 * again. Loaders page through PoolController using pageStart and remaining, and their callbacks
 * append rows and attach the adapter on the first page. Server time is estimated from the intent
 * value plus elapsed local seconds. onDestroy detaches the controller and releases the guest
 * adapter.
 */
package com.cytanix.app.pool.fishfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 占座的鱼友列表，包括上钩的，未上钩的，占座成功的，占座失败的
 */
public class PoolFishFriendActivity extends CytanixActivity implements AdapterView.OnItemClickListener, PullRefreshListener {

    int type; // 类型
    long poolCode; // 占座池号
    private long actionId; // 动作id

    private long podTime;
    private boolean started; // 是否已经开始

    private TextView titleTv;

    private int serverTime; // 系统时间
    private int localTime; // 本地系统时间

    ListView listView;
    PullToRefreshBase pullView;

    FishFriendAdapter fishFriendAdapter; // 池主及其他类型用
    GuestFishFriendAdapter guestAdapter; // 非池主查看已上钩时用

    int pageStart = 0; // 分页请求的开始标志

    /**
     * -1 means no page has arrived yet; only an exact 0 stops further loads.
     */
    long remaining = -1; // 分页请求的剩余量

    private PoolController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_fishfriend_list);

        // The controller is created before the intent check, so it exists even when onCreate
        // finishes early, and onDestroy still detaches it.
        controller = new PoolController(this);

        type = getIntent().getIntExtra("type", 0);
        poolCode = getIntent().getLongExtra("PoolCode", 0L);
        actionId = getIntent().getLongExtra("ActionId", 0L);
        podTime = getIntent().getLongExtra("PodTime", 0L);
        started = getIntent().getBooleanExtra("start", false);

        // Without a systime extra this falls back to the device clock. localTime is taken right
        // after so elapsed seconds can be added later.
        serverTime = getIntent().getIntExtra("systime", (int) (System.currentTimeMillis() / 1000));
        localTime = (int) (System.currentTimeMillis() / 1000);

        // A zero pool code or action id finishes before initView, so no adapter is built and
        // nothing loads.
        if (poolCode == 0 || actionId == 0) {
            toast("数据错误");
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        TextView tv = (TextView) findViewById(R.id.app_common_bar_title_tv);
        tv.setText(R.string.pool_fishfriend_before);

        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

        titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);

        listView = (ListView) findViewById(R.id.fishfriend_lv);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);

        pullView = (PullToRefreshBase) findViewById(R.id.fishfriend_pull);
        pullView.setOnRefreshListener(this);
        // Only pull-up loading is enabled, which matches the empty onPullDownToRefresh.
        pullView.setPullRefreshEnabled(false);
        pullView.setPullLoadEnabled(true);

        // Type 1 chooses the adapter by ownership: the owner gets FishFriendAdapter and anyone
        // else gets GuestFishFriendAdapter with countdown. Types 2 and 3 share loadPending. An
        // unknown type creates no adapter and loads nothing.
        switch (type) {
        case 1:
            if (poolCode == mApplication.getAccountCode()) {
                fishFriendAdapter = new FishFriendAdapter(this, null, poolCode, type);
            } else {
                guestAdapter = new GuestFishFriendAdapter(this, listView, null, poolCode, type, controller);
            }
            titleTv.setText("已上钩");
            loadHooked();
            break;
        case 2:
            fishFriendAdapter = new FishFriendAdapter(this, null, poolCode, type);
            titleTv.setText("未上钩");
            loadPending();
            break;
        case 3:
            fishFriendAdapter = new FishFriendAdapter(this, null, poolCode, type);
            titleTv.setText("占座成功");
            loadPending();
            break;
        case 4:
            fishFriendAdapter = new FishFriendAdapter(this, null, poolCode, type);
            titleTv.setText("占座失败");
            loadFailed();
            break;
        default:
            break;
        }
    }

    private void loadHooked() {
        // remaining 0 means the last reply said nothing was left, so no request is sent and the
        // spinner is closed directly. loadFailed and loadPending follow the same rule.
        if (remaining == 0) {
            toast("没有更多数据了");
            pullView.onRefreshComplete();
        } else {
            // Each request asks for 20 rows starting at pageStart, which the callback then
            // advances.
            controller.fetchHookSummary(poolCode, actionId, pageStart, 20, new HookedPageCallback(this));
        }
    }

    private void loadFailed() {
        if (remaining == 0) {
            toast("没有更多数据了");
            pullView.onRefreshComplete();
        } else {
            controller.fetchHookStatus(poolCode, actionId, pageStart, 20, new FailedPageCallback(this));
        }
    }

    private void loadPending() {
        if (remaining == 0) {
            toast("没有更多数据了");
            pullView.onRefreshComplete();
        } else {
            controller.fetchHookList(poolCode, actionId, pageStart, 20, new PendingPageCallback(this));
        }
    }

    /**
     * 估算当前服务器时间（秒）
     */
    public int getServerTime() {
        // Returns serverTime plus seconds since onCreate. For example, systime 5000, local start
        // 4990 and local now 5010 give 5000 + 5010 - 4990 = 5020. A zero serverTime uses the
        // device clock alone.
        int duraTime = 0;
        if (serverTime == 0) {
            duraTime = (int) (System.currentTimeMillis() / 1000);
        } else {
            duraTime = serverTime + (int) (System.currentTimeMillis() / 1000) - localTime;
        }
        return duraTime;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CytanixMap dataMap = (CytanixMap) parent.getAdapter().getItem(position);
        long icodeGuest = dataMap.getLong(48);
        int isCompel = (int) dataMap.getLong(692);
        int gold = (int) dataMap.getLong(682);
        // failType stays 0 for types 1 and 4 and for a non-owner on type 3. A type 3 owner gives
        // 2; type 2 gives 4 for the owner and 3 otherwise.
        int failType = 0;
        if (type == 3) {
            if (poolCode == mApplication.getAccountCode()) {
                failType = 2;
            }
        } else if (type == 2) {
            if (poolCode == mApplication.getAccountCode()) {
                failType = 4;
            } else {
                failType = 3;
            }
        }
        controller.showSeatSelectDialog(poolCode, actionId, icodeGuest, isCompel, gold, failType);
    }

    @Override
    public void onPullUpToRefresh() {
        // Calls the same loader initView used for this type. An unknown type only closes the
        // spinner so it doesn't stay open.
        switch (type) {
        case 1:
            loadHooked();
            break;
        case 2:
            loadPending();
            break;
        case 3:
            loadPending();
            break;
        case 4:
            loadFailed();
            break;
        default:
            pullView.onRefreshComplete();
            break;
        }
    }

    @Override
    public void onPullDownToRefresh() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.app_common_bar_left_iv:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * Sets the adapter with the first page only: later pages reach the list through the adapter's
     * own addItems, so the list keeps its position.
     */
    void showPages(ListAdapter adapter) {
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.detach();
            controller = null;
        }

        // 释放资源
        if (guestAdapter != null) {
            // release also clears the shared item list. A CountdownTask still queued stops by
            // itself when it sees isFinishing.
            guestAdapter.release();
        }

        super.onDestroy();
    }
}
