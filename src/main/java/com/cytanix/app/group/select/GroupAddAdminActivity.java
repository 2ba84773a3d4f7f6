/*
 * Screen for choosing a group member to make an admin. onCreate reads group code, name and token
 * from the intent, sets the bar title and puts an AddAdminFragment into fragment_rlyt.
 * confirmSetAdmin builds the confirmation dialog for the chosen member.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.group.member.MemberListManager;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupAddAdminActivity extends CytanixActivity {

	String groupName;
	long groupCode, token;
	MemberListManager memberManager;
	AdapterView.OnItemClickListener itemClickListener = new AddAdminItemClickListener(this);
	ArrayList<CytanixMap> selectedMembers = new ArrayList<CytanixMap>();

	/**
	 * The member code travels in pointer to SetAdminClickListener together with the dialog;
	 * nothing is submitted in this method.
	 */
	final void confirmSetAdmin(final long pointer) {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("确定将该成员设置为管理员吗 ?");
		dialog.setOkClickListener(new SetAdminClickListener(this, dialog, pointer));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without an intent, groupCode and token stay 0 and groupName stays null; the fragment is
		// still shown.
		if (intent != null) {
			groupCode = intent.getLongExtra("groupCode", 0);
			groupName = intent.getStringExtra("groupName");
			token = intent.getLongExtra("token", 0);
		}
		setContentView(R.layout.activity_friend_select);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new AdminCloseListener(this));
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("添加管理员");
		AddAdminFragment listFragment = new AddAdminFragment(this);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.fragment_rlyt, listFragment);
		ft.commit();
	}

}
