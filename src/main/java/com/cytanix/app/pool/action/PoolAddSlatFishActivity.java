/*
 * Screen for putting selected salt fish into a pool. On creation it reads the pool code, action
 * code and type from the Intent and fills a grid through a request answered by AddSaltFishCallback
 * into SaltFishGridAdapter. Tapping a cell toggles its selection in the adapter. The confirm
 * button totals the selected items and builds a dialog whose OK listener, ConfirmClickListener,
 * receives the collected fish ids, the dialog and the total weight.
 */
package com.cytanix.app.pool.action;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 放入银鱼界面
 */
public class PoolAddSlatFishActivity extends CytanixActivity implements AdapterView.OnItemClickListener{

	private GridView gridView;
	/** 鱼池编号*/
	long poolCode;
	/** 活动编号*/
	long actionId;
	PoolController poolService;
	/** 银鱼列表*/
	ArrayList<CytanixMap> fishList;
	/** 银鱼集合*/
	LongSparseArray<CytanixMap> selectedItems;
	/** 放入银鱼Adapter*/
	SaltFishGridAdapter saltFishAdapter;
	/** 类型*/
	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		poolService = new PoolController(this);
		
		setContentView(R.layout.activity_pool_addsaltfish);

		this.poolCode = getIntent().getLongExtra("PoolCode", 0L);
		this.actionId = getIntent().getLongExtra("ActionId", 0L);
		// type defaults to 0; submitInvestment checks the pool and action codes only when type is
		// 0.
		this.type = getIntent().getIntExtra("type", 0);
		
		initViews();
	}



	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.pool_add_salt_title);
		findViewById(R.id.sure_tv).setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.addsalt_gv);
		saltFishAdapter = new SaltFishGridAdapter(this);
		gridView.setAdapter(saltFishAdapter);
		gridView.setOnItemClickListener(this);

		loadSaltFish();
	}
	
	private void loadSaltFish() {
		CytanixMap param = new CytanixMap();
		param.put(659, 0L);
		param.put(656, 0L);
		param.put(647, 0L);
		param.put(-30432, 2L);
		// The fixed keys and values are the request's own fields; AddSaltFishCallback receives the
		// answer.
		this.submit(2, InsWeel.WEEL_LOAD_GETSALT, param, new AddSaltFishCallback(this));
	}
	
	private void submitInvestment() {
		// With type 0 both codes must be non-zero; any other type skips this check.
		if ((this.poolCode == 0 || this.actionId == 0) && this.type == 0) {
			toast("数据错误，请重新登陆");
			return;
		}
		if (saltFishAdapter == null || saltFishAdapter.getSelectedItems() == null || saltFishAdapter.getSelectedItems().size() == 0) {
			toast("请选择要投放的银鱼");
			return;
		}
		ArrayList<CytanixMap> items = saltFishAdapter.getSelectedItems();
		ArrayList<Long> fishIds = new ArrayList<Long>();
		int sum = 0;
		for (int i = 0; i < items.size(); i++) {
			CytanixMap info = items.get(i);
			// Key 48 gives each item's id for the listener, and key 4866 its weight, added into
			// sum.
			fishIds.add(info.getLong(48));
			sum += info.getLong(4866);
		}
		String fishs = fishIds.size() + "条";
		// Integer division by 1000 drops the remainder, so a sum of 2500 shows as "2克".
		String sign = sum / 1000 + "克";
		String first = "您将投放" + fishs + ",共" + sign + "银鱼至鱼塘";
		SpannableStringBuilder nickBuilder = new SpannableStringBuilder(first);
		// "您将投放" is four characters, so the first red span covers the count text, e.g. "3条" spans
		// 4 to 6.
		nickBuilder.setSpan(new ForegroundColorSpan(0xFFF44336), 4, 4 + fishs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// The count text is followed by the two characters ",共", so the weight text starts at 6
		// plus the count length, e.g. 8 to 10 for "2克".
		nickBuilder.setSpan(new ForegroundColorSpan(0xFFF44336), 6 + fishs.length(), 6 + fishs.length() + sign.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint(nickBuilder);

		// The ids and the raw sum, not the rounded gram text, are handed to the OK listener.
		dialog.setOkClickListener(new ConfirmClickListener(this, fishIds, dialog, sum));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_tv:
			submitInvestment();
			break;
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Selection state lives only in the adapter; getSelectedItems reads it back when
		// confirming.
		saltFishAdapter.toggleSelection(position);
	}

	@Override
	protected void onDestroy() {
		// Detached before super.onDestroy so the controller drops this activity.
		if (poolService != null) {
			poolService.detach();
			poolService = null;
		}
		
		super.onDestroy();
	}

}
