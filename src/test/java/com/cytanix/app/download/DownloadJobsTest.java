/*
 * Walks the update flow. After login, the main screen's version check is inspected for the
 * installed version code. An address answer for a newer version is then fed straight into a
 * DownloadInfoCallback. The offered UpdateDialog leads to UpdateManagerActivity, which lists one
 * item and starts CytanixDownloadService. Confirming the non-wifi question then broadcasts the
 * start of the download with the answer's URL.
 */
package com.cytanix.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.SysUtils;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

	@Test
	public void newVersionIsOfferedListedAndDownloaded() {
		AppTests.login();
		AppTests.idle();
		AppTests.idle();
		// getNextStartedActivity removes each intent it returns, so this empties the queue of
		// activities started during login, leaving the manager as the next started activity for
		// follow(main) below.
		while (shadowOf(CytanixApp.getInstance()).getNextStartedActivity() != null) {
		}
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		int current = UpdateChecker.parseVersionCode(SysUtils.getVersionName(main));
		CytanixMap check = AppTests.lastSent(315);
		assertEquals(current, check.getLong(663));
		assertEquals(DownloadStatus.STATUS_NONE, check.getLong(651));
		// The stand-in knows no newer version, so nothing is offered yet.
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

		// The server's answer to the address request (OPERATOR_GETURL) for a newer version.
		CytanixMap version = new CytanixMap();
		// One above the installed code, so the answer describes a newer version; 2L * 1024 * 1024
		// below is 2,097,152.
		version.put(663, current + 1);
		CytanixMap address = new CytanixMap();
		address.put(266, "http://localhost/update/app.apk");
		address.put(710, 2L * 1024 * 1024);
		address.put(658, "fixes");
		new DownloadInfoCallback(new UpdateChecker(), version, current).callbackProcess(0, address);
		UpdateDialog offer = (UpdateDialog) ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.dialog_ok_btn).performClick();
		UpdateManagerActivity manager = (UpdateManagerActivity) AppTests.follow(main);
		assertEquals("1项内容可更新", ((TextView) manager.findViewById(R.id.count_tv)).getText().toString());
		assertEquals(1, ((ListView) manager.findViewById(R.id.update_lv)).getAdapter().getCount());
		assertEquals(CytanixDownloadService.class.getName(),
				shadowOf(manager).getNextStartedService().getComponent().getClassName());

		// Not on wifi: the manager asks first, then starts the download. A loading dialog of the
		// main screen's own requests may show after the question, so the question is looked up by type.
		ConfigurableDialog question = null;
		// Each match overwrites question, so the last ConfigurableDialog shown wins; if none was
		// shown, question stays null and the click below throws.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof ConfigurableDialog) {
				question = (ConfigurableDialog) shown;
			}
		}
		question.findViewById(R.id.dialog_ok_btn).performClick();
		List<Intent> sent = shadowOf(CytanixApp.getInstance()).getBroadcastIntents();
		// The newest broadcast is the one the confirmation click just sent.
		Intent start = sent.get(sent.size() - 1);
		assertEquals("download_filter_task", start.getAction());
		assertEquals(1, start.getIntExtra("download_get_state", 0));
		assertEquals("http://localhost/update/app.apk", start.getStringExtra("download_get_url"));
	}
}
