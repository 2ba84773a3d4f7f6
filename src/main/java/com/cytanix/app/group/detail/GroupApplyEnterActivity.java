/*
 * Screen where the user writes a request to join a group. The group code and name come from the
 * launching intent; missing extras leave the code at 0 and the name null. Confirming sends them
 * with the trimmed text through submit, and JoinGroupCallback handles the reply.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GroupApplyEnterActivity extends CytanixActivity {

    /**
     * The counter, the input and maxLength are package-visible, so other classes in this package,
     * such as the text watcher given this activity, can reach them.
     */
    TextView countView;
    EditText input;
    private long groupCode;
    private String groupName;
    int maxLength = 40;

    private void submitApply() {
        CytanixMap data = new CytanixMap();
        data.put(2048, groupCode);
        data.put(2307, groupName);
        // Trimming drops leading and trailing spaces, so text made only of spaces is sent as
        // empty.
        data.put(718, input.getText().toString().trim());
        submit(2, InsGroup.GROUP_ENTER_ROOM, data, new JoinGroupCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.app_common_bar_left_iv:
            finish();
            break;
        case R.id.app_common_bar_right_iv:
            submitApply();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_apply_enter);
        // Keeps the soft keyboard shown so the user can type right away.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            groupCode = intent.getLongExtra("groupCode", 0);
            groupName = intent.getStringExtra("groupName");
        }

        ((ImageView) findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_chat_white_confirm);
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("加群申请");
        findViewById(R.id.app_common_bar_right_iv).setVisibility(View.VISIBLE);
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);

        countView = (TextView) findViewById(R.id.group_apply_count_tv);
        // Starts the counter at "0/40" with the default maxLength; the watcher is registered after
        // this.
        countView.setText("0" + "/" + maxLength);

        input = (EditText) findViewById(R.id.group_apply_et);
        input.addTextChangedListener(new GroupApplyEnterWatcher(this));
    }
}
