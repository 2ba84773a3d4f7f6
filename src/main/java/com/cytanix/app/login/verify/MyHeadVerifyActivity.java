/*
 * Head-icon verification screen: it sets its title and wires back and next. Back simply closes it;
 * next opens FriendVerifyActivity and finishes this one. An item selection through
 * OnItemSelectListener only shows a toast with the chosen index.
 */
package com.cytanix.app.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.login.LoginBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

public class MyHeadVerifyActivity extends LoginBaseActivity implements OnItemSelectListener {
    
    private int selectedIndex = 0;

    private void initData() {
        
    }
    
    private void initViews() {
        ((TextView) findViewById(R.id.login_verify_title_tv)).setText(getString(R.string.login_verify_head_icon));

        findViewById(R.id.login_verify_back_iv).setOnClickListener(this);
        findViewById(R.id.login_verify_next_btn).setOnClickListener(this);
    }

    /**
     * Finishing here keeps this screen out of the back stack, so pressing back on the friend
     * screen does not return to it.
     */
    private void gotoFriendVerify() {
        startActivity(new Intent(this, FriendVerifyActivity.class));
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_icon_verify);
        
        initData();
        initViews();
    }

    @Override
    public void onItemSelect(int arg) {
        toast("选择头像" + arg);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.login_verify_back_iv:
            finish();
            break;
        case R.id.login_verify_next_btn:
            gotoFriendVerify();
            break;
        }
    }
}
