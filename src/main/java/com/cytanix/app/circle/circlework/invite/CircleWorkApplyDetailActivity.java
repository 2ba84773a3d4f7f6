/*
 * Shows the invitation detail for a company (owner's head and name, company icon and name) with an
 * apply button. onCreate reads the owner and company codes from the Intent and binds the views in
 * initViews, which also sends a collect request handled by ApplyDetailIconCallback. It then sends
 * an authority query through checkMembership, whose reply goes to ApplyDetailStatusCallback.
 * Pressing apply either toasts that the user is already a member or hands the company to applyTo,
 * which routes to the edit form.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkApplyDetailActivity extends CytanixActivity {

	long owner;
	private long company;
	
	private ImageView companyBgIv;
	ImageView entityTypeIv;
	
	/**
	 * Read by onClick. It starts false, so a tap that comes before anything changes it is handled
	 * as a non-member and goes to applyTo.
	 */
	boolean isMember; 
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("邀请详情");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.apply_company_owner_head_iv), owner);
		CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.apply_company_owner_tv), owner, 1.0f);
		CytanixApp.getInfoLoader().setWorkCompanyIcon((ImageView) findViewById(R.id.apply_company_iv), company, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkCompanyName((TextView) findViewById(R.id.apply_company_tv), company, 1.0f);
		
		findViewById(R.id.apply_btn).setOnClickListener(this);
		
		companyBgIv = (ImageView) findViewById(R.id.company_bg_iv);
		
		entityTypeIv = (ImageView) findViewById(R.id.entity_type_iv);
		
		WorkRequests workRequests = new WorkRequests();
		// companyBgIv and entityTypeIv are looked up before this request goes out, so they are
		// already assigned when ApplyDetailIconCallback receives this activity.
		workRequests.submitCollect(4, company, new ApplyDetailIconCallback(this));
		
	}
	
	private void applyTo(long entity) {
		// Company codes of CodeUtil type 2 take a detour. Name info is requested (key -30432 set
		// to 4), and ApplyTypeRouteCallback gets the entity and its cached CytanixString to handle
		// the reply. Any other type opens CircleWorkApplyEditActivity at once with owner and
		// company.
		if (CodeUtil.getType(entity) == 2) {
			CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(entity);
			CytanixMap param = new CytanixMap();
			param.put(48, entity);
			param.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_NAME, param, new ApplyTypeRouteCallback(this, entity, cytanixString));
		} else {
			Intent intent = new Intent(this, CircleWorkApplyEditActivity.class);
			intent.putExtra("owner", owner);
			intent.putExtra("company", entity);
			this.startActivity(intent);
		}
	}
	
	private void checkMembership() {
		CytanixMap param = new CytanixMap();
		param.put(-30432, 2L);
		param.put(368, company);// 公司Code
		CytanixApp.getEngineLoader().submit(2, InsWork.WORK_GET_AUTHORITY, param, new ApplyDetailStatusCallback(this));
	}
	
	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		
		case R.id.apply_btn:
			if (isMember) {
				toast("您已是该公司成员");
			} else {
				applyTo(company);
			}
			break;
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_work_apply_detail);

		// Missing extras become 0, and that 0 is passed unchanged to every loader call and request
		// that follows.
		owner = getIntent().getLongExtra("owner", 0L);
		company = getIntent().getLongExtra("company", 0L);
		
		initViews();
		
		checkMembership();
	}
	
}
