/*
 * Shows one on/off setting for an entity and sends every toggle to the server. onCreate reads the
 * entity code and calls loadSetting. The switch gets its click listener only inside initSwitch,
 * which takes the loaded result, so it cannot be toggled before initSwitch runs. The switch view's
 * tag holds its current state as a Boolean.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkVolunteerSettingActivity extends CytanixActivity {

    private long entityCode;
    private ImageView switchView;

    private void loadSetting() {
        WorkRequests requests = new WorkRequests();
        // The signed-in account's code from BaseApp is sent together with the entity code.
        requests.submitRankEntry(4, 8, 0, entityCode, BaseApp.getApplication().getAccountCode(), new VolunteerSettingCallback(this));
    }

    /**
     * A result of 0 means on: the tag is set to true and the open icon is shown; any other value
     * sets the tag to false and shows the close icon.
     */
    final void initSwitch(int result) {
        switchView = (ImageView) findViewById(R.id.switch_iv);
        switchView.setOnClickListener(this);
        switchView.setTag(result == 0);
        if (result == 0)
            switchView.setImageResource(R.drawable.ic_setup_open);
        else
            switchView.setImageResource(R.drawable.ic_setup_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlework_volunteer_setting);

        entityCode = getIntent().getLongExtra("key_entity_code", 0L);

        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("设置");
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        loadSetting();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_iv:
                // Example: a tag of true becomes false, shows the close icon and sends 0; a tag of
                // false becomes true, shows the open icon and sends 1.
                boolean flag = (Boolean) switchView.getTag();
                if (flag) {
                    switchView.setImageResource(R.drawable.ic_setup_close);
                } else {
                    switchView.setImageResource(R.drawable.ic_setup_open);
                }
                switchView.setTag(!flag);
                WorkRequests request = new WorkRequests();
                request.submitRead(entityCode, !flag ? 1 : 0, new VolunteerSetCallback(this));
                break;

            case R.id.app_common_bar_left_iv:
                finish();
                break;
        }
        // The base class is called after the switch statement, so it still sees every click.
        super.onClick(v);
    }
}
