/*
 * Game menu screen in which each game row is shown and clickable only when the matching flag on
 * the entity issuer is non-zero, and hidden otherwise. onClick maps each row to its screen, and
 * the back icon closes the activity.
 */
package com.cytanix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.cupboard.CupboardMainActivity;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.net.FishNetActivity;
import com.cytanix.app.pool.PoolMainActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GameActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_game);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		tv.setText(R.string.ocean_game);
		
		// issuer is read without a null check, so the application must already hold an entity
		// issuer.
		final EntityInfo issuer = mApplication.getEntityIssuer();
		
		if (issuer.bowl == 0) {
			findViewById(R.id.game_bowl_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.game_bowl_rlyt).setOnClickListener(this);
		}
		if (issuer.pool == 0) {
			findViewById(R.id.game_pool_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.game_pool_rlyt).setOnClickListener(this);
		}
		if (issuer.net == 0) {
			findViewById(R.id.game_net_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.game_net_rlyt).setOnClickListener(this);
		}
		if (issuer.dragonboat == 0) {
			findViewById(R.id.game_dragonboat_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.game_dragonboat_rlyt).setOnClickListener(this);
		}
		if (issuer.taste == 0) {
			findViewById(R.id.game_taste_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.game_taste_rlyt).setOnClickListener(this);
		}
		// Divider rules: the bowl line hides when pool and net are both off, the pool line when
		// net is off, and the dragonboat line when taste is off. With pool on and net off, the
		// bowl line stays but the pool line hides.
		if (issuer.pool == 0 && issuer.net == 0) {
			findViewById(R.id.view_bowl_line).setVisibility(View.GONE);
		}
		if (issuer.net == 0) {
			findViewById(R.id.view_pool_line).setVisibility(View.GONE);
		}
		if (issuer.taste == 0) {
			findViewById(R.id.view_dragonboat_line).setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.game_bowl_rlyt: {
			Bundle bundle = new Bundle();
			bundle.putLong("intent_cur_account_code", BaseApp.getApplication().getAccountCode());
			// The fish bowl screen is started by class name within this package, with the current
			// account code under "intent_cur_account_code".
			AndroidUtil.goToActivity(this, getPackageName(), "cn.cytanix.fishbowl.FishbowlMainActivity", bundle);
		}
			break;
		case R.id.game_pool_rlyt: {
			Intent intent = new Intent(this, PoolMainActivity.class);
			// SINGLE_TOP reuses the existing instance when it is already on top instead of
			// stacking a copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
			break;
		case R.id.game_net_rlyt: {
			Intent intent = new Intent(this, FishNetActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
			break;
		case R.id.game_dragonboat_rlyt:
			DragonboatActivity.start(this, null, 0);
			break;
		case R.id.game_taste_rlyt:
			startActivity(new Intent(this, CupboardMainActivity.class));
			break;
		case R.id.app_common_bar_left_iv: {
			finish();
		}
			break;
		}
	}
	
}
