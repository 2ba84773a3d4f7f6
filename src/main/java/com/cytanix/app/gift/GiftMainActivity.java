/*
 * Shows the user's own gift fish and other people's in two GiftListAdapter sections, mode 0 and
 * mode 1. Each onResume refreshes the order badge and reloads both sides. A load clears its
 * LongSparseArray, submits a request and turns the reply's key-651 list into a keyed array. It
 * then feeds its adapter and rebuilds the merged source list used for detail navigation. Finally,
 * updateVisibility picks which sections, banner or empty layout appear. The adapters' refresh
 * listeners call the loaders again after deletes and dialog results, and the toolbar leads to the
 * bank screen or the mall gift page.
 */
package com.cytanix.app.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.BadgeView;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 礼物主页
 */
public class GiftMainActivity extends GiftBaseActivity {

    /**
     * Created on the first refreshBadge that finds the flag, then reused; null means the flag has
     * not been seen since the screen opened.
     */
    private BadgeView badge;

    private ImageView shoppingButton;
    private ImageView detailButton;
    private ImageView bannerImage;
    private TextView mineTitle;
    private ListView mineList;
    GiftListAdapter mineAdapter;

    private ArrayList<CytanixMap> gifts;
    /**
     * Own and others' fish, keyed by giftUtil.toKeyedArray; both arrays must exist before a load
     * runs, since each loader clears its array first.
     */
    LongSparseArray<CytanixMap> mineFishes;

    private TextView friendTitle;
    private ListView friendList;
    GiftListAdapter friendAdapter;

    LongSparseArray<CytanixMap> friendFishes;

    /**
     * Captured once in onCreate and used to build the badge preference key.
     */
    private long accountCode;

    private LinearLayout emptyLayout;

    /**
     * Shows a textless badge on the detail button when preference GiftOrder plus the account code
     * holds that same code. For example, account 1001 reads GiftOrder1001 and shows the badge only
     * if it holds 1001. Nothing here hides it; the detail click does.
     */
    private void refreshBadge() {
        if (getLongPref("GiftOrder" + accountCode) == accountCode) {
            if(badge == null){
                badge = new BadgeView(this, detailButton);
            }

            badge.setVisibility(View.VISIBLE);
            badge.setTextSize(8f);
            badge.setText("");
            badge.setBadgePosition(2);
            badge.setBadgeMargin(30, 0);
            badge.show();
        }
    }

    /**
     * Null and zero-size arrays both count as empty. Both empty shows only the empty layout. Only
     * others' fish shows their section plus the banner. Only own fish shows just the own section.
     * Both present shows both sections without the banner.
     */
    private void updateVisibility(LongSparseArray<CytanixMap> mineFishes, LongSparseArray<CytanixMap> friendFishes){
        boolean mineEmpty = mineFishes == null || mineFishes.size() == 0;
        boolean friendEmpty = friendFishes == null || friendFishes.size() == 0;

        if (mineEmpty && friendEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);

            bannerImage.setVisibility(View.GONE);
            mineList.setVisibility(View.GONE);
            mineTitle.setVisibility(View.GONE);
            friendList.setVisibility(View.GONE);
            friendTitle.setVisibility(View.GONE);
        } else if (mineEmpty && !friendEmpty) {
            emptyLayout.setVisibility(View.GONE);

            bannerImage.setVisibility(View.VISIBLE);
            mineList.setVisibility(View.GONE);
            mineTitle.setVisibility(View.GONE);
            friendList.setVisibility(View.VISIBLE);
            friendTitle.setVisibility(View.VISIBLE);
        } else if (!mineEmpty && friendEmpty) {
            emptyLayout.setVisibility(View.GONE);

            bannerImage.setVisibility(View.GONE);
            mineList.setVisibility(View.VISIBLE);
            mineTitle.setVisibility(View.VISIBLE);
            friendList.setVisibility(View.GONE);
            friendTitle.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);

            bannerImage.setVisibility(View.GONE);
            mineList.setVisibility(View.VISIBLE);
            mineTitle.setVisibility(View.VISIBLE);
            friendList.setVisibility(View.VISIBLE);
            friendTitle.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("ResourceAsColor")
    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.app_common_bar_title_tv);
        titleText.setText(R.string.gift_title_main);

        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

        detailButton = (ImageView) findViewById(R.id.app_common_bar_right_two_iv);
        detailButton.setVisibility(View.VISIBLE);
        detailButton.setImageResource(R.drawable.ic_chat_menu_detail);
        detailButton.setOnClickListener(this);
        shoppingButton = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        shoppingButton.setVisibility(View.VISIBLE);
        shoppingButton.setImageResource(R.drawable.ic_friend_shopping);
        shoppingButton.setOnClickListener(this);

        this.emptyLayout = (LinearLayout) findViewById(R.id.gift_main_llyt);
        findViewById(R.id.gift_main_adopt_btn).setOnClickListener(this);

        this.bannerImage = (ImageView) findViewById(R.id.gift_main_banner_iv);
        bannerImage.setOnClickListener(this);

        mineTitle = (TextView) findViewById(R.id.gift_main_mine_tv);
        mineList = (ListView) findViewById(R.id.gift_main_mine_listview);
        mineList.setScrollingCacheEnabled(false);
        // Mode 0 for own fish and mode 1 for others'; each refresh listener reloads only its own
        // side.
        mineAdapter = new GiftListAdapter(this, mineList, 0);
        mineAdapter.setRefreshListener(new RefreshListener() {
            @Override
            public void refresh() {
                loadMineFish();
            }
        });
        mineList.setAdapter(mineAdapter);

        friendTitle = (TextView) findViewById(R.id.gift_main_friend_tv);
        friendList = (ListView) findViewById(R.id.gift_main_friend_listview);
        friendList.setScrollingCacheEnabled(false);
        friendAdapter = new GiftListAdapter(this, friendList, 1);
        friendAdapter.setRefreshListener(new RefreshListener() {
            @Override
            public void refresh() {
                loadFriendFish();
            }
        });
        friendList.setAdapter(friendAdapter);
    }

    /**
     * Clears the array before requesting. Codes 0 and 65637 count as success, and any other code
     * is toasted with its value. A null reply changes nothing. An empty list leaves the adapter's
     * rows untouched while updateVisibility hides the section.
     */
    private void loadMineFish() {
    	mineFishes.clear();
        submitGiftReceive(mApplication.getAccountCode(), 3, 0L, 0, new EngineCallback() {

            @Override
            public void callbackProcess(int code, CytanixMap cytanixMap) {
                if (code == 0 || code == 65637) {

                    if (cytanixMap != null) {
                        mineFishes = giftUtil.toKeyedArray(mineFishes, cytanixMap.getList_CytanixMap(651));
                        if (mineFishes != null && mineFishes.size() != 0) {
                            mineAdapter.setItems(mineFishes);
                            // Detail navigation uses this combined list of both sides, rebuilt
                            // here and again when the friend list arrives.
                            mineAdapter.setSourceItems(giftUtil.mergeBoth(mineFishes, friendFishes, (short) 656));
                        }
                        updateVisibility(mineFishes, friendFishes);
                    }
                } else {
                    toast("下载我的鱼崽失败", code);
                }
            }
        });
    }

    /**
     * Mirrors loadMineFish for others' fish, but refreshes the merged source list on both
     * adapters, since that list depends on both arrays. The two loads run independently, so their
     * callbacks may arrive in either order.
     */
    final void loadFriendFish() {
    	friendFishes.clear();
    	submitSendGift(3, 0L, 0, new EngineCallback(){
    		
			@Override
			public void callbackProcess(int code, CytanixMap cytanixMap) {
				if (code == 0 || code == 65637) {

                    if (cytanixMap != null) {
                    	friendFishes = giftUtil.toKeyedArray(friendFishes, cytanixMap.getList_CytanixMap(651));
                        if (friendFishes != null && friendFishes.size() != 0) {
                        	friendAdapter.setItems(friendFishes);
                        	friendAdapter.setSourceItems(giftUtil.mergeBoth(mineFishes, friendFishes, (short) 656));
                        	mineAdapter.setSourceItems(giftUtil.mergeBoth(mineFishes, friendFishes, (short) 656));
                        }
                        updateVisibility(mineFishes, friendFishes);
                    }
                } else {
                    toast("下载他人鱼崽失败", code);
                }	
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_common_bar_left_iv:
                this.finish();
                break;
            case R.id.app_common_bar_right_two_iv:
                if (badge != null) {
                    // The flag is reset to 0 only when a badge exists, so the next refreshBadge no
                    // longer matches.
                    putLongPref("GiftOrder" + accountCode, 0L);
                    badge.setVisibility(View.GONE);
                }

                Intent it = new Intent(this, GiftBankActivity.class);
                startActivity(it);
                break;
            // The toolbar shopping button, the adopt button in the empty layout and the banner all
            // open the same mall gift page.
            case R.id.app_common_bar_right_iv:
                MallUrls.openGift(this, "gift", 0L);
                break;
            case R.id.gift_main_adopt_btn:
                MallUrls.openGift(this, "gift", 0L);
                break;
            case R.id.gift_main_banner_iv:
                MallUrls.openGift(this, "gift", 0L);
                break;
        }
        // Every click also reaches the base activity's handler after the switch.
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_main);

        accountCode = mApplication.getAccountCode();
        this.gifts = new ArrayList<CytanixMap>();
        // Created here, before initViews and before onResume starts the first loads that clear
        // them.
        this.mineFishes = new LongSparseArray<CytanixMap>();
        this.friendFishes = new LongSparseArray<CytanixMap>();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Empties both adapters' row lists after the base teardown.
        super.onDestroy();
        if (mineAdapter != null) {
            mineAdapter.clearItems();
        }
        if (friendAdapter != null) {
            friendAdapter.clearItems();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the badge and both lists refresh each time, not
        // only on first open.
        super.onResume();
        refreshBadge();
        loadMineFish();
        loadFriendFish();
    }

}
