/*
 * Runs the main swipe screen. It finds the user's location, lists nearby lands, lets the user page
 * between them and pick topics, then starts a swipe and waits for results. onCreate calls
 * initViews, then bindClickListeners (which creates the handler), initMap, and initPager (which
 * starts location). A location fix is scaled to millionths of a degree and used to request nearby
 * lands. handleLandResponse then orders landCodes around the current landCode, and currentIndex
 * points into that list. Paging or the arrows move currentIndex, change landCode and re-request
 * that land's topics. A swipe disables the controls and registers for result broadcasts.
 * broadcastHandleMethod turns each result Intent into a Message, and broadcastCallback acts on it
 * until stopSwiping resets the screen.
 */
package com.cytanix.app.swipe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.logic.request.GroupReply;
import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodTask;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.FirstRemindSp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;
import cn.cytanix.nemo.util.widget.APagingViewPager;

import com.amap.api.location.AMapLocation;
import com.cytanix.app.swipe.a.SwipeTopicResult;
import com.cytanix.app.swipe.result.SwipeResultActivity;
import com.cytanix.app.swipe.result.SwipeResultData;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dragview.MultipleTextView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * 划一下主界面
 *
 */
public class SwipeMainActivity extends CytanixActivity implements LocationCallback, OnPageChangeListener, IBroadcastCallback, IBroadcastMethod {

    private TextView titleView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView rightTwoIcon;
    private ImageView addressLeftIcon;
    private ImageView addressRightIcon;

    APagingViewPager landPager;
    private TextView addTopicText;

    private MultipleTextView tagView;
    private GifImageView swipeGif;

    private View firstIntoLayout;
    private Button firstIntoButton;
    private Button nextTimeButton;

    /**
     * 0 means no land is known yet. startSwiping refuses to run while it is 0.
     */
    long landCode;
    /**
     * These two fields hold the coordinates in degrees times 10^6, truncated by onLocationSuccess,
     * and are sent with land and swipe requests.
     */
    long latitudeE6;
    long longitudeE6;
    private AMapView mapView;
    /**
     * The shared position in landCodes and the page shown in landPager.
     */
    int currentIndex;
    LandPagerAdapter landAdapter;
    /**
     * True from the start of a swipe until stopSwiping. Both broadcast methods ignore messages
     * while it is false.
     */
    private boolean swiping = false;
    Handler handler;
    private ArrayList<SwipeTopicResult> topics = new ArrayList<>();
    private ArrayList<SwipeTopicResult> selectedTopics = new ArrayList<>();
    /**
     * Filled by handleLandResponse in the order left, up, current, right, down, with zero codes
     * skipped.
     */
    ArrayList<Long> landCodes = new ArrayList<>();

    /**
     * Set by the first type 1 broadcast of a swipe. broadcastCallback drops every message until it
     * is set.
     */
    private boolean resultReceived = false;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
        leftIcon = (ImageView) findViewById(R.id.app_common_bar_left_iv);
        rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        rightTwoIcon = (ImageView) findViewById(R.id.app_common_bar_right_two_iv);

        rightIcon.setImageResource(R.drawable.ic_chat_menu_detail);
        rightTwoIcon.setImageResource(R.drawable.ic_titlebar_news);
        rightIcon.setVisibility(View.VISIBLE);
        rightTwoIcon.setVisibility(View.VISIBLE);

        addressLeftIcon = (ImageView) findViewById(R.id.address_left_iv);
        addressRightIcon = (ImageView) findViewById(R.id.address_right_iv);

        swipeGif = (GifImageView) findViewById(R.id.swipe_gif);
        swipeGif.setImageResource(R.drawable.ic_swipe_begin);
        addTopicText = (TextView) findViewById(R.id.add_topic_tv);
        landPager = (APagingViewPager) findViewById(R.id.land_vp);
        tagView = (MultipleTextView) findViewById(R.id.rly_tag);
        // Asks the tag widget to limit topic selection to three.
        tagView.setMaxSelect(3);
        firstIntoLayout = findViewById(R.id.swipe_main_first_into_rly);
        firstIntoButton = (Button) findViewById(R.id.swipe_main_first_into_btn);
        nextTimeButton = (Button) findViewById(R.id.swipe_main_next_time_btn);

        titleView.setText(R.string.ocean_swipe);
    }

    /**
     * Each call in this file passes 64 as landKind. MapTagCallback also receives the kind along
     * with this activity.
     */
    final void requestLandInfo(final long landCode, final long landKind) {
    	DebugUtil.printe("获取数据的landcode", landCode + "");
    	
        CytanixMap map = new CytanixMap();
        map.put(338, landCode);
        map.put(739, landKind);
        map.put(662, 2L);
        submit(2, InsSwipe.SWIPE_GET_LAND_TOPIC, map, new MapTagCallback(this, landKind));
    }

    /**
     * For example, left {11, 0}, up {12}, right {13}, down null and landCode 10 give landCodes
     * [11, 12, 10, 13] and currentIndex 2, so both arrows show.
     */
    void handleLandResponse(CytanixMap map) {
        long[] leftAdjacents = map.getLongArray(184); 		// 左附近岛
        long[] upAdjacents = map.getLongArray(182); 		// 上附近岛
        long[] rightAdjacents = map.getLongArray(181); 	// 右附近岛
        long[] downAdjacents = map.getLongArray(183); 	// 下附近岛

        landCodes.clear();
        currentIndex = 0; //当前的位置
        addLandCodes(leftAdjacents);
        addLandCodes(upAdjacents);
        // The index is taken before landCode is added, so it points at the current land and not at
        // the last neighbour.
        currentIndex = landCodes.size();
        landCodes.add(landCode);
        DebugUtil.printe("附近的land", landCode + "");
        addLandCodes(rightAdjacents);
        addLandCodes(downAdjacents);

        // 刷新向左向右箭头
        updateArrowVisibility();
    }

    /**
     * Rebuilds the topic list from scratch and drops the previous selection. Entries with an empty
     * name are skipped, and null input leaves the tag view empty.
     */
    void showTopics(ArrayList<CytanixMap> msgMaps) {
        topics.clear();
        selectedTopics.clear();

        if (msgMaps != null) {
            for (CytanixMap map : msgMaps) {
                String name = map.getString(256);
                long code = map.getLong(48);
                if (DataUtil.isNotEmpty(name)) {
                    topics.add(new SwipeTopicResult(code, name));
                }
            }
        }
        tagView.setItems(topics, true);
    }

    /**
     * 设置划一下相关控件是否可用
     */
    private void setSwipeEnabled(boolean enabled) {
        // Called with false while a swipe runs, so the land and topics cannot change mid-request.
        swipeGif.setEnabled(enabled);
        landPager.setPagingEnable(enabled);
        addressLeftIcon.setEnabled(enabled);
        addressRightIcon.setEnabled(enabled);
        tagView.setSelectable(enabled);
    }

    private void addLandCodes(long[] adjacents) {
        // Null or empty arrays add nothing, and zero codes inside an array are dropped.
        if (adjacents == null || adjacents.length <= 0) {
            return;
        }
        for (long adjacent : adjacents) {
            if (adjacent != 0) {
                landCodes.add(adjacent);
                DebugUtil.printe("附近的land", adjacent + "");
            }
        }
    }

    private void bindClickListeners() {
        // The handler must exist before any broadcast arrives, since broadcastCallback posts to
        // it. onDestroy clears it.
        handler = new MainHandler(this, getMainLooper());

        addressLeftIcon.setOnClickListener(this);
        addressRightIcon.setOnClickListener(this);
        swipeGif.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        rightTwoIcon.setOnClickListener(this);
        firstIntoButton.setOnClickListener(this);
        nextTimeButton.setOnClickListener(this);
        addTopicText.setOnClickListener(this);
        setSwipeEnabled(true);
    }

    private void initMap() {
        mapView = new AMapView(this);
        // This activity is both the context and the location callback.
        mapView.bindLocationCallback(this, this);
    }

    private void initPager() {
        landAdapter = new LandPagerAdapter(this, this);
        landPager.setAdapter(landAdapter);
        landPager.setOnPageChangeListener(this);

        mapView.startLocation();


        FirstRemindSp firstRemindSp = new FirstRemindSp();
        // The guide is shown only on the first visit. The flag is cleared right away, so later
        // visits skip it whichever button is tapped.
        if (firstRemindSp.getIsFirstTimeInfoSwipe()) {
            firstIntoLayout.setVisibility(View.VISIBLE);
            firstRemindSp.setIsFirstTimeInfoSwipe(false);
        }
    }

    /**
     * 根据当前搜索结果更改左右箭头的显示模式
     */
    private void updateArrowVisibility() {
        // With landCodes [11, 12, 10, 13], index 0 hides the left arrow and shows the right, and
        // index 3 does the opposite. A single land hides both.
        if (currentIndex > 0) {
            addressLeftIcon.setVisibility(View.VISIBLE);
        } else {
            addressLeftIcon.setVisibility(View.INVISIBLE);
        }

        if (currentIndex < (landCodes.size() - 1)) {
            addressRightIcon.setVisibility(View.VISIBLE);
        } else {
            addressRightIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取附近的所有岛
     */
    private void requestNearbyLands() {
        CytanixMap map = new CytanixMap();
        map.put(178, latitudeE6);
        map.put(177, longitudeE6);
        submit(1, InsRoutes.ROUTES_DOWN_EARTH_GET_LAND, map, new LandCodeCallback(this));
    }

    /**
     * 开始划
     */
    private void startSwiping() {
        if (landCode == 0) {
            ToastUtil.toast("尚未定位成功");
            return;
        }
        // The swiping flag blocks a second start, because the tap handler can still fire during a
        // swipe.
        if (!swiping) {
            setSwipeEnabled(false);
            swipeGif.setImageResource(R.drawable.gif_swiping);
            swiping = true;
            // Replaces the list with the widget's current selection, which the topic codes below
            // are built from.
            selectedTopics = tagView.getSelectedItems();

            // The receiver is registered before SWIPE_START is submitted, so result broadcasts
            // that follow the request can be caught.
            CytanixBroadCastManager.getInstance()
                    .registerBroadManager(this, getUniqueId(), this, this)
                    .registerBroad(BroadCastConstants.gActionSwipeResultMsg, DefaultMethodTask.class, true, 1);

            CytanixMap map = new CytanixMap();
            map.put(178, latitudeE6);    // 纬度
            map.put(177, longitudeE6);  // 经度
            map.put(338, landCode);      // 岛code

            // 获取被选中的topic
            ArrayList<Long> topicTempList = new ArrayList<>();
            // Zero codes are skipped. Selected codes {0, 7, 9} send [7, 9], and when nothing is
            // left key 1793 is not put at all.
            for (SwipeTopicResult r : selectedTopics) {
                if (r.code != 0) {
                    topicTempList.add(r.code);
                }
            }
            if (topicTempList.size() > 0) {
                long[] topicCodes = new long[topicTempList.size()];
                for (int i = 0; i < topicTempList.size(); i++) {
                    topicCodes[i] = topicTempList.get(i);
                }
                map.put(1793, topicCodes);
            }

            map.put(644, new byte[]{0, 0, 0});
            submit(0, InsSwipe.SWIPE_START, map, new MainStepCallback(this));
        }
    }

    /**
     * 这时，可能已经停止划了，也可能还没有停止，但总之要停止当前的界面为默认界面
     */
    final void stopSwiping() {
        // Resetting resultReceived means the next swipe again needs a type 1 broadcast before its
        // results are accepted.
        CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
        swipeGif.setImageResource(R.drawable.ic_swipe_begin);
        swiping = false;
        resultReceived = false;
        setSwipeEnabled(true);
    }

    /**
     * 获取实体上自己的状态
     */
    final void requestSwipeStatus() {
        CytanixMap map = new CytanixMap();
        // The reply goes to MainIdleCallback with this activity.
        submit(0, InsSwipe.SWIPE_MSG_ACK_PULL, map, new MainIdleCallback(this));
    }

    /**
     * 获取划一下的匹配信息
     */
    final void requestMatchResult() {
        CytanixMap map = new CytanixMap();
        map.put(669, 30L);
        map.put(268, new byte[]{0, 0, 0});
        // The reply goes to BroadcastCallback with this activity.
        submit(0, InsSwipe.SWIPE_GET_WATER, map, new BroadcastCallback(this));
    }

    /**
     * 显示下一个岛屿
     */
    private void showNextLand() {
        // At the last land nothing moves, but the arrows are still refreshed.
        if (currentIndex < (landCodes.size() - 1)) {
            currentIndex++;
            landCode = landCodes.get(currentIndex);
            requestLandInfo(landCode, 64L);
            landPager.setCurrentItem(currentIndex, true);
        }
        updateArrowVisibility();
    }

    /**
     * 显示上一个岛屿
     */
    private void showPreviousLand() {
        // At the first land nothing moves, but the arrows are still refreshed.
        if (currentIndex > 0) {
            currentIndex--;
            landCode = landCodes.get(currentIndex);
            requestLandInfo(landCode, 64L);
            landPager.setCurrentItem(currentIndex, true);
        }
        updateArrowVisibility();
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        if (location != null) {
            Bundle locBundle = location.getExtras();
            String address;
            if (locBundle != null) {
                // The readable address comes from the "desc" extra. A fix with no extras uses an
                // empty address.
                address = locBundle.getString("desc");
            } else {
                address = "";
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            if (address != null) {
                address = address.replace(" ", "");
            }
            // Spaces are removed and "附近" is appended. The address is only logged here.
            address = address + "附近";
            double y = Math.pow(10, 6);
            // For example, latitude 22.543096 becomes 22543096. The long cast truncates toward
            // zero.
            latitudeE6 = (long) (latitude * y);
            longitudeE6 = (long) (longitude * y);

            // Location stops after the first good fix, so the nearby-land request is sent once per
            // start.
            mapView.stopLocation();
            requestNearbyLands();
            DebugUtil.printe("定位地址", address);
            DebugUtil.printe("纬度", latitude + "");
            DebugUtil.printe("经度", longitude + "");
        }
    }

    @Override
    public void onLocationFailure(AMapLocation location) {
        DebugUtil.printe("定位失败", "");
        ToastUtil.toast("定位失败");
    }

    @Override
    public void broadcastCallback(BroadcastAction action, Object msg) {
        // A message gets through only if it is a Message, a swipe is running and the first result
        // has arrived.
        if (BroadCastConstants.gActionSwipeResultMsg.isCurrentAction(action)) {
            if (!(msg instanceof Message)) {
                return;
            }
            if (!swiping) {
                return;
            }
            if (!resultReceived) {
                return;
            }
            Message msgMessage = (Message) msg;
            if (msgMessage.what == 250) {
                // Message 250, the first-result signal, schedules 253 on the handler six seconds
                // later.
                handler.sendEmptyMessageDelayed(253, 6000L);
            } else if (msgMessage.what == 251) {
                // 处理接到的结果消息
                SwipeResultActivity.start(this, (ArrayList<SwipeResultData>) msgMessage.obj, latitudeE6, longitudeE6);
                stopSwiping();
                finish();
            }
        }
    }

    @Override
    public Object broadcastHandleMethod(BroadcastAction action, Object msg) {
        // Turns the broadcast Intent into the Message that broadcastCallback expects. Type 1
        // yields 250, type 2 yields 251 with results, and any other type yields null.
        if (BroadCastConstants.gActionSwipeResultMsg.isCurrentAction(action)) {
            if (!(msg instanceof Intent)) {
                return null;
            }
            if (!swiping) {
                return null;
            }
            Intent intent = (Intent) msg;
            int type = intent.getIntExtra("swipe_action_type", 0);
            Message message = new Message();
            if (type == 1) {
                // 如果已经是接收到结果了
                if (resultReceived) {
                    return null;
                }
                // 第一次接收到结果
                resultReceived = true;
                // 这时不再需要接收第一次的超时消息，可以删除
                handler.removeMessages(252);
                message.what = 250;
                return message;
            } else if (type == 2) {
                CytanixMap map = (CytanixMap) intent.getSerializableExtra("swipe_msg_data");
                ArrayList<SwipeResultData> disResultDatas = new ArrayList<>();
                // A missing map, entity map or byte list at any level still returns 251 with an
                // empty list.
                if (map != null) {
                    CytanixMap entityMap = map.getCytanixMap(651);
                    if (entityMap != null) {
                        ArrayList<byte[]> datas = entityMap.getList_ByteArray(1285);
                        if (datas != null) {
                            GroupReply result;
                            for (byte[] b : datas) {
                                result = new GroupReply();
                                // Each byte array is decoded by GroupReply.setData, and its fields
                                // are copied one by one into a SwipeResultData.
                                result.setData(b);
                                SwipeResultData data = new SwipeResultData();
                                data.code = result.expireAt;
                                data.mode = result.typeB;
                                data.poker = result.flagD;
                                data.sex = result.slot;
                                data.latitude = result.score;
                                data.longitude = result.rank;
                                // A photo list is only created when gridLevel is 0; otherwise it
                                // keeps whatever SwipeResultData starts with.
                                if (result.gridLevel == 0) {
                                    data.photoWallDatas = new ArrayList<>();
                                }
                                if (result.entries != null) {
                                    for (long topic : result.entries) {
                                        // Zero topic codes are left out of the result's topic
                                        // list.
                                        if (topic != 0) {
                                            data.topicCodes.add(topic);
                                        }
                                    }
                                }
                                data.landCode = result.code;
                                data.createTime = result.width;
                                data.updateTime = result.depth;
                                disResultDatas.add(data);
                            }
                        }
                    }
                }
                message.what = 251;
                message.obj = disResultDatas;
                return message;
            } else {
                return null;
            }
        }

        return null;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加话题的返回结果
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                SwipeTopicResult t = (SwipeTopicResult) data.getSerializableExtra("add_swpic_topic_result");
                topics.add(t);
                tagView.setItems(topics, true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);


        switch (view.getId()) {
            case R.id.address_left_iv:
                showPreviousLand();
                break;

            case R.id.address_right_iv:
                showNextLand();
                break;

            case R.id.add_topic_tv:
                SwipeAddTopicActivity.start(this, 10, landCode);
                break;

            case R.id.swipe_gif:
                startSwiping();
                break;

            case R.id.swipe_main_first_into_btn:
                firstIntoLayout.setVisibility(View.GONE);
                // Request code 0 is not handled in onActivityResult, so nothing is refreshed on
                // return.
                SwipeEditPhotoActivity.start(this, 0);
                break;

            case R.id.swipe_main_next_time_btn:
                firstIntoLayout.setVisibility(View.GONE);
                break;

            case R.id.app_common_bar_left_iv:
                finish();
                break;

            // 我的划一下详情界面
            case R.id.app_common_bar_right_iv:
                startActivity(new Intent(this, SwipeInfoActivity.class));
                break;

            // 划一下的消息
            case R.id.app_common_bar_right_two_iv:
                SwipeMessageActivity.start(this, null, 100);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_swipe);

        initViews();
        bindClickListeners();
        initMap();
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here also covers leaving the screen mid-swipe, when stopSwiping never ran.
        CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
        //停止高德定位
        if (mapView != null) {
            mapView.stopLocation();
            mapView = null;
        }
        //删除Handler
        if (handler != null) {
            // Pending delayed messages are removed so MainHandler does not get them after the
            // screen is destroyed.
            handler.removeMessages(253);
            handler.removeMessages(252);
            handler = null;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps landCode and the topic request in step with the page the user swiped to, and
        // updates the arrows.
        currentIndex = i;
        landCode = landCodes.get(currentIndex);
        requestLandInfo(landCode, 64L);
        landPager.setCurrentItem(currentIndex, true);
        updateArrowVisibility();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
