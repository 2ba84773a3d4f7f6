/*
 * Shows the list of recommended friends and friend invitations. onCreate builds the views plus one
 * shared store, list and adapter, then asks the server for the list; RecommendCallback fills the
 * store and copies it into recommendList, which the adapter reads. The title's right icon sends a
 * clear request whose ClearCallback empties the store. Returning from FriendVerifyActivity with
 * RESULT_OK copies the store into the list again and redraws.
 */
package com.cytanix.app.friend.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

/**好友邀请,给用户推荐好友的界面*/
public class FriendRecommendActivity extends CytanixActivity {

	private TextView titleNameView;// 标题栏
	private ImageView titleBackView, titleRightView;
	private LetterRequester recommendRequest;
	RecommendAdapter adapter;
	LetterDataLoader recommendStore;
	ListView listView;
	ArrayList<LetterMessage> recommendList;

	private void initView() {
		titleBackView = (ImageView) findViewById(R.id.common_title_back_iv);
		titleBackView.setOnClickListener(this);
		titleNameView = (TextView) findViewById(R.id.common_title_name_tv);
		titleNameView.setText(R.string.friend_newfriend);
		titleRightView = (ImageView) findViewById(R.id.common_title_right_iv);
		titleRightView.setImageResource(R.drawable.btn_chat_delete);
		titleRightView.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.friend_recommend_listview);
		listView.setScrollingCacheEnabled(false);
		recommendStore = new LetterDataLoader();
		recommendList = new ArrayList<LetterMessage>();
		recommendRequest = new LetterRequester();
		// The adapter gets the same list and store objects the callbacks update, so a refresh is
		// just a store-to-list copy plus notifyDataSetChanged; no fragment is given.
		adapter = new RecommendAdapter(this, null, recommendList, recommendStore, recommendRequest, listView);
		listView.setAdapter(adapter);
	}

	/** 请求数据 */
	private void requestRecommendList() {
		submit(2, InsMsg.MSG_LOAD_FRIEND, null, new RecommendCallback(this));
	}

	/** 请求清除 */
	private void clearRecommend() {
		// Clearing goes through LetterRequester.loadLetter with the account code; the local list
		// is emptied only in ClearCallback, on success.
		recommendRequest.loadLetter(mApplication.getAccountCode(), new ClearCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 111 is the request code AddClickListener uses to open FriendVerifyActivity; a cancelled
		// or failed request leaves the list untouched.
		if (requestCode == 111 && resultCode == RESULT_OK) {
			recommendStore.copyDataList(recommendList);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.common_title_back_iv:
	        finish();
	        break;
	        
	    case R.id.common_title_right_iv:
	        clearRecommend();
	        break;
            
        default:
            break;
        }
		// The base class still receives every click after the local handling, including back and
		// clear.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_recommend);
		initView();
		requestRecommendList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.clear();
		}
	}

}
