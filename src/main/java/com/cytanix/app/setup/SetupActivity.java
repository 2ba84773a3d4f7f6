/*
 * Main settings screen. It registers itself as the click listener for every row and dispatches by
 * view id to a sub-screen, a dialog, or finish. Visitors who tap account security or account
 * relating get a register dialog instead of the screen. A marker next to About appears when the
 * download DAO counts more than zero resources. The logout dialog is built on first use and reused
 * after that.
 */
package com.cytanix.app.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.core.download.db.DownloadDao;

import com.cytanix.app.setup.about.SetupAboutActivity;
import com.cytanix.app.setup.security.SetupPasswordActivity;
import com.cytanix.app.setup.vest.SetupVestActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

public class SetupActivity extends CytanixActivity {

    /**
     * Created on the first logout tap and kept, so repeated taps reuse one dialog.
     */
    private LogoutDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.setup_settting);
        ((TextView) findViewById(R.id.tv_about)).setText("关于" + mApplication.getEntityIssuer().appName);
        // All rows share this activity as listener; onClick tells them apart by id.
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        findViewById(R.id.setup_account_relating_llyt).setOnClickListener(this);
        findViewById(R.id.setup_account_security_llyt).setOnClickListener(this);
        findViewById(R.id.setup_message_remind_llyt).setOnClickListener(this);
        findViewById(R.id.setup_privacy_setting_llyt).setOnClickListener(this);
        findViewById(R.id.setup_common_setting_llyt).setOnClickListener(this);
        findViewById(R.id.setup_clear_cache_llyt).setOnClickListener(this);
        findViewById(R.id.setup_cytanix_about_llyt).setOnClickListener(this);
        findViewById(R.id.setup_login_out).setOnClickListener(this);

        // Counted once in onCreate; the marker is only made visible here when the count is
        // positive and is otherwise left as the layout sets it.
        int countResources = DownloadDao.countResources();
        if (countResources > 0)
            findViewById(R.id.about_new_tv).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One intent variable is shared by every case; each branch that navigates creates its own.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
            case R.id.setup_account_security_llyt:
            	// Visitors cannot change a password; the dialog's OK goes to RegisterClickListener
            	// instead.
            	if (mApplication.isVistor()) {
            		ConfigurableDialog dialog = new ConfigurableDialog(SetupActivity.this, 1);
    				dialog.setHint("注册成为正式用户后就能修改密码啦！");
    				dialog.setOkText("注册");
    				dialog.setOkClickListener(new RegisterClickListener(this, dialog));
    				dialog.show();
            	} else {
            		intent = new Intent(SetupActivity.this, SetupPasswordActivity.class);
            		// FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward
            		// and clears the activities above it, instead of stacking a second copy.
            		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            		startActivity(intent);
            	}
				break;
            case R.id.setup_account_relating_llyt:
            	// Same visitor check, but OK goes to LoginRegisterClickListener and the hint text
            	// differs.
            	if (mApplication.isVistor()) {
            		ConfigurableDialog dialog = new ConfigurableDialog(SetupActivity.this, 1);
    				dialog.setHint("请注册成为正式用户后重试！");
    				dialog.setOkText("注册");
    				dialog.setOkClickListener(new LoginRegisterClickListener(this, dialog));
    				dialog.show();
            	} else {
            		intent = new Intent(SetupActivity.this, SetupVestActivity.class);
            		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            		startActivity(intent);
            	}
            	break;
            case R.id.setup_message_remind_llyt:
                intent = new Intent(SetupActivity.this, SetupRemindActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.setup_privacy_setting_llyt:
                intent = new Intent(SetupActivity.this, SetupPrivacyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.setup_common_setting_llyt:
                intent = new Intent(SetupActivity.this, SetupCommonActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.setup_clear_cache_llyt:
                showClearCacheDialog();
                break;
            case R.id.setup_cytanix_about_llyt:
                intent = new Intent(SetupActivity.this, SetupAboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.setup_login_out:
            	// Checking for null, then isShowing, keeps repeated taps from creating or showing
            	// a second logout dialog.
            	if (logoutDialog == null) {
                    logoutDialog = new LogoutDialog(this);
                }
                if (!logoutDialog.isShowing()) {
                    logoutDialog.show();
                }
            	break;
            default:
            	break;
        }
    }

    /**
     * Builds a new confirmation dialog on every call; OK hands the activity and dialog to
     * CleanCacheClickListener.
     */
    private void showClearCacheDialog() {
        ConfigurableDialog dialog = new ConfigurableDialog(SetupActivity.this, 1);
        dialog.setHint(getResources().getString(R.string.setup_clear_cache_tip));
        dialog.setOkClickListener(new CleanCacheClickListener(this, dialog));
        dialog.show();
    }
}
