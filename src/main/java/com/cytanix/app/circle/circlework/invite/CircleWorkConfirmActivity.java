/*
 * Confirms inviting a list of friends into a company. onCreate reads the company code and the
 * serialized invitee list from the Intent, and initViews shows the company and lists the invitees
 * through ConfirmAdapter. The confirm button walks the list and calls submitInvite once per entry.
 * Each call sends its own letter request, with a ConfirmInviteCallback tied to that member.
 */
package com.cytanix.app.circle.circlework.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkConfirmActivity extends CytanixActivity {

	private long entityCode;
	int selectedCount;
	
	/**
	 * Each entry carries the member code under key 48. Entries are invited one request each, so a
	 * list of 3 sends 3 requests.
	 */
	ArrayList<CytanixMap> invitees;

	private ListView listView;
	
	private ImageView rightIv;

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("推荐给好友");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.confirm_entity_tv)).setText("诚挚邀请您加入");
		rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setImageResource(R.drawable.btn_register_ok_nor);
		rightIv.setOnClickListener(this);
		CytanixApp.getInfoLoader().setWorkCompanyIcon((ImageView) findViewById(R.id.confirm_entity_iv), entityCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkCompanyName((TextView) findViewById(R.id.confirm_entity_name_tv), entityCode, 1.0f);
		listView = (ListView) findViewById(R.id.confirm_listview);
		listView.setScrollingCacheEnabled(false);
		listView.setAdapter(new ConfirmAdapter(this));
	}

	/**
	 * 发送邀请
	 * 
	 * @param memberCode 接收邀请的人的code
	 * @param kind 分支
	 * @param entity 对应公司的code
	 * @param remark 备注
	 * @param message 邀请消息，为空时不发送
	 */
	public void submitInvite(long memberCode, long kind, long entity, String remark, String message) {
		// The outer map holds the recipient and kind, with key -30445 fixed to 38. Company,
		// remark, a fixed 1295 flag and the optional message go in a nested map under -30456.
		CytanixMap param = new CytanixMap();
		param.put(290, memberCode);// 成员的Code，邀请的人
		param.put(-30446, kind);// 类型
		param.put(-30445, 38L);
		CytanixMap dynamicMap = new CytanixMap();
		dynamicMap.put(48, entity);// 公司code
		dynamicMap.put(658, remark);// 备注
		dynamicMap.put(1295, 1L);
		if (DataUtil.isNotEmpty(message)) {
			dynamicMap.put(718, message);
		}
		param.put(-30456, dynamicMap);// 动态对象
		submit(3, InsMsg.MSG_SET_LETTER, param, new ConfirmInviteCallback(this, memberCode));
	}
	
	@Override public void onClick(View view) {
		switch (view.getId()) {
		case R.id.app_common_bar_left_iv://左上角的後退鍵
			finish();
			break;
			
		case R.id.app_common_bar_right_iv:
			// An entry with a 0 member code, or a 0 company code, gives a toast instead of a
			// request and the loop moves on. One bad entry doesn't stop the rest, but with a 0
			// company every entry toasts.
			for (int i = 0; i < invitees.size(); i++) {
				long owner = invitees.get(i).getLong(48);
				if (owner != 0 && entityCode != 0) {
					submitInvite(owner, 100, entityCode, "", "诚挚邀请您加入");
				} else {
					toast("数据错误");
				}
			}
			break;
		}
		// Runs after every case, including after finish.
		super.onClick(view);
	}

	@SuppressWarnings("unchecked") @Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_work_confirm);
		entityCode = getIntent().getLongExtra("entity", 0);
		// The serialized extra is cast to the list type without a check, which is why the method
		// suppresses unchecked warnings.
		invitees = (ArrayList<CytanixMap>)getIntent().getExtras().getSerializable("list");
		initViews();
	}

}
