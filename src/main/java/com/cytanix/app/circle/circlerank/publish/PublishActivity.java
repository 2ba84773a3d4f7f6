/*
 * Hosts the publish screen: a one-page pager holding PublishWordsFragment, a back icon that asks
 * before quitting, and a confirm icon that sends the post. start packs cycle type, message bar
 * type and an image path into the intent; readIntent reads the first two, defaulting to 0, and the
 * fragment reads the path itself. A confirm tap collects text and images from the fragment and
 * rejects the post if both are empty. Otherwise it passes them to publish, which either calls
 * doPublish at once or asks first through a dialog.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.MyTitleHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PublishActivity extends CytanixActivity {

	private int msgBarType;
	private int cycleType;

	private MyTitleHsv titleHsv;
	private ImageView leftIv;
	private ImageView rightIv;
	
	private PublishWordsFragment wordsFragment;
	
    private APagingViewPager pager;
    private ViewpagerFragmentAdapter pagerAdapter;
    
    private int indicatorIcons[]={R.drawable.ic_indicate_nor,R.drawable.ic_indicate_select};

    ArrayList<Fragment> fragments;
    
    /**
     * Set while doPublish runs. PublishWordsFragment reads it once, on attach, to decide whether
     * the location picker is allowed.
     */
    private boolean publishing;

	public static void start(Context context, int cycleType, int msgBarType, String imagePath) {
		Intent intent = new Intent(context, PublishActivity.class);
		intent.putExtra("intent_cycle_type", cycleType);
		intent.putExtra("intent_msg_bar_type", msgBarType);
		intent.putExtra("intent_image_path", imagePath);
		context.startActivity(intent);
	}
	
	// 发布
	private void publish(String content, ArrayList<AlbumLabels> previewList) {
		// foxyText is the content after normalizeUrl. The raw content is kept as well and both are
		// passed on, because doPublish sends one or the other.
		RankViewBuilder builder = new RankViewBuilder();
		String foxyText = builder.normalizeUrl(content);
		long[] locations = wordsFragment.getLocation();
		String address = wordsFragment.getAddress();
		
		long self = mApplication.getEntityIssuer().entityType;
		// An entityType of 0 publishes straight away; any other value first shows a confirm dialog
		// whose OK runs doPublish with these same arguments.
		if (self == 0) {
			doPublish(foxyText, locations, address, content, previewList);
		} else {
			if (this.dialog == null) {
				this.dialog = new ConfigurableDialog(this, 1);
			}
			dialog.setHint(getString(R.string.cycle_words_publish));
			dialog.setOkClickListener(new PublishConfirmListener(this, foxyText, locations, address, content, previewList));
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}
	
	/**
	 * One dialog is shared by publish and quit. Each use overwrites its hint and OK listener
	 * before showing it, and show is skipped if it is already up.
	 */
	ConfigurableDialog dialog;
	
	final void doPublish(String foxyText, long[] locations, String address, String content, ArrayList<AlbumLabels> previewList) {
		// The confirm icon stays disabled unless the share path re-enables it; the photo path
		// finishes the activity instead.
		rightIv.setEnabled(false);
		publishing = true;
        
        // Text with no images and no address goes through shareUrl, and the screen stays open.
        // Anything else (images, an address, or empty text) goes through publishRankWithPhotos.
        // locations comes from getLocation as {lng, lat}, so index 1 is passed before index 0.
        if (!TextUtils.isEmpty(foxyText) && previewList.size() <= 0 && DataUtil.isEmpty(address)) {
			new CycleRequest().shareUrl(null, foxyText, null, null, cycleType, msgBarType, true);
			rightIv.setEnabled(true);
			publishing = false;
		} else {
			new CycleRequest().publishRankWithPhotos(content, locations[1], locations[0], address, previewList, cycleType);
			finish();
		}
	}

	private void readIntent() {
		cycleType = getIntent().getIntExtra("intent_cycle_type", 0);
		msgBarType = getIntent().getIntExtra("intent_msg_bar_type", 0);
	}
		
	private void initViews() {
		leftIv = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		leftIv.setImageResource(R.drawable.ic_titlebar_back);
		leftIv.setOnClickListener(this);
		leftIv.setVisibility(View.VISIBLE);
		rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setImageResource(R.drawable.btn_register_ok_press);
		rightIv.setOnClickListener(this);
		rightIv.setEnabled(true);

		fragments = new ArrayList<Fragment>();
		wordsFragment = new PublishWordsFragment();
		fragments.add(wordsFragment);

		SparseIntArray arrays = new SparseIntArray();
		arrays.put(0, R.string.cycle_words_title);
		initTitle(1, arrays);

		pager = (APagingViewPager) findViewById(R.id.publish_vp);
		pager.setPagingEnable(true);
        pagerAdapter = new ViewpagerFragmentAdapter(this.getSupportFragmentManager(), fragments.size(), new PublishFragmentFactory(this));
        pager.setAdapter(pagerAdapter);
	}
	
	private void initTitle(int whichIndicatorChange, SparseIntArray stringArray) {
		titleHsv = (MyTitleHsv) findViewById(R.id.app_common_bar_title_hsv);
		titleHsv.initDatas(stringArray, 15,
				getResources().getColor(R.color.app_action_title_nor_color),
				getResources().getColor(R.color.white), 0, 5);
	}
    
	private void showQuitDialog() {
		if (this.dialog == null) {
			this.dialog = new ConfigurableDialog(this, 1);
		}
		dialog.setHint(getString(R.string.cycle_words_quit));
		dialog.setOkClickListener(new PublishQuitListener(this));
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	
	public boolean isPublishing() {
		return this.publishing;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			showQuitDialog();
			break;
		case R.id.app_common_bar_right_iv:
			// A fast repeat tap returns here without reaching super.onClick, as do the two early
			// returns below.
			if (!AndroidUtil.isFastClick()) {
				if (wordsFragment == null) {
					ToastUtil.toast("界面初始化失败");
					return;
				}
				
				String content = wordsFragment.getContent();
				ArrayList<AlbumLabels> previewList = wordsFragment.getPreviewList();
                
                // Blocks only when both text and images are empty; an address alone does not count
                // as content.
                if (TextUtils.isEmpty(content) && previewList.size() <= 0) {
        			toast("不能发送空的消息");
        			return;
                }
                this.publish(content, previewList);
            } else {
                return;
            }
            break;

		default:
			break;
		}

		super.onClick(v);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		
		readIntent();
		initViews();
		setDispatchResult(true);
	}
	
	@Override
	protected void onDestroy() {
		// destory is called on the adapter and the fragment list is emptied before super.onDestroy
		// runs.
		if (pagerAdapter != null) {
			this.pagerAdapter.destory();
		}
		if (fragments != null) {
			fragments.clear();
		}
		super.onDestroy();
	}
}
