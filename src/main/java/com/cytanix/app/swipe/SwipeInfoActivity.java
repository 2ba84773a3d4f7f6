/*
 * Shows the signed-in account's own swipe details: a square photo area with up to nine page dots,
 * the head icon, a remark line and an on/off switch icon. onCreate must run initViews before
 * bindClickListeners and refreshPage, because both use the view fields it fills. refreshPage sends
 * two requests keyed by the account code, and each passes this activity to its callback. The edit
 * icon and the remark row open editors with request codes 250 and 251. onActivityResult uses those
 * same codes to reload photo info or show the returned remark.
 */
package com.cytanix.app.swipe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.swipe.adapter.SwipePhotoPagerAdapter;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 自己的划一下详情界面
 */
public class SwipeInfoActivity extends CytanixActivity {

    private TextView titleView;
    private ImageView leftIcon;
    private ImageView rightIcon;

    RelativeLayout photoLayout;
    ViewPager photoPager;
    ImageView emptyPhotoView;
    public View photoPointLayout;
    /**
     * Holds exactly nine dots, matching the nine ids below. selectPoint lights one dot per index,
     * so a page index of 9 or more lights none.
     */
    public ImageView[] pointViews ;
    private ImageView headIcon;
    private View remarkLayout;
    TextView remarkText;
    /**
     * Starts empty and onActivityResult never sets it to null. It is passed to the remark editor
     * as the current text.
     */
    String remark = "";
    private ImageView hideSwipeIcon;

    SwipePhotoPagerAdapter photoAdapter;
    /**
     * Starts on. refreshPage and onClick both pick ic_setup_open or ic_setup_close from this flag.
     */
    private boolean isSwitchOn = true;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
        leftIcon = (ImageView) findViewById(R.id.app_common_bar_left_iv);
        rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);

        photoLayout = (RelativeLayout) findViewById(R.id.photo_rly);
        photoPager = (ViewPager) findViewById(R.id.photo_vp);
        emptyPhotoView = (ImageView) findViewById(R.id.empty_photo_iv);
        // The width fills the parent and the height is set to the screen width, so the photo area
        // is square. On a 1080-wide screen the layout is 1080 high.
        ViewGroup.LayoutParams lp = photoLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = DeviceUtil.getScreenWidth();
        photoLayout.setLayoutParams(lp);
        photoPointLayout = findViewById(R.id.photo_point_lly);
        pointViews = new ImageView[9];

        pointViews[0] = (ImageView) findViewById(R.id.swipe_photo_point_1);
        pointViews[1] = (ImageView) findViewById(R.id.swipe_photo_point_2);
        pointViews[2] = (ImageView) findViewById(R.id.swipe_photo_point_3);
        pointViews[3] = (ImageView) findViewById(R.id.swipe_photo_point_4);
        pointViews[4] = (ImageView) findViewById(R.id.swipe_photo_point_5);
        pointViews[5] = (ImageView) findViewById(R.id.swipe_photo_point_6);
        pointViews[6] = (ImageView) findViewById(R.id.swipe_photo_point_7);
        pointViews[7] = (ImageView) findViewById(R.id.swipe_photo_point_8);
        pointViews[8] = (ImageView) findViewById(R.id.swipe_photo_point_9);

        headIcon = (ImageView) findViewById(R.id.swipe_info_head_iv);
        remarkLayout = findViewById(R.id.swipe_info_remark_lly);
        remarkText = (TextView) findViewById(R.id.swipe_info_remark_tv);
        hideSwipeIcon = (ImageView) findViewById(R.id.hidMySwipeIv);

        titleView.setText(R.string.swipe_info);
        rightIcon.setImageResource(R.drawable.ic_titlebar_photo_edit);
        rightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 更改第几个点点亮起来
     */
    final void selectPoint(int index) {
        // Sets every dot on each call, so the previously lit one goes dark. For example, index 2
        // lights the third dot and clears the other eight, and index -1 clears all nine.
        for (int i = 0; i < pointViews.length; i++) {
            if (index == i) {
                pointViews[i].setImageResource(R.drawable.ic_indicate_select);
            } else {
                pointViews[i].setImageResource(R.drawable.ic_indicate_nor);
            }
        }
    }

    private void bindClickListeners() {
        // This activity handles every click, and onClick dispatches on the view id.
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        hideSwipeIcon.setOnClickListener(this);
    }

    /**
     * Runs once, from onCreate, after the views exist.
     */
    private void refreshPage() {
        if (isSwitchOn) {
            hideSwipeIcon.setImageResource(R.drawable.ic_setup_open);
        } else {
            hideSwipeIcon.setImageResource(R.drawable.ic_setup_close);
        }

        // 头像
        CytanixApp.getInfoLoader().setIcon(headIcon, mApplication.getAccountCode(), R.drawable.ic_default);

        // The detail request is sent before the loading placeholder is set up; the two requests do
        // not depend on each other here.
        requestSwipeDetail();

        // 照片
        emptyPhotoView.setVisibility(View.VISIBLE);
        // The pager is hidden and the loading image shown before the photo request goes out.
        // Making the pager visible is left to code outside this method.
        photoPager.setVisibility(View.GONE);
        emptyPhotoView.setImageResource(R.drawable.ic_swipe_image_loading);
        requestSwipeInfo();
    }


    /**
     * 获取划一下信息
     */
    private void requestSwipeInfo() {
        CytanixMap map = new CytanixMap();
        // Keys the current account code under 5, the same key requestSwipeDetail uses.
        map.put(5, mApplication.getAccountCode());
        submit(1, InsSwipe.SWIPE_WAVE_TRIP_WATER, map, new InfoPhotosCallback(this));
    }


    /**
     * 获取划一下模式
     */
    private void requestSwipeDetail() {
        CytanixMap map = new CytanixMap();
        map.put(5, mApplication.getAccountCode());
        map.put(-30432, 4L);
        map.put(-30457, 1792L);
        map.put(658, 1L);
        submit(0, InsInfo.INFO_GET_PLAYER_PHOTO_WALL, map, new InfoTipCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 250 is the code onClick passes to SwipeEditPhotoActivity. Only a RESULT_OK return
        // refetches photo info.
        if (requestCode == 250 && resultCode == RESULT_OK) {
            requestSwipeInfo();
        } else if (requestCode == 251 && resultCode == RESULT_OK) {
            // A null Intent leaves the previous remark and its text unchanged.
            if (data != null) {
                remark = data.getStringExtra("intent_edit_remark_result");
                // A missing extra becomes an empty remark, so the field never holds null.
                if (remark == null) {
                    remark = "";
                }

                remarkText.setText(remark);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;

            case R.id.app_common_bar_right_iv:
                SwipeEditPhotoActivity.start(this, 250);
                break;
            case R.id.swipe_info_remark_lly:
                SwipeRemarkEditActivity.start(this, remark, 251);
                break;

            case R.id.hidMySwipeIv: {
                // Here the toggle only flips the flag and redraws the icon. No request is sent
                // from this branch.
                isSwitchOn = !isSwitchOn;
                if (isSwitchOn) {
                    hideSwipeIcon.setImageResource(R.drawable.ic_setup_open);
                } else {
                    hideSwipeIcon.setImageResource(R.drawable.ic_setup_close);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_info);

        initViews();
        bindClickListeners();
        refreshPage();
    }

}
