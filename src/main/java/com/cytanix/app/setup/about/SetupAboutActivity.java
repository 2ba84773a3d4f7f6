/*
 * Shows the about screen: the title and license label use the issuer's app name, and the installed
 * version name comes from the package manager. The rows open the guide, gift, update, suggestion,
 * license help and link pages. The version row starts an update check when no new-version hint is
 * showing, and passes an ActivityRefreshCallback that calls showNewVersionHint again; when the
 * hint is showing, the row opens the update manager. The suggestion row opens an in-app chat or
 * dials a phone number, depending on the issuer.
 */
package com.cytanix.app.setup.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.download.DownloadStatus;
import com.cytanix.app.download.UpdateChecker;
import com.cytanix.app.download.UpdateManagerActivity;
import com.cytanix.app.guide.GuidePageActivity;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.setup.SetupLinkActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SetupAboutActivity extends CytanixActivity {

	/**
	 * Swaps the plain version text for the new-version text and icon when DownloadDao counts at
	 * least one resource; it never reverses this, so a shown hint stays for the life of the
	 * screen.
	 */
	final void showNewVersionHint(){
		if(DownloadDao.countResources() > 0){
			findViewById(R.id.setup_about_virsion_tv).setVisibility(View.GONE);
			findViewById(R.id.setup_about_newversion_tv).setVisibility(View.VISIBLE);
			findViewById(R.id.setup_about_version_iv).setVisibility(View.VISIBLE);
		}
	}

	private void showVersion(TextView tv){
		tv.setText(getVersionName());
	}
	
	/** 返回版本号 **/
	private String getVersionName() {
		// Stays null if the package lookup fails, and the version field then receives that null
		// text.
		String versionName = null;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public void startActivityOfClass(Class<?> cls){
		startActivity(new Intent(this, cls));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.setup_about_welcome_llyt:	//欢迎页面
			startActivityOfClass(GuidePageActivity.class);
			break;
		case R.id.setup_about_gift_llyt:
			startActivityOfClass(SetupGiftShowActivity.class);
			break;
		case R.id.setup_about_version_llyt:
			// The visibility of the new-version text decides the action: GONE means no download is
			// known yet, so a check is started; otherwise the update manager opens directly.
			if(findViewById(R.id.setup_about_newversion_tv).getVisibility() == View.GONE){
				UpdateChecker checker = new UpdateChecker();
				checker.checkUpdate(DownloadStatus.STATUS_NONE, 2);
				checker.setCallback(new ActivityRefreshCallback(this));
			}else{
				startActivity(new Intent(this, UpdateManagerActivity.class));
			}
			break;
		case R.id.setup_about_suggest_llyt:
			// An issuer of type 1 opens a chat with the system account, and the break inside this
			// branch skips the phone path.
			if(mApplication.getEntityIssuer().type == 1){
				Intent intent = new Intent(this, ChatActivity.class);
				LetterDataLoader loader = new LetterDataLoader();
				ChatData data = new ChatData();
				data.msgId = loader.getSystemAccount();
				data.type = 4;
				intent.putExtra("ChatParam", data);
				startActivity(intent);
				break;
			}
			String phone = mApplication.getEntityIssuer().phone;
			// With no phone number the click does nothing.
			if(DataUtil.isNotEmpty(phone)){
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:"+phone));
				// Starts the dial intent only if some activity can handle it; otherwise a toast
				// reports that no dialing app was found.
				if(getPackageManager().queryIntentActivities(intent , 0).size() > 0){
					startActivity(intent); 
				}else{
					toast("未找到拨号的应用程序");
				}
			}
			break;
		case R.id.setup_about_deal:
			MallUrls.openAppHelp(this);
			break;
		case R.id.setup_about_tag:
			startActivity(new Intent(this, SetupLinkActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_about);
		// The issuer's app name fills both the bar title and the license label.
		String yule = mApplication.getEntityIssuer().appName;
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("关于"+yule);
		((TextView)findViewById(R.id.setup_about_deal)).setText(yule+"软件许可及服务协议");
		showVersion((TextView) findViewById(R.id.setup_about_version));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.setup_about_welcome_llyt).setOnClickListener(this);
		findViewById(R.id.setup_about_gift_llyt).setOnClickListener(this);
		findViewById(R.id.setup_about_version_llyt).setOnClickListener(this);
		findViewById(R.id.setup_about_suggest_llyt).setOnClickListener(this);
		findViewById(R.id.setup_about_deal).setOnClickListener(this);
		findViewById(R.id.setup_about_tag).setOnClickListener(this);
		// Runs last, after setContentView, so the views it looks up exist.
		showNewVersionHint();
	}
}
