/*
 * Settings screen with one reminder toggle: after building its views it fetches the user's nets
 * through FishmanSetUpInfoCallback, and each tap on the toggle flips a local flag, swaps the icon
 * and sends the new state with updatePushStatus.
 */
package com.cytanix.app.net.visitor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.net.FishNetBaseActivity;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.heshan.jingwu.app.R;

public class FishNetFishmanSetUpActivity extends FishNetBaseActivity {
    
    private FishNetApi request;
    
    ImageView remindIcon;
    
    /**
     * remindState carries remindOn as 1 or 0 for the request; both start as off, whatever the
     * server holds.
     */
    int remindState = 0 ;
    boolean remindOn = false;
    
    private void initViews() {
        remindIcon = (ImageView) findViewById(R.id.fishman_remind);
        remindIcon.setOnClickListener(this);
        
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("设置");
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        request = new FishNetApi();
    }
    
    private void loadData() {
        request.fetchMyNets(new FishmanSetUpInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        if(id == R.id.fishman_remind){
            remindOn = !remindOn;
            if(remindOn){
                remindState = 1;
                remindIcon.setImageResource(R.drawable.ic_setup_open);
            }else{
                remindState = 0;
                remindIcon.setImageResource(R.drawable.ic_setup_close);
                
            }
            if(request != null){
                // The icon changes before the server replies; FishmanSetUpResultCallback receives
                // the outcome of the update.
                request.updatePushStatus(4, remindState, new FishmanSetUpResultCallback(this));
            }
        }else if(id == R.id.app_common_bar_left_iv){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishnet_visitor_setup);
        
        initViews();
        // loadData needs the request object, which initViews creates.
        loadData();
    }

}
