/*
 * Shows the detail page of one organisation, whose code arrives in the "key_entity_code" extra and
 * is kept in a ProfileInfo that the reply callbacks fill in. onCreate sends the type, detail and
 * read-flag requests one after another without waiting for any reply. Until a reply arrives,
 * paperCode and isMember stay at 0 and false and the profile fields keep their defaults. The final
 * package-private helpers, apart from showCompanyHeader and requestDetail, are only called from
 * outside this class. Every tap goes through onClick, which reads the current profile values and
 * either opens another screen or shows a toast that the item is missing.
 */
package com.cytanix.app.circle.circlework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.circle.circlework.icon.ProfileInfo;
import com.cytanix.app.circle.circlework.invite.CircleWorkApplyEditActivity;
import com.cytanix.app.mall.CytanixMallActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.stock.StockOperation;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 组织详情
 */
public class CircleWorkEntityDetailActivity extends CytanixActivity {

	/**
	 * Code of the latest article; 0 means none, so the paper row shows a toast instead of opening
	 * anything.
	 */
	long paperCode;
	PullToRefreshBase pullRefresh;
	ProfileInfo profile;
	/**
	 * Stays false until set from outside this class, so until then the detail button leads to
	 * joinOrApply.
	 */
	boolean isMember;
	private StockOperation stockOperation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_entity_detail);

		profile = new ProfileInfo();
		// Falls back to 0 when the extra is missing, and every request below is then sent with
		// code 0.
		profile.code = getIntent().getLongExtra("key_entity_code", 0L);

		// For codes that are not type 2, this relabels three captions at once; for type 2, the
		// captions wait for CompanyTypeCallback.
		loadCompanyType();

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("组织详情");

		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullLoadEnabled(true);
		// Pulls are handled by EntityRefreshListener, which holds this activity.
		pullRefresh.setOnRefreshListener(new EntityRefreshListener(this));
		// Icon and name are drawn from the code alone, so the header fills in before the detail
		// reply arrives.
		showCompanyHeader(4);

		// Created before any request goes out, so later calls to loadStockTransfer or
		// loadStockWithdraw find it set.
		stockOperation = new StockOperation();
		requestDetail();
		requestReadFlag();

		// address_tv is not in this list; it becomes clickable only in showAddress.
		findViewById(R.id.phone_iv).setOnClickListener(this);
		findViewById(R.id.introduce_lly).setOnClickListener(this);
		findViewById(R.id.official_website_lly).setOnClickListener(this);
		findViewById(R.id.paper_rly).setOnClickListener(this);
		findViewById(R.id.detail_btn).setOnClickListener(this);
		findViewById(R.id.record_paper_lly).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}

	/**
	 * Puts the organisation code under key 368 and sends it as WORK_GET_ENTITYINFO.
	 * EntityDetailCallback receives the reply, and the method can run again after the first load.
	 */
	final void requestDetail() {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(368, profile.code);
		CytanixApp.getEngineLoader().submit(3, InsWork.WORK_GET_ENTITYINFO, cytanixMap, new EntityDetailCallback(this));
	}

	final void showCompanyHeader(int format) {
		ImageView head = (ImageView) findViewById(R.id.head_iv);
		// ic_default shows until the loader resolves the icon for the code.
		CytanixApp.getInfoLoader().setWorkCompanyIcon(head, profile.code, R.drawable.ic_default, format);

		TextView name = (TextView) findViewById(R.id.name_tv);
		CytanixApp.getInfoLoader().setWorkCompanyName(name, profile.code, 1.0F, format);
	}

	/**
	 * Type 2 codes first send an INFO_NAME query built like the one in loadCompanyType but on slot
	 * 2, and ApplyRouteCallback decides the route with the code and its cached string. Every other
	 * type goes straight to CircleWorkApplyEditActivity with owner 0.
	 */
	private void joinOrApply(long code) {
		if (CodeUtil.getType(code) == 2) {
			// This local shadows the profile field and holds the loader's cached string for this
			// code.
			CytanixString profile = CytanixApp.getInfoLoader().getCytanixString(code);
			CytanixMap cytanixMap = new CytanixMap();
			cytanixMap.put(48, code);
			cytanixMap.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_NAME, cytanixMap, new ApplyRouteCallback(this, code, profile));
		} else {
			Intent intent = new Intent(this, CircleWorkApplyEditActivity.class);
			intent.putExtra("owner", 0);
			intent.putExtra("company", code);
			startActivity(intent);
		}
	}

	private void loadCompanyType() {
		if (CodeUtil.getType(profile.code) == 2) {
			// this.profile is needed here because the local string named profile hides the field.
			CytanixString profile = CytanixApp.getInfoLoader().getCytanixString(this.profile.code);
			CytanixMap cytanixMap = new CytanixMap();
			cytanixMap.put(48, this.profile.code);
			cytanixMap.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, cytanixMap, new CompanyTypeCallback(this, profile));
		} else {
			((TextView) findViewById(R.id.tenet_tv)).setText("特色");
			((TextView) findViewById(R.id.paper_title_tv)).setText("资讯");
			((TextView) findViewById(R.id.record_paper_tv)).setText("历史资讯");
		}
	}

	final void loadPaperTitle() {
		ImageView newTypeIv = (ImageView) findViewById(R.id.paper_iv);
		TextView contentTv = (TextView) findViewById(R.id.paper_tv);
		// Reads paperCode at call time, so the row shows whatever code has been stored by then.
		CytanixApp.getInfoLoader().setPaperTitle(contentTv, newTypeIv, profile.code, paperCode);
	}

	final void loadStockTransfer() {
		stockOperation.transferStock(profile.code, 0L, new PaperCallback(this));
	}

	final void showAddress() {
		TextView tv = (TextView) findViewById(R.id.address_tv);
		// The address tap is wired only here, so the address case in onClick cannot fire before
		// this runs.
		tv.setOnClickListener(this);
		tv.setText(profile.note);
	}

	final void loadStockWithdraw() {
		stockOperation.withdrawStock(profile.code, new SignCallback(this));
	}

	private void requestReadFlag() {
		CytanixMap cytanixMap = new CytanixMap();
		// Same code key 368 as requestDetail, plus -30432 set to 2, sent as WORK_GET_AUTHORITY.
		cytanixMap.put(-30432, 2L);
		cytanixMap.put(368, profile.code);
		CytanixApp.getEngineLoader().submit(2, InsWork.WORK_GET_AUTHORITY, cytanixMap, new ReadFlagCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.address_tv: {
			String address = this.profile.note;
			// 经纬度以百万分之一度保存
			double lng = this.profile.start / 1E06;
			// For example, a stored start of 113264500 becomes 113.2645 degrees.
			double lat = this.profile.end / 1E06;
			// A zero on either axis is treated as unknown, and the tap then does nothing.
			if (lng != 0.0 && lat != 0.0) {
				Intent intent = new Intent(this, FixedMapActivity.class);
				intent.putExtra("double_lng", lng);
				intent.putExtra("double_lat", lat);
				intent.putExtra("addressName", address);
				startActivity(intent);
			}
			break;
		}

		case R.id.app_common_bar_left_iv:
			finish();
			break;

		case R.id.phone_iv:
			if (TextUtils.isEmpty(this.profile.phone)) {
				toast("该" + mApplication.getEntityIssuer().label + "暂无电话号码");
			} else {
				Intent intent = new Intent();
				// ACTION_CALL places the call directly instead of opening the dialer; Android
				// allows this only with the CALL_PHONE permission.
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + this.profile.phone));
				startActivity(intent);
			}
			break;

		case R.id.introduce_lly:
			// amount holds the introduction article code, and 0 means there is none.
			if (this.profile.amount == 0) {
				toast("该" + mApplication.getEntityIssuer().label + "暂无组织介绍");
			} else {
				MallUrls.openPaperOfType(this, this.profile.code, this.profile.amount, 1);
			}
			break;

		case R.id.official_website_lly:
			if (TextUtils.isEmpty(this.profile.extraInfo)) {
				toast("该" + mApplication.getEntityIssuer().label + "暂无官网");
			} else {
				CytanixMallActivity.launch(this, CytanixMallActivity.class, null, this.profile.extraInfo, null);
			}
			break;

		case R.id.paper_rly:
			if (paperCode == 0) {
				toast("该" + mApplication.getEntityIssuer().label + "暂无资讯");
			} else {
				MallUrls.openPaperOfType(this, this.profile.code, paperCode, 1);
			}
			break;

		case R.id.record_paper_lly:
			// The history list opens with code 0 and type 7 and has no empty check, unlike types 1
			// above.
			MallUrls.openPaperOfType(this, this.profile.code, 0L, 7);
			break;

		case R.id.detail_btn:
			if (isMember) {
				toast("您已是该公司成员");
			} else {
				joinOrApply(this.profile.code);
			}
			break;

		default:
			break;
		}
	}

}
