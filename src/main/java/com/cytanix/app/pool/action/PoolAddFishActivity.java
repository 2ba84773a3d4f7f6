/*
 * Fish-release screen that only inflates its layout.
 */
package com.cytanix.app.pool.action;

import android.os.Bundle;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼池放鱼界面
 */
public class PoolAddFishActivity extends CytanixActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pool_addfish);
	}
}
