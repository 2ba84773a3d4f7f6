/*
 * Base activity for the login screens that supplies keyboard show and hide helpers, a double-press
 * exit, a dialer launch for the issuer's service phone and a hex formatter. isExit is static, so a
 * pending-exit state is shared by every instance of these activities.
 */
package com.cytanix.app.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.widgets.CytanixActivity;

import java.util.List;
import java.util.Timer;

public class LoginBaseActivity extends CytanixActivity{
	
	static Boolean isExit = false;
	/**
	 * Non-negative values become hex after "0x0", e.g. 255 gives "0x0ff"; negative values stay
	 * decimal, e.g. -5 gives "-5".
	 */
	public static String intToString(int value) {
		return value >= 0 ? "0x0" + Integer.toHexString(value) : value + "";
	}
	
	/**
	 * The first press sets isExit and schedules ExitResetTask on a new Timer after 2000 ms. A
	 * second press before that finishes the activity and posts ExitFinishRunnable after 1000 ms.
	 */
	protected void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.toast("再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new ExitResetTask(this), 2000);
        } else {
            finish();
            Handler handler = new Handler();
            handler.postDelayed(new ExitFinishRunnable(LoginBaseActivity.this), 1 * 1000);
        }
    }
	
	/**
	 * 隐藏键盘
	 */
	public void hideSoftInput(){
		// Any exception is swallowed, so hiding the keyboard never throws to the caller.
		try{
	        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
	        if (inputMethodManager.isActive()){  
	            View view = getCurrentFocus();  
	            if(view != null){
		            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	            }
	        }
		}catch(Exception e){}
	}
	
	/**
	 * 弹出键盘
	 */
	public void showSoftInput(){
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
        if (inputMethodManager.isActive()){  
            View view = getCurrentFocus();  
            if(view != null){
            	inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }
	}
	
	/**
	 * Dials only when the service phone is non-empty; it queries for ACTION_DIAL handlers and
	 * shows a toast when none exist.
	 */
	public void telBaiyuKefu() {
		String phone = mApplication.getEntityIssuer().servicePhone;
		if(DataUtil.isNotEmpty(phone)){
	        Intent intent = new Intent(Intent.ACTION_DIAL);
	        intent.setData(Uri.parse("tel:" + phone));
	    	PackageManager mPackageManager = getPackageManager();
	    	List<ResolveInfo> list = mPackageManager.queryIntentActivities(intent, 0);
	    	int size = list.size();
	    	if (size > 0) {
	    		startActivity(intent);
	    	} else {
	    		toast("未找到拨号的应用程序");
	    	}
		}
    }
}
