/*
 * Lets a handler process an application to join a company. onCreate copies the applicant's code,
 * company, name, phone, source and type from the Intent, and initViews shows them and starts a
 * label lookup. The handler picks a position, through WorkEmployeePopup (after a name-info query
 * for type-2 company codes), and a department, through CircleWorkSelectDepartmentActivity with
 * request code 3. The confirm button sends a member-manage request built from the shown name and
 * phone plus workType and departmentId, and ApplyDisposeResultCallback takes the reply.
 * submitDisposeRequest builds a separate send-message request carrying a status.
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
import com.cytanix.app.circle.circlework.contacts.CircleWorkSelectDepartmentActivity;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkApplyDisposeActivity extends CytanixActivity {

	private long applyCode;
	long companyCode;
	private String applicantName;
	private long applicantPhone;
	
	private TextView nameTv, phoneTv;
	TextView positionTv;
	private TextView departmentTv;
	private ImageView rightIv;
	
	/**
	 * 0 means no position has been chosen yet. The confirm button refuses to submit while it stays
	 * 0.
	 */
	int workType;// 职位类型
	/**
	 * Stays 0 unless a department comes back from the selection screen, and it is sent as is even
	 * when 0.
	 */
	private int departmentId;// 部门

	int applyType;
	long source;// 申请来源
	
	private WorkEmployeePopup employeePopup;// 职位选择弹出框

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("申请加入处理");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setImageResource(R.drawable.btn_register_ok_nor);
		rightIv.setOnClickListener(this);
		nameTv = (TextView) findViewById(R.id.dispose_apply_name_tv);
		nameTv.setText(applicantName);
		phoneTv = (TextView) findViewById(R.id.dispose_apply_phone_tv);
		phoneTv.setText(applicantPhone + "");
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.dispose_apply_head_iv), applyCode);
		loadLabel((TextView) findViewById(R.id.dispose_apply_id_tv), applyCode);
		positionTv = (TextView) findViewById(R.id.dispose_apply_position_tv);
		positionTv.setOnClickListener(this);
		departmentTv = (TextView) findViewById(R.id.dispose_apply_department_tv);
		departmentTv.setOnClickListener(this);
	}
	
	/**
	 * The popup is built once, with the first How value, and then reused, so a later call with a
	 * different How shows the first popup. It is shown only when not already visible, so repeated
	 * taps don't reopen it.
	 */
	final void showEmployeePopup(int How) {
		if (employeePopup == null) {
			employeePopup = new WorkEmployeePopup(this, How);
			employeePopup.setListener(new ApplyDisposeSelectListener(this));
		}
		if (!employeePopup.isShowing()) employeePopup.show();
	}
	
	/**
	 * Sends a message request with key 692 fixed to 18 plus the given company, apply, owner and
	 * status. The reply goes to ApplyDisposeFinishCallback.
	 */
	final void submitDisposeRequest(long company, long apply, long owner, int status) {
		CytanixMap param = new CytanixMap();
		param.put(-30432, 1L);
		param.put(368, company);
		param.put(51, apply);
		param.put(290, owner);
		param.put(692, 18L);
		param.put(662, status);
		submit(0, InsWork.ENTITY_WORK_SENDMSG, param, new ApplyDisposeFinishCallback(this));
	}
	
	/**
	 * Key 739 is fixed to 3. ApplyDisposeResultCallback is given the company and member codes
	 * along with the activity so it has them when the reply arrives.
	 */
	private void submitJoin(long companyCode, long memberCode, long phone, String name, int workType, int departmentId) {
		CytanixMap param = new CytanixMap();
		param.put(368, companyCode);
		param.put(739, 3L);
		param.put(661, memberCode);
		param.put(4, phone);
		param.put(256, name);
		param.put(714, workType);
		param.put(2577, departmentId);// 部门
		submit(2, InsWork.WORK_MEMBER_MANAGE, param, new ApplyDisposeResultCallback(this, companyCode, memberCode));
	}
	
	/**
	 * Asks for the code's label with key -30432 set to 3. ApplyDisposeLabelCallback holds the
	 * target TextView, so the label appears only when the reply comes back.
	 */
	private void loadLabel(TextView v, long code) {
		CytanixMap param = new CytanixMap();
		param.put(48, code);
		param.put(-30432, 3L);
		submit(0, InsInfo.INFO_ANYFISHCODE, param, new ApplyDisposeLabelCallback(this, v));
	}
	
	private void selectPosition() {
		// For type-2 company codes, name info is fetched first and ApplyDisposeTypeCallback
		// receives the reply with the cached CytanixString. Other codes open the popup with How 1
		// straight away.
		if (CodeUtil.getType(companyCode) == 2) {
			CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(companyCode);
			CytanixMap param = new CytanixMap();
			param.put(48, companyCode);
			param.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_NAME, param, new ApplyDisposeTypeCallback(this, cytanixString));
		} else {
			showEmployeePopup(1);
		}
	}
	
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 3 with a returned Intent is handled, and resultCode is not checked.
		// The long department code is narrowed to int.
		if (requestCode == 3 && data != null) {
			DetailInfo departmentInfo = (DetailInfo) data.getSerializableExtra("key_department");
			departmentId = (int) departmentInfo.code;
			departmentTv.setText(departmentInfo.name);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dispose_apply_position_tv:
			selectPosition();
			break;
		
		case R.id.dispose_apply_department_tv:
			DetailInfo detailInfo = new DetailInfo();
			// The company code is handed to the department screen in the time field of DetailInfo.
			detailInfo.time = companyCode;
			Intent intent = new Intent(this, CircleWorkSelectDepartmentActivity.class);
			intent.putExtra("key_department", detailInfo);
			startActivityForResult(intent, 3);
			break;
			
		case R.id.app_common_bar_left_iv:
			finish();
			break;
			
		case R.id.app_common_bar_right_iv:
			if (workType == 0) {
				toast("请选择职位");
				return;
			}
			// The phone is read back from the TextView that initViews filled from applicantPhone,
			// so it parses to the same long. An absent phone extra shows and parses as 0.
			long phone = Long.valueOf(phoneTv.getText().toString());
			submitJoin(companyCode, applyCode, phone, nameTv.getText().toString(), workType, departmentId);
			break;
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_work_apply_dispose);
		// Each absent extra falls back to 0, or to null for the name.
		applyCode = getIntent().getLongExtra("apply", 0);
		companyCode = getIntent().getLongExtra("company", 0);
		applicantName = getIntent().getStringExtra("name");
		applicantPhone = getIntent().getLongExtra("phone", 0);
		source = getIntent().getLongExtra("from", 0);
		applyType = getIntent().getIntExtra("type", 0);
		initViews();
	}
}
