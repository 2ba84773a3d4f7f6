/*
 * Hosts a single-choice group list. It sets the shared selection layout, titles it "选择一个群", makes
 * the left title-bar icon use FinishClickListener, and installs SingleSelectListFragment into
 * fragment_rlyt.
 */
package com.cytanix.app.group.select;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 单选群列表
 *
 */
public class GroupSignleSelectActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_select);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new FinishClickListener(this));
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择一个群");


		SingleSelectListFragment fragment = new SingleSelectListFragment(this);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_rlyt, fragment);
		transaction.commit();
	}

}
