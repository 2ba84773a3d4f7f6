/*
 * Tests the QR scanner on pictures picked from the album. scanner logs in, drains the screens the
 * application started, opens the main screen's fourth tab and taps its QR entry to reach
 * CaptureActivity. qrPicture writes a code made by the app's own generator to the cache folder,
 * and pick hands that path to the scanner as the album's result without running the album. A code
 * read as the app's account content leads to the friend detail screen, and any other text leads to
 * the result screen.
 */
package com.cytanix.app.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.constant.UIConstant;

import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.zxing.activity.CaptureActivity;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.app.zxing.activity.ResultActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ZxingJobsTest {

	/** Logs in and opens the scanner from the apps tab of the main screen. */
	private static CaptureActivity scanner() {
		AppTests.login();
		AppTests.idle();
		AppTests.idle();
		// getNextStartedActivity removes the intent it returns, so the empty loop drains every
		// queued start. AppTests.follow then sees only the scanner.
		while (shadowOf(CytanixApp.getInstance()).getNextStartedActivity() != null) {
		}
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		((ViewGroup) main.findViewById(R.id.mainbase_tab)).getChildAt(3).performClick();
		AppTests.idle();
		main.findViewById(R.id.mine_main_qrcode_rlyt).performClick();
		return (CaptureActivity) AppTests.follow(main);
	}

	/** A QR picture of this text made by the app's generator, saved as the app saves pictures. */
	private static String qrPicture(String text) throws Exception {
		// 300 × 300 pixels, black modules on white.
		Bitmap qr = QrCodeGenerator.encodeQrCode(text, 300, 300, 0xff000000, 0xffffffff);
		// The file is named by the text's hash code, so the same text reuses one file and
		// different texts rarely collide.
		String path = new File(CytanixApp.getInstance().getCacheDir(), text.hashCode() + ".jpg").getPath();
		// Quality 100 keeps the JPEG as sharp as it can be for decoding.
		assertTrue(BitmapUtil.saveBmpToSd(qr, path, 100));
		return path;
	}

	/** Picks this picture in the album that the scanner's album button opens. */
	private static void pick(CaptureActivity capture, String path) {
		capture.findViewById(R.id.zxing_capture_album_btn).performClick();
		// The intent the scanner started for a result is reused, so receiveResult finds its
		// request code.
		ShadowActivity.IntentForResult album = shadowOf(capture).getNextStartedActivityForResult();
		AlbumLabels picked = new AlbumLabels();
		picked.path = path;
		ArrayList<AlbumLabels> list = new ArrayList<AlbumLabels>();
		list.add(picked);
		// The decoding AsyncTask then runs in the calling thread; its result handling is posted to
		// the main looper, which the idle below runs.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(capture).receiveResult(album.intent, Activity.RESULT_OK,
				new Intent().putExtra("photo_album_choose_result", list));
		AppTests.idle();
	}

	@Test
	public void appQrPictureScansToItsScreen() throws Exception {
		CaptureActivity capture = scanner();
		pick(capture, qrPicture(AccountQrContent.build(10086L)));
		Intent next = shadowOf(capture).getNextStartedActivity();
		assertEquals(FriendDetailActivity.class.getName(), next.getComponent().getClassName());
		// The decoded account number reaches the friend screen as its "code" extra.
		assertEquals(10086L, next.getLongExtra("code", 0));
		// The scanner closes itself once it has handed off.
		assertTrue(capture.isFinishing());
	}

	@Test
	public void otherTextShowsOnResultScreenAndBlankPictureIsReported() throws Exception {
		CaptureActivity capture = scanner();
		pick(capture, qrPicture("WIFI:hello"));
		ResultActivity result = (ResultActivity) AppTests.follow(capture);
		assertEquals("WIFI:hello", ((TextView) result.findViewById(R.id.zxing_result_tv)).getText().toString());

		// A fresh scanner is opened for the second case.
		capture = scanner();
		Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// A plain white picture holds no code, so decoding finds nothing and a toast reports it.
		blank.eraseColor(0xffffffff);
		String path = new File(CytanixApp.getInstance().getCacheDir(), "blank.jpg").getPath();
		BitmapUtil.saveBmpToSd(blank, path, 100);
		pick(capture, path);
		assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
	}

	/** A code of the app's ticket type whose info is not base64 shows as text, as other text does. */
	@Test
	public void ticketCodeWithUnreadableInfoShowsOnResultScreen() throws Exception {
		CaptureActivity capture = scanner();
		String text = UIConstant.getAppIntroduceUrl() + "type=" + UIConstant.QR_TYPE_Ticket + "&info=x";
		pick(capture, qrPicture(text));
		ResultActivity result = (ResultActivity) AppTests.follow(capture);
		assertEquals(text, ((TextView) result.findViewById(R.id.zxing_result_tv)).getText().toString());
	}
}
