package com.cytanix.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.media.VideoCacheManager;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.setup.personal.SetupPersonActivity;
import com.cytanix.app.ticket.ShopsListActivity;
import com.cytanix.app.wallet.certification.WalletCertificationActivity;
import com.cytanix.app.widgets.easygridview.AddEasyGridView;
import com.cytanix.app.widgets.easygridview.ImageGridAdapter;
import com.cytanix.app.widgets.image.camera.CytaNixCameraActivity;
import com.cytanix.app.widgets.image.crop.ClipView;
import com.cytanix.app.widgets.image.gesture.unused.PageCallback;
import com.cytanix.app.widgets.image.gesture.unused.PhotoAlbumLayer;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.video.VideoPlayActivity;
import com.cytanix.app.widgets.webview.CytanixWebActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The shared widgets, each opened the way its caller opens it: the photo album, crop and
 * preview, the video player, the web view's share menu and a pull-to-refresh list.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsJobsTest {

	/** An avatar picked in the album and cropped comes back to the profile, which uploads it. */
	@Test
	public void avatarPickedAndCroppedInTheAlbumIsUploadedByTheProfile() throws Exception {
		login();
		mediaStore(png("first.png", 0xff3366cc));
		SetupPersonActivity person = AppTests.open(SetupPersonActivity.class);
		person.findViewById(R.id.setup_personal_headpic_rlyt).performClick();
		Activity album = AppTests.follow(person);

		// The album crops a photo only once its thumbnail has loaded; until then a tap just says so.
		GridView grid = (GridView) waitForView(album, R.id.photo_main_gv);
		waitFor(() -> grid.getChildCount() == 2);
		waitFor(() -> grid.performItemClick(grid.getChildAt(1), 1, 1) && shadowOf(album).peekNextStartedActivity() != null);
		Activity crop = AppTests.follow(album);
		waitFor(() -> crop.findViewById(R.id.picture_crop_save_tv).performClick() && crop.isFinishing());
		back(crop, album);
		waitFor(album::isFinishing);
		back(album, person);
		AppTests.idle();

		CytanixMap upload = AppTests.lastSent(2307);
		assertEquals(BaseApp.getApplication().getAccountCode(), upload.getLong(5));
		assertNotNull(upload.getByteArray(264));
		assertNotNull(upload.getByteArray(-32761));
	}

	/** With the preview: it pages through the album's photos, and the one shown is handed back. */
	@Test
	public void previewPagesThroughTheAlbumAndThePhotoShownComesBack() throws Exception {
		login();
		File first = png("first.png", 0xff3366cc);
		File second = png("second.png", 0xffcc6633);
		mediaStore(first, second);
		WalletCertificationActivity wallet = AppTests.open(WalletCertificationActivity.class);
		wallet.findViewById(R.id.id1_iv).performClick();
		Activity album = AppTests.follow(wallet);
		GridView grid = (GridView) waitForView(album, R.id.photo_main_gv);
		waitFor(() -> grid.getChildCount() == 3);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Activity preview = AppTests.follow(album);
		TextView title = (TextView) preview.findViewById(R.id.picture_preview_title_tv);
		assertEquals("1/2", title.getText().toString());

		// The gallery slides on post() until its clock moves, which the paused looper never does
		// inside one run: the slide is made instant. The user steps to the next photo.
		Gallery gallery = (Gallery) preview.findViewById(R.id.picture_preview_gallery);
		gallery.setAnimationDuration(0);
		gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		AppTests.idle();
		assertEquals("2/2", title.getText().toString());

		preview.findViewById(R.id.picture_preview_right_iv).performClick();
		back(preview, album);
		waitFor(album::isFinishing);
		@SuppressWarnings("unchecked")
		ArrayList<AlbumLabels> picked = (ArrayList<AlbumLabels>) shadowOf(album).getResultIntent().getSerializableExtra("photo_album_choose_result");
		assertEquals(second.getAbsolutePath(), picked.get(0).path);
		back(album, wallet);
		assertNotNull(((ImageView) wallet.findViewById(R.id.id1_iv)).getDrawable());
	}

	/** A photo taken in the album and dropped on its preview leaves no loading over the album. */
	@Test
	public void photoTakenAndDroppedOnThePreviewLeavesNoLoading() throws Exception {
		Activity from = login();
		mediaStore(png("first.png", 0xff3366cc));
		MediaNavigator.openPhotoAlbumOnce(from, 1, true);
		Activity album = AppTests.follow(from);
		GridView grid = (GridView) waitForView(album, R.id.photo_main_gv);
		waitFor(() -> grid.getChildCount() == 2);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, null);
		Activity preview = AppTests.follow(album);
		preview.onBackPressed();
		back(preview, album);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** A received video is fetched from the engine, shown when it has come and played on a tap. */
	@Test
	public void receivedVideoIsFetchedAndPlays() throws Exception {
		Activity chat = login();
		ChatCommonData video = new ChatCommonData();
		video.itemKey = 777L;
		video.itemName = "clip777";
		video.itemCode = 100;
		video.itemBytes = new byte[8];
		video.awardTotal = 12;
		MediaNavigator.playVideo(chat, video);
		VideoPlayActivity player = (VideoPlayActivity) AppTests.follow(chat);
		waitFor(() -> AppTests.lastSent(2053) != null);
		assertEquals(777L, AppTests.lastSent(2053).getLong(-30461));
		assertEquals(View.GONE, player.findViewById(R.id.video_llyt).getVisibility());

		// The engine writes the file where it keeps media and reports it complete.
		File clip = new File(VideoCacheManager.getCachePath(video));
		clip.getParentFile().mkdirs();
		Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		CytanixMap done = new CytanixMap();
		done.put(692, 100L);
		done.put(662, 2L);
		done.put(707, 100L);
		done.put(-30461, 777L);
		engineCallBack(done);
		waitFor(() -> player.findViewById(R.id.video_llyt).getVisibility() == View.VISIBLE);

		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
		player.findViewById(R.id.video_play_pause_iv).performClick();
		assertEquals(R.drawable.btn_chat_video_pause, shadowOf(((ImageView) player.findViewById(R.id.video_play_pause_iv)).getDrawable()).getCreatedFromResId());
	}

	/** A link opens in the web view, and its menu shares the page to a friend. */
	@Test
	public void webPageMenuSharesThePageToAFriend() {
		login();
		String url = "http://localhost/page.html";
		CytanixWebActivity.launchWithModel(RuntimeEnvironment.getApplication(), ChatUrlWebModel.class, url, null);
		CytanixWebActivity web = (CytanixWebActivity) AppTests.open(CytanixWebActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());

		web.findViewById(R.id.common_title_right_iv).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		AppTests.idle();
		ArrayList<View> found = new ArrayList<View>();
		menu.getContentView().findViewsWithText(found, "发送给好友", View.FIND_VIEWS_WITH_TEXT);
		((View) found.get(0).getParent()).performClick();
		Intent picker = shadowOf(web).getNextStartedActivity();
		assertEquals(SelectFriendActivity.class.getName(), picker.getComponent().getClassName());
		Bundle shared = picker.getBundleExtra("inent_web_view_bundel_key");
		assertEquals(url, shared.getString("content"));
	}

	/** A pull-to-refresh list: pulling it down asks its screen's listener to load again. */
	@Test
	public void pullingTheListDownRefreshesItOnTheScreensListener() {
		Activity ticket = login();
		ShopsListActivity shops = AppTests.open(ShopsListActivity.class, new Intent(ticket, ShopsListActivity.class));
		assertEquals(3, AppTests.lastSent(797).getLong(-30432));
		View refresh = shops.findViewById(R.id.pull_base);
		long now = SystemClock.uptimeMillis();
		float x = refresh.getWidth() / 2f;
		refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 20, 0));
		for (int step = 1; step <= 4; step++) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, 20 + step * 100, 0));
		}
		refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 420, 0));
		AppTests.idle();
		assertEquals(2, AppTests.lastSent(797).getLong(-30432));
	}

	/** A portrait crop of 3:4 gets a 3:4 frame on the crop screen. */
	@Test
	public void portraitCropFrameKeepsTheAskedShape() throws Exception {
		Activity from = login();
		MediaNavigator.cropMedia(from, 980, false, false, png("tall.png", 0xff3366cc).getAbsolutePath(), 300, 400);
		Activity crop = AppTests.follow(from);
		Rect frame = ((ClipView) crop.findViewById(R.id.picture_crop_clipview)).getClipRect();
		assertEquals(0.75, frame.width() / (double) frame.height(), 0.01);
	}

	/** The camera screen: the shutter does nothing before a camera is open, and the camera opens again on return. */
	@Test
	public void cameraOpensAgainWhenTheScreenComesBackFromTheBackground() {
		login();
		CytaNixCameraActivity camera = AppTests.open(CytaNixCameraActivity.class);
		camera.findViewById(R.id.cytanix_camera_take_picture_iv).performClick();
		assertTrue(camera.findViewById(R.id.cytanix_camera_take_picture_iv).isEnabled());

		// The preview surface comes, goes with the screen to the background, and comes back.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.cytanix_camera_surfaceview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceDestroyed(holder);
			callback.surfaceCreated(holder);
		}
		AppTests.idle();
		assertFalse(camera.isFinishing());
	}

	/** The letter index strip: touching a letter reports it to the screen's listener and shows it. */
	@Test
	public void touchingTheLetterBarReportsAndShowsTheLetter() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		QuickAlphabeticBar bar = new QuickAlphabeticBar(screen);
		bar.layout(0, 0, 40, 270);
		ArrayList<String> picked = new ArrayList<String>();
		bar.setLetterListener(picked::add);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 15, 0));
		assertEquals("[A]", picked.toString());
		assertEquals("A", bar.overlayView.getText().toString());
		assertEquals(View.VISIBLE, bar.overlayView.getVisibility());
	}

	/** A picture grid made in code, without the columns attribute, still fills its last row of four. */
	@Test
	public void pictureGridMadeInCodeFillsItsLastRow() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		AddEasyGridView grid = new AddEasyGridView(screen);
		ArrayList<HashMap<String, Object>> pictures = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 2; i++) {
			HashMap<String, Object> picture = new HashMap<String, Object>();
			picture.put("type", 1);
			picture.put("data", "/sdcard/" + i + ".png");
			pictures.add(picture);
		}
		grid.bindAdapter(false, pictures, new ImageGridAdapter(screen));
		// Two pictures, the add button and one blank.
		assertEquals(4, grid.getAdapter().getCount());
	}

	/** The album pager gets one page per item it is given. */
	@Test
	public void albumPagerHasAPagePerItem() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		PhotoAlbumLayer<String> layer = new PhotoAlbumLayer<String>(screen, null);
		layer.setPageCallback(new PageCallback() {
			public void onPageChanged(int page) {
			}

			public void setPageBitmap(int page, Bitmap bitmap) {
			}

			public void loadPage(int page) {
			}

			public boolean isPageReady(int page) {
				return false;
			}
		});
		layer.setItems(Arrays.asList("first", "second", "third"));
		AppTests.idle();
		assertEquals(3, layer.getAdapter().getCount());
	}

	/** A video of the album that cannot be read is not started by a tap, which says the play failed. */
	@Test
	public void albumVideoThatCannotBePreparedIsNotStarted() throws Exception {
		// The player knows no such video, so it gets no source and its prepare fails, as on a device.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		SurfaceView surface = openAlbumVideo();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		tap(surface);
		assertEquals(View.VISIBLE, ((View) surface.getParent()).findViewById(R.id.video_play_pause_iv).getVisibility());
		assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
	}

	/** The album video plays on a tap after its screen has been in the background and come back. */
	@Test
	public void albumVideoPlaysAfterTheScreenComesBack() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
		SurfaceView surface = openAlbumVideo();
		// The video's surface comes, goes with the screen to the background, and comes back.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceDestroyed(holder);
			callback.surfaceCreated(holder);
		}
		tap(surface);
		assertEquals(View.GONE, ((View) surface.getParent()).findViewById(R.id.video_play_pause_iv).getVisibility());
	}

	// ---- the device and the engine ----

	/** Opens the video album with one video on the device and taps it, which shows it in the player. */
	private static SurfaceView openAlbumVideo() throws Exception {
		Activity from = login();
		File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
		Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		mediaStore(clip);
		MediaNavigator.openPhotoAlbum(from, 1, 1);
		Activity album = AppTests.follow(from);
		GridView grid = (GridView) waitForView(album, R.id.photo_main_gv);
		waitFor(() -> grid.getChildCount() == 2);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		return (SurfaceView) waitForView(album, R.id.video_play_sv);
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		AppTests.idle();
	}

	/** Logs in; the screens the login went on to are not the ones under test. */
	private static Activity login() {
		Activity login = AppTests.login();
		shadowOf(login).clearNextStartedActivities();
		return login;
	}

	/** Hands the finished screen's result to the one that started it, as the system does. */
	private static void back(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private static void engineCallBack(CytanixMap push) {
		byte[] data = push.toByteArray();
		BaseApp.getApplication().getTransmiter().engineCallBack(0, 0, 0, 0, data, data.length);
	}

	/** A photo on the device: a small PNG of one colour. */
	private static File png(String name, int color) throws Exception {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 48; y++) {
				image.setRGB(x, y, color);
			}
		}
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		ImageIO.write(image, "png", file);
		return file;
	}

	private static void mediaStore(File... photos) {
		Media.photos = photos;
		Robolectric.setupContentProvider(Media.class, "media");
	}

	/** The device's media store: the photos the test put on disk, in one folder. */
	public static class Media extends ContentProvider {
		static File[] photos = new File[0];

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = 0; i < photos.length; i++) {
				Object[] row = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					switch (projection[c]) {
					case "_display_name":
						row[c] = photos[i].getName();
						break;
					case "_id":
						row[c] = i + 1;
						break;
					case "bucket_id":
						row[c] = "1";
						break;
					case "bucket_display_name":
						row[c] = "Camera";
						break;
					case "_data":
						row[c] = photos[i].getAbsolutePath();
						break;
					case "_size":
						row[c] = String.valueOf(photos[i].length());
						break;
					default:
						break;
					}
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static View waitForView(Activity activity, int id) {
		waitFor(() -> activity.findViewById(id) != null);
		return activity.findViewById(id);
	}

	/** Lets the main looper run until the work of the loader and engine threads has come back. */
	private static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 1000; i++) {
			if (done.getAsBoolean()) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("did not come within 25 s");
	}
}
