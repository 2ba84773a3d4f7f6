/*
 * Hosts a ChatAwardMemberFragment for choosing members, built with this activity and an
 * AwardSelectionListener. The screen needs the code, key and groupCode extras. The right bar icon
 * toggles select-all through the fragment, and Back first closes the fragment's letter drawer if
 * it is open.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class ChatAwardSelectActivity extends CytanixActivity {

	long code;
	long key;
	long groupCode;
	
	Button leftButton;
	ChatAwardMemberFragment friendSelectFragment;
	ImageView rightImage;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_right_iv:
			friendSelectFragment.toggleSelectAll();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(intent == null){
			toast("数据错误");
			finish();
			return;
		}else{
			code = intent.getLongExtra("code", 0);
			key = intent.getLongExtra("key", 0);
			groupCode = intent.getLongExtra("groupCode", 0);
			// Zero is both the default for a missing extra and a rejected value. So an absent or
			// zero code, key or groupCode shows the error toast and closes the screen before any
			// layout is set.
			if(code == 0 || key == 0 || groupCode == 0){
				toast("数据错误");
				finish();
				return;
			}
		}
		setContentView(R.layout.activity_friend_select);
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new AwardBackClickListener(this));
		
		TextView titleText = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleText.setText("报名者");
		
		rightImage = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageResource(R.drawable.btn_chat_checkbox_nor);
		rightImage.setOnClickListener(this);
		friendSelectFragment = new ChatAwardMemberFragment(this,new AwardSelectionListener(this));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction(); 
		ft.replace(R.id.fragment_rlyt, friendSelectFragment);
		ft.commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && friendSelectFragment != null){
            LetterDrawerLayoutUtil letterDrawerLayoutUtil = friendSelectFragment.getDrawerUtil();
            if(letterDrawerLayoutUtil != null && letterDrawerLayoutUtil.isDrawerOpen()){
                letterDrawerLayoutUtil.closeDrawer();
                // Returns without calling super, so the screen stays open while only the drawer
                // closes. Back with the drawer shut falls through to the default handling.
                return false;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
}
