/*
 * Activity listing the action settings of the account's fishing pools. On creation it builds the
 * title bar and an empty PoolActionAdapter, then asks PoolController.fetchRecordList for the
 * account's records, handing ActionListCallback the activity. The add button opens
 * PoolCreateActionActivity with request code 1, unless actionCount has reached five. When that
 * screen reports "fresh", this activity passes the same flag to its own caller and reloads the
 * list. It also keeps a server-time offset that getCurrentTime turns into an estimated server
 * clock.
 */
package com.cytanix.app.pool.action;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 活动设定列表界面
 */
public class PoolActionListActivity extends CytanixActivity {

	/**
	 * Created in onCreate; onDestroy detaches it and sets it to null, so it must not be used after
	 * destruction.
	 */
	PoolController poolService;
	
	/** 活动设定列表*/
	private ListView actionListView;
	/** 活动设定列表适配器*/
	PoolActionAdapter actionAdapter;
	
	/** 对应钓鱼池的活动数目*/
	int actionCount; 
	
	/** 当前服务器时间*/
	private int serverTime;
	
	/** 在收到服务器返回钓鱼大赛信息(服务器时间)时，本地的时间戳*/
	private int localStartTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pool_action_list);
		
		poolService = new PoolController(this);
		
		actionListView = (ListView) findViewById(R.id.action_lv);
		actionListView.setScrollingCacheEnabled(false);
		
		// The adapter starts with no data and is filled later, so the list is empty until the
		// fetch answers.
		actionAdapter = new PoolActionAdapter(this,null);
		
		actionListView.setAdapter(actionAdapter);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		ImageView create = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		create.setImageResource(R.drawable.ic_titlebar_add);
		create.setVisibility(View.VISIBLE);
		create.setOnClickListener(this);
		
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("钓鱼设定");
		
		this.loadActions();
		
	}
	
	/** 加载活动设定列表信息*/
	private void loadActions() {
		// The second argument is 0; the callback gets this activity so it can reach the adapter
		// and fields.
		poolService.fetchRecordList(this.mApplication.getAccountCode(), 0, new ActionListCallback(this));
	}
	
	/** 
	 * 获取当前服务器时间
	 * @return 当前服务器时间
	 */
	public int getCurrentTime() {
		// Before any server time has been set, this falls back to the device clock in epoch
		// seconds.
		if (this.serverTime == 0) {
			return (int)(System.currentTimeMillis() / 1000);
		}
		// Adds the local seconds elapsed since setServerTime to the server value, e.g. serverTime
		// 1000, localStartTime 500, now 530 gives 1030.
		return this.serverTime + (int)(System.currentTimeMillis() / 1000) - this.localStartTime;
	}
	
	/** 
	 * 设置当前服务器时间值和与之对应的本地时间
	 * @param localCurrentTime 当前服务器时间值
	 */
	public void setServerTime(int localCurrentTime) {
		// Despite its name the parameter holds the server time; the local clock is sampled at the
		// same moment so getCurrentTime can add elapsed time to it.
		this.serverTime = localCurrentTime;
		this.localStartTime = (int)(System.currentTimeMillis() / 1000);
	}
	
	/** 
	 * 删除活动设定信息
	 * @param pbCode 活动设定
	 */
	public void deleteAction(long pbCode) {
		// Sends the account code and the given code through notifyPoolEvent; this method does not
		// reload the list itself.
		poolService.notifyPoolEvent(this.mApplication.getAccountCode(), pbCode);
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		// Request code 1 matches the create screen opened in onClick; resultCode is not checked,
		// only the "fresh" extra.
		case 1:
			if (data != null && data.getBooleanExtra("fresh", false)) {
				Intent intent = new Intent();
				intent.putExtra("fresh", true);
				// Forwards the refresh flag so the screen that opened this list can reload too.
				this.setResult(RESULT_OK, intent);
				this.loadActions();
			}
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Caps creation at five actions using the count kept in actionCount.
			if (this.actionCount >= 5) {
				toast("无法再创建更多的活动");
				break;
			}
			this.startActivityForResult(new Intent(this.mApplication, PoolCreateActionActivity.class), 1);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Detaching before super.onDestroy lets PoolController drop its link to this activity; the
		// null check guards against a second call.
		if (poolService != null) {
			poolService.detach();
			poolService = null;
		}
		
		super.onDestroy();
	}



}
