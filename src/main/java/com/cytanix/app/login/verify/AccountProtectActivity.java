/*
 * Runs the account-protection step of login: the user requests a one-time code, waits through a
 * 60-second resend countdown, may get the code filled in from an incoming SMS, and then submits it
 * with the account credentials. Tapping the code label calls requestVerifyCode, which starts
 * CountdownRunnable on the shared handler and sends a request answered by GetCodeCallback. On
 * success that callback registers SmsObserver, whose change notifications call readSmsCode.
 * Submitting goes through AccountProtectCallback, which on success calls startFriendActivity. The
 * countdown, the requesting flag and the observer are fields shared with these helper classes, and
 * onDestroy tears them down.
 */
package com.cytanix.app.login.verify;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.login.LoginActivity;
import com.cytanix.app.login.LoginBaseActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountProtectActivity extends LoginBaseActivity {
    
    /**
     * True from a code request until resetCountdown runs, so repeated taps while waiting send no
     * second request.
     */
    private boolean requesting = false;
    /**
     * Seconds left on the resend label; -1 means idle, and CountdownRunnable does nothing while
     * the value is negative.
     */
    int countdown = -1;

    private Uri smsUri = Uri.parse("content://sms/");

    
    /**
     * Created in loadExtras, so it is null until onCreate has run; the countdown chain is posted
     * on it.
     */
    Handler handler;
    
    private String account, password; // 登录时使用
    /**
     * Sent under key 48 when requesting a code; 0 when the intent carries no such extra.
     */
    private long verifyCode;
    
    /**
     * Non-null only while registered with the content resolver.
     */
    private ContentObserver smsObserver;
    
    private EditText codeInput;
    
    TextView codeText;//确认发送验证码
    
    /** 读取传入参数 */
    private void loadExtras() {
        Intent intent = getIntent();
        account = intent.getStringExtra("verifyAccount");
        password = intent.getStringExtra("verifyPasswd");
        verifyCode = intent.getLongExtra("verifyCode", 0);
        handler = new Handler();
    }
    
    final void startFriendActivity(long showFriend) {
        Intent intent = new Intent(this, FriendHelper.getGuideTargetClass());
        intent.putExtra("FirstLoginFlag", showFriend);
        startActivity(intent);
        finish();
    }
    
    /** 初始化 */
    private void initViews() {
        ((TextView) findViewById(R.id.login_verify_title_tv)).setText(getString(R.string.login_verify));
        
        ((TextView) findViewById(R.id.login_verify_account_tv)).setText(getMaskedAccount());
        
        codeInput = (EditText) findViewById(R.id.login_verify_code_et);
        codeText = (TextView) findViewById(R.id.login_verify_code_tv);
        
        findViewById(R.id.login_verify_back_iv).setOnClickListener(this);
        findViewById(R.id.login_verify_code_tv).setOnClickListener(this);
        findViewById(R.id.login_verify_ok_btn).setOnClickListener(this);
        findViewById(R.id.login_verify_nophone_tv).setOnClickListener(this);
        ((TextView) findViewById(R.id.login_verify_nophone_tv)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ((TextView) findViewById(R.id.login_verify_nophone_tv)).getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Accounts of 13 or fewer characters are shown as they are. Longer ones keep the leading part,
     * then a space, the first three and last two of the final 11 characters, with six asterisks
     * between. For "+8612345678901" (14 chars) newStart is 3, giving "+86 123******01". A null or
     * empty account gives the empty string.
     */
    private String getMaskedAccount() {
        String maskedAccount = "";
        if (DataUtil.isNotEmpty(account)) {
            if (account.length() > 13) {
                int newStart = account.trim().length() - 11;
                String zeroStr = account.substring(0, newStart);
                String newStr = account.substring(newStart, account.length());
                maskedAccount = zeroStr + " " + newStr.substring(0, 3) + "******"
                        + newStr.substring(newStr.length() - 2, newStr.length());
            } else {
                maskedAccount = account;
            }
        }
        return maskedAccount;
    }
    
    /**
     * Single-top lets an existing LoginActivity at the top of the task receive the intent instead
     * of a new instance being stacked; this screen is then closed.
     */
    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
    
    /** 点击确认验证按钮 */
    private void submitVerify() {
        // An empty or all-whitespace entry stops here with a toast, and nothing is sent.
        String code = codeInput.getText().toString().trim();
        if (code.length() == 0) {
            toast(getResources().getString(R.string.register_no_checkCode));
        } else {
            String mac = NetUtil.getMacAddrStrFromWifiInfo(mApplication);
            // A null MAC becomes an empty string, so the map always carries a value under key 7.
            if (mac == null) {
                mac = "";
            }

            String deviceModel = DeviceUtil.getDeviceModel();

            CytanixMap data = new CytanixMap();
            data.put(5, account);
            data.put(125, password);
            data.put(7, mac);
            data.put(679, code);
            data.put(12, deviceModel);
            
            
            // The reply arrives in AccountProtectCallback, which turns error codes into messages
            // and on success moves on to the friend guide.
            CytanixApp.getEngineLoader().submit(2, "正在登录...", InsGeneral.LOGIN, data, new AccountProtectCallback(this));
        }
    }
    
    private void showNoPhoneDialog() {
        if (Boolean.valueOf(true)) {
            ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
            dialog.setHint(getString(R.string.login_verify_start));
            
            dialog.setCancelClickListener(new DismissClickListener(this, dialog));
            dialog.setOkClickListener(new ConfirmExitClickListener(this, dialog));
        }
    }
    
    /** 请求验证码 */
    private void requestVerifyCode() {
        if (!requesting) {
            hideSoftInput();

            // Set before the request goes out so the countdown and the request start once per
            // cycle; only resetCountdown clears it.
            requesting = true;

            // set countdown
            countdown = 60;

            // Removing before posting keeps a single countdown chain on the handler, even if an
            // earlier tick were still queued.
            handler.removeCallbacks(countdownTask);
            handler.post(countdownTask);

            // send request
            CytanixMap data = new CytanixMap();
            data.put(48, verifyCode);
            // The reply lands in GetCodeCallback; on failure it calls resetCountdown, which
            // re-enables the label.
            submit(3, InsGeneral.ACCOUNT_PROTECT_GET, data, new GetCodeCallback(this));
        }
    }
    
    Runnable countdownTask = new CountdownRunnable(this);
    
    /**
     * Puts the label back to its request text, allows a new request and stops the countdown chain.
     * It runs when the countdown reaches -1 and when the code request fails.
     */
    final void resetCountdown() {
        requesting = false;
        codeText.setText(getResources().getString(R.string.register_getCode));
        handler.removeCallbacks(countdownTask);
        hideLoading();
    }
    
    final void registerSmsObserver() {
        // The guard means repeated successful requests never register a second observer.
        if (null == smsObserver) {
            smsObserver = new SmsObserver(this, new Handler());
            // notifyForDescendants is true, so changes under any child of the SMS URI also notify.
            getContentResolver().registerContentObserver(smsUri, true, smsObserver);
        }
    }
    
    final void readSmsCode() {

        ContentResolver cr = getContentResolver();

        // 读取最近两分钟内含指定关键字的短信
        String[] projection = new String[] { "body", "service_center" };
        // Matches only messages dated within the last two minutes (120000 ms) whose body contains
        // the keyword; the sort order puts the newest first.
        String where = " body like '%厦门百鱼%'  AND date >  " + (System.currentTimeMillis() - (2 * 60 * 1000));

        Cursor cur = cr.query(smsUri, projection, where, null, "date desc");
        if (null == cur)
            return;

        // Any failure while reading leaves the input untouched; the cursor is closed either way.
        try {
            // Only the newest matching message is read.
            if (cur.moveToNext()) {
                String body = cur.getString(cur.getColumnIndex("body"));
                // Takes the first run of four to six digits. In a body containing "code 482913"
                // the match is "482913", and a seven-digit run yields its first six digits.
                Pattern p = Pattern.compile("[0-9]{4,6}");
                Matcher m = p.matcher(body);
                if (m.find()) {
                    String checkCode = m.group();
                    // Clearing first means each change notification replaces the field's text
                    // instead of adding to it.
                    codeInput.setText("");
                    codeInput.append(checkCode);
                }
            }
        } catch (Exception e) {
        } finally {
            if (null != cur && !cur.isClosed()) {
                cur.close();
            }
        }
    }
    
    private void unregisterSmsObserver() {
        if (null != smsObserver) {
            getContentResolver().unregisterContentObserver(this.smsObserver);
            smsObserver = null;
        }
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.login_verify_back_iv:
            gotoLogin();
            break;
        case R.id.login_verify_code_tv:
            requestVerifyCode();
            break;
        case R.id.login_verify_ok_btn: //确认验证
            submitVerify();
            break;
        case R.id.login_verify_nophone_tv: //手机不可用
            showNoPhoneDialog();
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        loadExtras();
        initViews();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Stops the countdown so it cannot touch this activity's views after destruction, then
        // drops any other pending handler work and the SMS observer.
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacksAndMessages(null);
        
        unregisterSmsObserver();
    }
}
