/*
 * Final verification screen, reached from FriendVerifyActivity. It sets its title and routes three
 * buttons through onClick: back closes the page, and the message and exit buttons call their own
 * handlers.
 */
package com.cytanix.app.login.verify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.login.LoginBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

public class VerifyResultActivity extends LoginBaseActivity {

    private void initData() {
        
    }
    
    private void initViews() {
        ((TextView) findViewById(R.id.login_verify_title_tv)).setText(getString(R.string.login_verify_result));
        
        findViewById(R.id.login_verify_back_iv).setOnClickListener(this);
        findViewById(R.id.login_verify_msg_btn).setOnClickListener(this);
        findViewById(R.id.login_verify_exit_btn).setOnClickListener(this);
    }
    
    private void closePage() {
        finish();
    }
    
    private void onMsgClicked() {
    }
    
    private void onExitClicked() {
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify_result);
        
        initData();
        initViews();
        
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.login_verify_back_iv:
            closePage();
            break;
        case R.id.login_verify_msg_btn:
            onMsgClicked();
            break;
        case R.id.login_verify_exit_btn:
            onExitClicked();
            break;
        }
    }
    
}
