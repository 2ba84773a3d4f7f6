/*
 * Publishing screen that places PublishWordsFragment in fl_container and passes it the entity code
 * from the intent. Back opens a confirmation dialog. Send collects the text, pictures, location
 * and address from the fragment, refuses when there is neither text nor a picture, posts through
 * CycleRequest.postWork and closes. A newly chosen entity arrives in onActivityResult under
 * REQUEST_CODE and is handed to the fragment.
 */
package com.cytanix.app.circle.circlework.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkPublishActivity extends CytanixActivity {

	private final static int REQUEST_CODE = 1;

	private ArrayList<Fragment> fragments;
	private PublishWordsFragment wordsFragment;

	private long entityCode; // 实体编码

	private ImageView backIv;
	private ImageView sendIv;

	private int[] indicatorIcons = new int[] { R.drawable.ic_indicate_nor, R.drawable.ic_indicate_select };

	private ConfigurableDialog quitDialog;

	private void initView() {

		// Defaults to 0 when the extra is missing.
		entityCode = getIntent().getLongExtra("key_entity_code", 0);
		
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText("发布");

		backIv = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		backIv.setImageResource(R.drawable.ic_titlebar_back);
		backIv.setOnClickListener(this);
		backIv.setVisibility(View.VISIBLE);

		sendIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		sendIv.setImageResource(R.drawable.btn_register_ok_press);
		sendIv.setOnClickListener(this);
		sendIv.setVisibility(View.VISIBLE);
		
		fragments = new ArrayList<Fragment>();
		
		wordsFragment = new PublishWordsFragment();
		Bundle bundle = new Bundle();
		// The same key is used for the fragment argument, and the fragment reads it in initViews.
		bundle.putLong("key_entity_code", entityCode);
		wordsFragment.setArguments(bundle);
		
		FragmentManager sfm = getSupportFragmentManager();
		FragmentTransaction transaction = sfm.beginTransaction();
		transaction.replace(R.id.fl_container, wordsFragment);
		// commit() is asynchronous, so the fragment's views, which its getters use, exist only
		// once the transaction has run.
		transaction.commit();
		
	}

	private void showQuitDialog() {
		if (quitDialog == null) {
			// The dialog is built once and reused, and its hint and confirm listener are set again
			// on every call.
			quitDialog = new ConfigurableDialog(this, 1);
		}
		quitDialog.setHint(getString(R.string.cycle_words_quit));
		quitDialog.setOkClickListener(new BackClickListener(this));
		// Stops repeated back taps from showing the dialog twice.
		if (!quitDialog.isShowing()) {
			quitDialog.show();
		}
	}
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择作者归属实体
		if (requestCode == REQUEST_CODE && data != null) {
			// resultCode is not checked, and a missing extra becomes 0 before the fragment
			// relabels.
			entityCode = data.getLongExtra("key_entity_code", 0);
			wordsFragment.showEntity(entityCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			showQuitDialog();
			break;
		case R.id.app_common_bar_right_iv:
			// The fast-click guard blocks duplicate posts, and these early returns also skip
			// super.onClick.
			if (AndroidUtil.isFastClick()) {
				return;
			}

			if (wordsFragment == null) {
				ToastUtil.toast("界面初始化失败");
				return;
			}

			String content = wordsFragment.getContent();
			ArrayList<AlbumLabels> previewList = wordsFragment.getPreviewList();

			// A post needs text or at least one picture, so a post with pictures only is accepted.
			if (TextUtils.isEmpty(content) && previewList.size() <= 0) {
				toast("不能发送空的消息");
				return;
			}

			// getLocation returns {longitude, latitude}, so location[1] (latitude) is passed
			// before location[0]. Both values stay 0 if no place was picked.
			long[] location = wordsFragment.getLocation();
			String addressName = wordsFragment.getAddressName();

			CycleRequest cycleRequest = new CycleRequest();

			cycleRequest.postWork(content, 0L, BaseApp.getApplication().getAccountCode(), 0L,
					location[1], location[0], addressName, previewList, 1, 2, 0, 0,
					null, entityCode);
			// The screen closes without waiting for the post's outcome.
			finish();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cyclework_publish);
		initView();
		setDispatchResult(true);
	}
}
