package cn.cytanix.fishbowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.cytanix.fishbowl.detail.BowlDataDetailActivity;
import cn.cytanix.fishbowl.detail.BowlDataResultActivity;
import cn.cytanix.fishbowl.detail.BowlGalleryActivity;
import cn.cytanix.fishbowl.detail.BowlListAdapter;
import cn.cytanix.fishbowl.detail.BowlSceneActivity;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.layer.BowlLayer;
import cn.cytanix.fishbowl.model.FishItem;
import cn.cytanix.fishbowl.scene.FishbowlScene;
import cn.cytanix.fishbowl.widget.FancyCoverFlow;
import cn.cytanix.nemo.game.widget.TiledButton;
import cn.cytanix.nemo.logic.service.LogicHelper;
import cn.cytanix.nemo.logic.service.LogicService;
import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.orange.engine.camera.Camera;
import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.scene.Scene;
import com.orange.entity.text.Text;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/**
 * The fishbowl's jobs, from the screen the app starts by class name, through LogicHelper and
 * LogicService to the engine stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class FishbowlJobsTest {

	private static final long OWNER = 1001L;
	private static final long FRIEND = 2002L;

	private ActivityController<? extends Activity> bowl;

	/** Leaves the bowl, as the app does: its LogicHelper goes with it. */
	@After
	public void closeBowl() {
		if (bowl != null) {
			bowl.pause().stop().destroy();
		}
	}

	private interface Condition {
		boolean holds();
	}

	private static void await(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Opens the bowl as GameActivity does, and waits for the loading scene to hand over. */
	private FishbowlMainActivity openBowl(Bundle extras) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidUtil.goToActivity(host, host.getPackageName(), "cn.cytanix.fishbowl.FishbowlMainActivity", extras);
		Intent intent = shadowOf(host).getNextStartedActivity();
		bowl = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		final FishbowlMainActivity activity = (FishbowlMainActivity) bowl.get();
		await(new Condition() {
			@Override
			public boolean holds() {
				return scene(activity) instanceof FishbowlScene;
			}
		});
		return activity;
	}

	private static Scene scene(FishbowlMainActivity activity) {
		return activity.launcher.getEngine().getSceneGroup().getLastScene();
	}

	/** The first entity of the given class and tag under the entity. */
	private static <T> T find(Entity parent, Class<T> type, int tag) {
		if (parent.getChildren() != null) {
			for (IEntity child : parent.getChildren()) {
				if (type.isInstance(child) && child.getTag() == tag) {
					return type.cast(child);
				}
				T found = find((Entity) child, type, tag);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A finger down and up on the entity's centre. */
	private static void tap(FishbowlMainActivity activity, IEntity entity) {
		float[] origin = entity.convertSceneToLocalCoordinates(0, 0);
		tap(activity, entity.getWidth() / 2 - origin[0], entity.getHeight() / 2 - origin[1]);
	}

	/** A finger down and up on a scene point, in screen pixels. */
	private static void tap(FishbowlMainActivity activity, float sceneX, float sceneY) {
		Camera camera = activity.launcher.getEngine().getCamera();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		float x = sceneX * metrics.widthPixels / camera.getWidth();
		float y = sceneY * metrics.heightPixels / camera.getHeight();
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the request the screen handed to LogicService, and returns the engine's answer as it
	 * was broadcast back to the screen.
	 */
	private static Intent serve(Intent request) throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final int before = shadowOf(app).getBroadcastIntents().size();
		Robolectric.buildService(LogicService.class, request).create().startCommand(0, 1);
		await(new Condition() {
			@Override
			public boolean holds() {
				return shadowOf(app).getBroadcastIntents().size() > before;
			}
		});
		return shadowOf(app).getBroadcastIntents().get(before);
	}

	private static Intent nextRequest() {
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertNotNull("no request", request);
		return request;
	}

	@Test
	public void openBowlLoadsTheOwnersBowl() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("intent_cur_account_code", OWNER);
		final FishbowlMainActivity activity = openBowl(extras);

		Intent request = nextRequest();
		assertEquals(2293762, request.getIntExtra("ins", 0));
		Intent answer = serve(request);
		assertEquals(0, answer.getIntExtra("statusWord", -1));
		assertEquals(OWNER, ((CytanixMap) answer.getSerializableExtra("resultMap")).getLong(5));
		shadowOf(Looper.getMainLooper()).idle();
		// the stand-in's answer lists no fish: the bowl stays empty, the owner's four buttons show
		assertEquals(null, ((FishbowlScene) scene(activity)).getFishView().getChildren());
		for (int tag = 1; tag <= 4; tag++) {
			assertNotNull(find(scene(activity), TiledButton.class, tag));
		}
	}

	/** Each answered request lets its callback go, so the helper keeps none of them. */
	@Test
	public void answeredRequestsLeaveNoCallbackInTheHelper() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("intent_cur_account_code", OWNER);
		openBowl(extras);
		serve(nextRequest());
		shadowOf(Looper.getMainLooper()).idle();
		Field instance = LogicHelper.class.getDeclaredField("instance");
		Field callbacks = LogicHelper.class.getDeclaredField("callbacks");
		instance.setAccessible(true);
		callbacks.setAccessible(true);
		assertEquals(0, ((Map<?, ?>) callbacks.get(instance.get(null))).size());
	}

	@Test
	public void sendFishToAFriendsBowl() throws Exception {
		openSendFishToTheFriend();
		ShadowDialog.getLatestDialog().<EditText>findViewById(ViewIds.inputEdit).setText("300");
		ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButton).performClick();

		Intent request = nextRequest();
		assertEquals(2293761, request.getIntExtra("ins", 0));
		CytanixMap args = (CytanixMap) request.getSerializableExtra("map");
		assertEquals(FRIEND, args.getLong(1536));
		assertEquals(300, args.getLong(698));
		assertEquals(767, args.getLong(2311));
		serve(request);
		await(new Condition() {
			@Override
			public boolean holds() {
				return "送鱼成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static TextView text(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	@Test
	public void bowlDataAndHistory() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("intent_cur_account_code", OWNER);
		FishbowlMainActivity activity = openBowl(extras);
		serve(nextRequest());

		tap(activity, find(scene(activity), TiledButton.class, 3));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OWNER, intent.getLongExtra("intent_cur_account_code", 0));
		final Activity data = Robolectric.buildActivity(BowlDataResultActivity.class, intent).setup().get();
		await(new Condition() {
			@Override
			public boolean holds() {
				return ((GridView) data.findViewById(ViewIds.grid)).getAdapter() != null;
			}
		});
		assertEquals("鱼缸数据", text(data, ViewIds.title).getText().toString());
		assertEquals(0, ((GridView) data.findViewById(ViewIds.grid)).getAdapter().getCount());
		assertEquals("您还没有鱼", ShadowToast.getTextOfLatestToast());

		// a fish of the grid opens its history: house fish, total 350 g
		BowlDataDetailActivity.start(data, 767, 350);
		final Activity history = Robolectric.buildActivity(BowlDataDetailActivity.class, shadowOf(data).getNextStartedActivity()).setup().get();
		assertEquals("串门鱼数据", text(history, ViewIds.title).getText().toString());
		assertEquals("累计获得(g)", text(history, ViewIds.detailTitle).getText().toString());
		assertEquals("350", text(history, ViewIds.detailScore).getText().toString());
		assertEquals("好友在鱼缸送您的鱼", text(history, ViewIds.detailDesc).getText().toString());
	}

	@Test
	public void themesAndGallery() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("intent_cur_account_code", OWNER);
		FishbowlMainActivity activity = openBowl(extras);
		serve(nextRequest());

		tap(activity, find(scene(activity), TiledButton.class, 4));
		Activity themes = Robolectric.buildActivity(BowlSceneActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("更换主题", text(themes, ViewIds.title).getText().toString());
		ListAdapter list = ((GridView) themes.findViewById(ViewIds.grid)).getAdapter();
		assertEquals(6, list.getCount());
		assertEquals("十里长亭", ((FishItem) list.getItem(2)).title);
		assertEquals(View.VISIBLE, list.getView(2, null, (GridView) themes.findViewById(ViewIds.grid)).getVisibility());

		// a tap on the bowl's first fish opens the gallery at it (see the bowl answer test)
		BowlGalleryActivity.start(activity, 0);
		final Activity gallery = Robolectric.buildActivity(BowlGalleryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((FancyCoverFlow) gallery.findViewById(ViewIds.coverFlow)).getAdapter().getCount());
	}

	/**
	 * The theme grid fills whole rows of three: four or five themes take two rows, the cells past
	 * the list stand blank.
	 */
	@Test
	public void themeGridPadsToWholeRowsOfThree() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		BowlSceneActivity.start(host);
		Activity themes = Robolectric.buildActivity(BowlSceneActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) themes.findViewById(ViewIds.grid);
		for (int size = 4; size <= 5; size++) {
			ArrayList<FishItem> items = new ArrayList<FishItem>();
			for (int i = 0; i < size; i++) {
				items.add(new FishItem(i, "默认", "免费", FishTypes.getLevelResId(i)));
			}
			grid.setAdapter(new BowlListAdapter(themes, items));
			shadowOf(Looper.getMainLooper()).idle();

			assertEquals(6, grid.getAdapter().getCount());
			assertEquals(6, grid.getChildCount());
			assertEquals(View.VISIBLE, grid.getChildAt(size - 1).getVisibility());
			assertEquals(View.INVISIBLE, grid.getChildAt(5).getVisibility());
		}
	}

	private static CytanixMap fish(long type, long score, long rawCode) {
		CytanixMap fish = new CytanixMap();
		fish.put(48, type);
		fish.put(2562, score);
		fish.put(2573, rawCode);
		fish.put(654, 1L);
		return fish;
	}

	/**
	 * A bowl answer as LogicService broadcasts it: only special kinds with a code of at least 1000
	 * are placed, the day's first visit shows their scores, a quick tap on the water feeds them (a
	 * bubble with the fish's grams rises for 4 s), and a tap on a fish opens the gallery at it.
	 */
	@Test
	public void bowlAnswerPlacesTheSpecialFishAndATapOpensTheGallery() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("intent_cur_account_code", OWNER);
		FishbowlMainActivity activity = openBowl(extras);
		Intent request = nextRequest();
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(fish(999, 5, 350000));
		list.add(fish(770, 5, 999));
		list.add(fish(767, 20, 350000));
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, list);
		Intent broadcast = new Intent("com.cytanix.heshan.jingwu.app.logic.service.LogicHelper.receiver");
		broadcast.setPackage(activity.getPackageName());
		broadcast.putExtra("statusWord", 0);
		broadcast.putExtra("resultMap", answer);
		broadcast.putExtra("flag", request.getLongExtra("callback", 0));
		activity.sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();

		BowlLayer bowlLayer = ((FishbowlScene) scene(activity)).getFishView();
		assertEquals(1, bowlLayer.getChildren().size());
		TextView score = (TextView) ((GridView) ShadowDialog.getLatestDialog().findViewById(ViewIds.rewardGrid))
				.getAdapter().getView(0, null, null).findViewById(ViewIds.fishScore);
		assertEquals("+20g", score.getText().toString());

		IEntity fish = bowlLayer.getChildByTag(0);
		tap(activity, 0, fish.getCentreY() > bowlLayer.getHeight() / 2 ? 20 : bowlLayer.getHeight() - 240);
		Entity launch = ((FishbowlScene) scene(activity)).getListView();
		assertEquals("350", find((Entity) launch.getChildByIndex(0), Text.class, 0).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, launch.getChildren().size());

		// The fish swims on a random path and may pass under the menu: tap it where it is now,
		// again a moment later if something lay over it.
		Intent gallery = null;
		for (int i = 0; i < 20 && gallery == null; i++) {
			tap(activity, bowlLayer.getChildByTag(0));
			gallery = shadowOf(activity).getNextStartedActivity();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		}
		assertEquals(BowlGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(0, gallery.getIntExtra("bowl_fish_type_key", -1));
	}

	/**
	 * The amount must be 1 to 10000 grams; anything else, an amount too large for an int too, is
	 * refused with a toast, not a crash, before a request is made.
	 */
	@Test
	public void feedAmountOutsideItsRangeSendsNothing() throws Exception {
		openSendFishToTheFriend();

		String[][] refusals = { { "", "输入不能为空" }, { "0", "鱼克数必须大于0" }, { "10001", "送鱼最大克数为10000g" },
				{ "99999999999", "请输入有效的鱼克数" } };
		for (String[] refusal : refusals) {
			ShadowDialog.getLatestDialog().<EditText>findViewById(ViewIds.inputEdit).setText(refusal[0]);
			ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButton).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	/** Opens the friend's bowl, answers its load and taps send-fish, which opens the amount dialog. */
	private void openSendFishToTheFriend() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("intent_friend_code", FRIEND);
		FishbowlMainActivity activity = openBowl(extras);
		serve(nextRequest());
		tap(activity, find(scene(activity), TiledButton.class, 5));
	}
}
