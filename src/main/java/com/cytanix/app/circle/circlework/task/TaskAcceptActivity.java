/*
 * Shows a join request's applicant details and lets the reviewer pick a position and department
 * before sending the acceptance. The start method packs the request codes and a form map into the
 * intent, and onCreate unpacks them into fields before building the title bar and views. The
 * position and department clicks feed state back through onActivityResult and a popup listener,
 * and the confirm button checks every shown field before submitJoinRequest sends the choice.
 * Network results come back through callback objects that receive this activity.
 */
package com.cytanix.app.circle.circlework.task;

import android.content.Context;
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
import com.cytanix.app.circle.circlework.invite.WorkEmployeePopup;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class TaskAcceptActivity extends TaskBaseActivity {

	TextView nameText;
	TextView sexText;
	TextView phoneText;
	TextView ageText;
	TextView idText;
	TextView addressText;
	TextView employerText;
	private ImageView headImage;
	private TextView nicknameText;
	private TextView numberText;
	TextView positionText;

	/**
	 * Request codes from the intent extras; each is 0 when its extra is missing.
	 */
	long entityCode;
	long applicantCode;
	long fromCode;
	private CytanixMap extendMap;
	int acceptType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_accept);

		// The extras are read before the views are built because initViews fills them from
		// extendMap and applicantCode.
		entityCode = getIntent().getLongExtra("entity", 0);
		applicantCode = getIntent().getLongExtra("applicant", 0);
		fromCode = getIntent().getLongExtra("from", 0);
		extendMap = (CytanixMap) getIntent().getSerializableExtra("extend");
		acceptType = getIntent().getIntExtra("type", 0);
		
		// Both calls depend on setContentView having run, since they look up views in the inflated
		// layout.
		initTitleBar();
		initViews();
	}
	
	/**
	 * 初始化顶部
	 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("申请加入处理");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setImageResource(R.drawable.ic_titlebar_ok);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setOnClickListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	private void initViews() {
		nameText = (TextView) findViewById(R.id.task_accept_name);
		sexText = (TextView) findViewById(R.id.task_accept_sex);
		phoneText = (TextView) findViewById(R.id.task_accept_phone);
		ageText = (TextView) findViewById(R.id.task_accept_age);
		idText = (TextView) findViewById(R.id.task_accept_id);
		addressText = (TextView) findViewById(R.id.task_accept_addr);
		employerText = (TextView) findViewById(R.id.task_accept_employer);
		headImage = (ImageView) findViewById(R.id.task_accept_head_iv);
		nicknameText = (TextView) findViewById(R.id.task_accept_nickname);
		numberText = (TextView) findViewById(R.id.task_accept_number);

		// The keys read here are the same ones TaskApplyActivity writes into its nested form map
		// (256, 268, 4, 288, 3, 278, 792).
		nameText.setText(extendMap.getString(256));
		// A stored 0 shows 男 and any other value shows 女, matching TaskApplyActivity, which writes
		// 0 for 男 and 1 otherwise; for example, 1 shows 女.
		sexText.setText(extendMap.getLong(268) == 0 ?  "男" : "女");
		phoneText.setText(extendMap.getString(4));
		// Concatenating with an empty string turns the long into text, so a missing age shows as
		// "0" rather than an empty field.
		ageText.setText("" + extendMap.getLong(288));
		idText.setText(extendMap.getString(3));
		addressText.setText(extendMap.getString(278));
		employerText.setText(extendMap.getString(792));
	
		// The avatar, nickname and number views are filled asynchronously from the applicant code,
		// not from extendMap.
		CytanixApp.getInfoLoader().setIcon(headImage, applicantCode);
		CytanixApp.getInfoLoader().setName(nicknameText, applicantCode, 0.0F);
		loadNameInto(numberText, applicantCode);
		// positionText and departmentText are clickable pickers whose results arrive later through
		// the popup listener and onActivityResult.
		positionText = (TextView) findViewById(R.id.task_accept_position_tv);
		positionText.setOnClickListener(this);
		
		departmentText = (TextView) findViewById(R.id.task_accept_department_tv);
		departmentText.setOnClickListener(this);
	}
	
	/**
	 * 确认点击事件
	 */
	@Override
	public void onClick(View v) {
		// Validation returns early, so on a failed check super.onClick is skipped; every other
		// path falls through to it.
		switch(v.getId()) {
		case R.id.task_accept_position_tv :
			loadSubject();
			break;
		case R.id.task_accept_department_tv : {
			// The entity code travels in the time field of DetailInfo, and the picked department
			// comes back under the same key.
			DetailInfo info = new DetailInfo();
			info.time = entityCode;
			Intent intent = new Intent(this, CircleWorkSelectDepartmentActivity.class);
			intent.putExtra("key_department", info);
			// Request code 3 is the value onActivityResult checks before reading the department.
			startActivityForResult(intent, 3);
			break;
		}
		case R.id.app_common_bar_left_iv :
			finish();
			break;
		case R.id.app_common_bar_right_iv :
			// Fields are checked in display order, and only the first empty one is reported.
			if(nameText.getText().toString().equals("")){
				toast("姓名为空");
				return;
			}else if(sexText.getText().toString().equals("")){
				toast("性别为空");
				return;
			}else if(phoneText.getText().toString().equals("")){
				toast("手机号为空");
				return;
			}else if(ageText.getText().toString().equals("")){
				toast("年龄为空");
				return;
			}else if(idText.getText().toString().equals("")){
				toast("身份证为空");
				return;
			}else if(addressText.getText().toString().equals("")){
				toast("地址为空");
				return;
			}else if(employerText.getText().toString().equals("")){
				toast("单位为空");
				return;
			}else if(positionText.getText().toString().equals("") && position == 0){
				toast("请选择职位");
				return;
			}
			// departmentCode is still 0 here if no department was picked.
			submitJoinRequest(entityCode, applicantCode, Long.valueOf(phoneText.getText().toString()).longValue(),
					nameText.getText().toString(), position, departmentCode);
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * 提交申请处理
	 */
	void submitAccept(final long entityCode, final long applicantCode, final long fromCode, final int acceptType, final int position) {
		// Builds the acceptance message from the given codes and sends it on channel 0 with an
		// AcceptCallback.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(-30432, 1L);
		cytanixMap.put(368, entityCode);
		cytanixMap.put(51, applicantCode);
		cytanixMap.put(290, fromCode);
		cytanixMap.put(692, acceptType);
		cytanixMap.put(662, position);
		
		submit(0, InsWork.ENTITY_WORK_SENDMSG, cytanixMap, new AcceptCallback(this));
	}
	
	/**
	 * 提交申请者的职位与部门
	 */
	private void submitJoinRequest(long entityCode, long applicantCode, long phone, String name, int position, int departmentCode) {
		// Sends the applicant with the chosen position and department on channel 2;
		// AcceptResultCallback handles the reply.
		CytanixMap param = new CytanixMap();
		param.put(368, entityCode);
		param.put(739, 3L);
		param.put(661, applicantCode);
		
		param.put(4, phone);
		param.put(256, name);
		
		param.put(714, position);
		param.put(2577, departmentCode);
		
		submit(2, InsWork.WORK_MEMBER_MANAGE, param, new AcceptResultCallback(this));
	}
	
	/**
	 * 提交填写的任务信息
	 */
	final void submitTaskInfo(long entityCode, long messCode, String userName, int sex, String address,
			int green, String employer, String affectivityTime,	String phoneNumber) {
		// Delegates to the base class overload, adding an AcceptHandleCallback that carries the
		// entity and message codes.
		submitTaskInfo(entityCode, messCode, userName, sex, address, green, employer, affectivityTime, phoneNumber, new AcceptHandleCallback(this, entityCode, messCode));
	}
	
	/**
	 * 启动TaskAcceptActivity
	 */
	public static void start(Context context, long entityCode, long applicantCode, long fromCode, CytanixMap extendMap, int acceptType, int position) {
		// The caller must be a CytanixActivity, because the cast below is used to start this
		// screen for result with request code 101.
		Intent intent = new Intent(context, TaskAcceptActivity.class);
		intent.putExtra("entity", entityCode);
		intent.putExtra("applicant", applicantCode);
		intent.putExtra("from", fromCode);
		intent.putExtra("extend", extendMap);
		intent.putExtra("type", acceptType);
		intent.putExtra("position", position);
		((CytanixActivity) context).startActivityForResult(intent, 101);
	}
	
	private void loadNameInto(final TextView numberText, long personCode) {
		// Queries the applicant code and lets FishCountCallback write the result into the given
		// TextView.
		CytanixMap map = new CytanixMap();
		map.put(48, personCode);
		map.put(-30432, 3L);

		submit(0, InsInfo.INFO_ANYFISHCODE, map, new FishCountCallback(this, numberText));
	}
	
	private TextView departmentText;
	/**
	 * Set from the department picker result and sent with the join request; it starts at 0.
	 */
	private int departmentCode = 0;
	/**
	 * Created on first use and then reused, so later calls never rebuild it.
	 */
	private WorkEmployeePopup inviteDialog;
	/**
	 * Starts at 0 in this class and is read by the confirm check and by submitJoinRequest.
	 */
	int position;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the department request is handled here, and the result code is not checked; a
		// non-null data is enough.
		if(requestCode == 3 && data != null) {
			DetailInfo info = (DetailInfo) data.getSerializableExtra("key_department");
			departmentText.setText(info.name);
			// The picked code is narrowed to int to match the int parameter of submitJoinRequest.
			departmentCode = (int) info.code;
		}
	}
	
	private void loadSubject() {
		// When the entity code's type is 2, the entity's name info is requested first and
		// CompanyInfoCallback continues from there; for any other type the invite popup opens
		// directly with type 1.
		if(CodeUtil.getType(entityCode) == 2) {
			CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(entityCode);
			CytanixMap map = new CytanixMap();
			map.put(48, entityCode);
			map.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_NAME, map, new CompanyInfoCallback(this, cytanixString));
		} else {
			showInviteDialog(1);
		}
	}
	
	void showInviteDialog(int inviteType) {
		// The inviteType from the first call is kept, because later calls reuse the existing
		// popup.
		if (inviteDialog == null) {
			inviteDialog = new WorkEmployeePopup(this, inviteType);
			inviteDialog.setListener(new InviteSelectCallback(this));
		}
		// The isShowing check keeps a second tap from showing the popup twice.
		if (!inviteDialog.isShowing()) {
			inviteDialog.show();
		}
	}
}
