/*
 * Robolectric tests that drive the circle screens end to end: each test logs in, reaches a screen
 * through the same clicks or intents the app uses, feeds it engine data, and asserts on the
 * rendered views and on the messages the app sends. Data comes in three ways: push() passes a
 * serialised CytanixMap to the transmitter's engine callback, answer() and updateDetail()
 * broadcast a Bundle through MsgRankConstants, and AppTests.answer is given a callback class name.
 * Pushes pass through worker threads, so until() and answerToHeldWork() poll the loopers before
 * anything is asserted. Outgoing traffic is read back by numeric message code with
 * AppTests.lastSent and AppTests.sent.
 */
package com.cytanix.app.circle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.circle.circlehook.CycleHookFragment;
import com.cytanix.app.circle.circlehook.entity.CircleHookEntitySelectActivity;
import com.cytanix.app.circle.circlehook.entity.CircleWorkAddressBookActivity;
import com.cytanix.app.circle.circlerank.ImageShareActivity;
import com.cytanix.app.circle.circlerank.UrlShareActivity;
import com.cytanix.app.circle.circlerank.detail.DetailActivity;
import com.cytanix.app.circle.circlerank.impl.BaseRankManager;
import com.cytanix.app.circle.circlerank.outbox.OutboxActivity;
import com.cytanix.app.circle.circlerank.publish.PublishActivity;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Runs every test under Robolectric, so views, loopers, dialogs, popups, toasts and media playback
 * are shadowed in the JVM; the class has no fields, and each test logs in on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

	/** Logs in and opens the friends' circle from the apps tab, as the user does. */
	private static CommonMainActivity openFeed() {
		AppTests.login();
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		// The circle entry lives in the ocean fragment's view, so that fragment must have a view
		// once MainSimpleActivity is open; the click starts the next activity, which
		// AppTests.follow(main) returns.
		main.getOceanFragment().getView().findViewById(R.id.mine_main_circle_rlyt).performClick();
		return (CommonMainActivity) AppTests.follow(main);
	}

	/** Hands a message to the app the way the engine pushes one. */
	private static void push(CytanixMap map) {
		// The payload is the map's own serialised form, so a test can describe any incoming
		// message as nested CytanixMaps; the four leading zeros and the byte length are passed as
		// they are.
		byte[] data = map.toByteArray();
		CytanixApp.getInstance().getTransmiter().engineCallBack(0, 0, 0, 0, data, data.length);
	}

	/** Runs the loopers until the condition holds (the push passes through worker threads). */
	private static void until(Callable<Boolean> done) throws Exception {
		// Each round idles every known looper once and sleeps 10 ms, capping the wait at 1000
		// rounds, about 10 s plus idle time; the condition is checked before each round, so one
		// that already holds returns at once.
		for (int i = 0; i < 1000 && !done.call(); i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				shadowOf(looper).idle();
			}
			Thread.sleep(10);
		}
		// This last check turns a timeout into a plain assertion failure instead of a silent pass.
		assertTrue(done.call());
	}

	/** Taps a send button the app guards against double taps (800 ms since its last guarded tap). */
	private static void tapGuarded(View button) throws InterruptedException {
		// 850 ms clears the 800 ms window with 50 ms to spare, even when the previous guarded tap
		// came right before this call.
		Thread.sleep(850);
		button.performClick();
	}

	/** Presses OK on the dialog shown last (the fish-cost notice before a like or a comment). */
	private static void confirm() {
		// Relies on the notice being the most recent dialog; idling afterwards lets the action
		// behind OK run before the caller asserts.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
	}

	/** A batch of posts (class 54, kind 0) as the engine pushes it for the friends' circle. */
	private static CytanixMap postBatch(long rawTime, long author, String text) {
		// Builds, from the inside out, the post, a list holding it under 651 of the batch, and the
		// batch under 651 of the message; the post's 650 map starts empty so tests can add keys to
		// it before pushing.
		CytanixMap post = new CytanixMap();
		post.put(-32750, rawTime);
		post.put(-32758, author);
		post.put(-30453, 1L);
		post.put(-30460, 4096L);
		post.put(-32764, text);
		post.put(650, new CytanixMap());
		ArrayList<CytanixMap> posts = new ArrayList<CytanixMap>();
		posts.add(post);
		CytanixMap batch = new CytanixMap();
		batch.put(660, 0L);
		batch.putList_CytanixMap(651, posts);
		CytanixMap msg = new CytanixMap();
		msg.put(692, 54L);
		msg.put(651, batch);
		return msg;
	}

	@Test
	public void feedShowsPushedPostAndLikesAndCommentsIt() throws Exception {
		CommonMainActivity feed = openFeed();
		// Opening the feed already sends a 2071 message, checked before anything is pushed.
		assertNotNull(AppTests.lastSent(2071));
		final ListView list = (ListView) feed.findViewById(R.id.lv_cycle);
		// The time has two halves: 5L << 32 is 21474836480, and OR-ing in 1700000000, which is
		// below 2^32, gives 23174836480, so the later asserts show that all 64 bits, not only the
		// low 32, come back in the outgoing messages.
		long rawTime = (1700000000L) | (5L << 32);
		push(postBatch(rawTime, 12345L, "hello circle"));
		// Row 0 is not a post (other tests click the notice area and the user icon on it), so a
		// single pushed post brings the count to 2.
		until(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("hello circle", ((ExpandableTextView) row.findViewById(R.id.cycle_showmore_tv)).getContent().toString());
		// The more button opens a popup; its praise and comment buttons are read from the
		// application shadow's latest popup window.
		row.findViewById(R.id.cycle_showmore_iv).performClick();
		AppTests.idle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.cycle_praise_ibtn).performClick();
		// The praise waits behind the confirm dialog; only after OK is a 2074 sent, and its -30461
		// must equal the full rawTime.
		confirm();
		assertEquals(rawTime, AppTests.lastSent(2074).getLong(-30461));
		// The popup is fetched again after the second tap, because the earlier reference belongs
		// to the first popup.
		row.findViewById(R.id.cycle_showmore_iv).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.cycle_comment_ibtn).performClick();
		confirm();
		((EditText) feed.findViewById(R.id.cycle_comment_et)).setText("nice");
		// The comment is typed into the feed's own input; the resulting 2050 carries the post time
		// under -32757 and the text inside its -30456 map.
		feed.findViewById(R.id.cycle_commentsend_btn).performClick();
		AppTests.idle();
		CytanixMap comment = AppTests.lastSent(2050);
		assertEquals(rawTime, comment.getLong(-32757));
		assertEquals("nice", comment.getCytanixMap(-30456).getString(-32764));
	}

	@Test
	public void feedShowsALinkPostAndTheNotifications() throws Exception {
		CommonMainActivity feed = openFeed();
		final ListView list = (ListView) feed.findViewById(R.id.lv_cycle);
		// The post is reached through the returned message and gains a location under 658 and a
		// link under 266 of its 650 map before it is pushed.
		CytanixMap push = postBatch(1700000000L, 12345L, "read this");
		CytanixMap post = push.getCytanixMap(651).getList_CytanixMap(651).get(0);
		post.put(658, "天河城");
		post.getCytanixMap(650).put(266, "https://example.org/a");
		push(push);
		until(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("天河城", ((TextView) row.findViewById(R.id.cycle_location_tv)).getText().toString());

		// The notice area on row 0 opens the notice list, whose data arrives through a named
		// callback rather than a push.
		list.getAdapter().getView(0, null, list).findViewById(R.id.cycle_msg_rlyt).performClick();
		ListView notices = (ListView) AppTests.follow(feed).findViewById(R.id.cycle_message_lv);
		CytanixMap like = new CytanixMap();
		like.put(-32758, 12345L);
		like.put(669, 2L);
		CytanixMap notice = new CytanixMap();
		notice.put(777, 4L);
		notice.put(651, like);
		ArrayList<CytanixMap> all = new ArrayList<CytanixMap>();
		all.add(notice);
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, all);
		// The answer holds one notice with 777 = 4 wrapping a like from 12345 with 669 = 2; the
		// expected label text carries that 2.
		AppTests.answer("com.cytanix.app.circle.circlerank.MessageLoadCallback", 0, answer, notices.getAdapter());
		View liked = notices.getAdapter().getView(0, null, notices);
		assertEquals("(点赞2次)", ((TextView) liked.findViewById(R.id.cycle_commenttype_tv)).getText().toString());
	}

	@Test
	public void myTimelineShowsMyPost() throws Exception {
		CommonMainActivity feed = openFeed();
		ListView list = (ListView) feed.findViewById(R.id.lv_cycle);
		// The user icon on row 0 opens the personal timeline, and the push is sent only after that
		// screen is open.
		list.getAdapter().getView(0, null, list).findViewById(R.id.cycle_usericon_iv).performClick();
		Activity person = AppTests.follow(feed);
		long me = CytanixApp.getInstance().getAccountCode();
		CytanixMap push = postBatch(1700000000L, me, "my day");
		// On top of a friends' batch, the batch gets 292 = 4 and the post 290 = the logged-in
		// account code; this timeline shows the text in cycle_content_tv, not in the expandable
		// view the feed uses.
		push.getCytanixMap(651).put(292, 4L);
		push.getCytanixMap(651).getList_CytanixMap(651).get(0).put(290, me);
		push(push);
		final ListView mine = (ListView) person.findViewById(R.id.lv_cycle);
		until(() -> mine.getAdapter().getCount() == 2);
		View row = mine.getAdapter().getView(1, null, mine);
		assertEquals("my day", ((TextView) row.findViewById(R.id.cycle_content_tv)).getText().toString());
	}

	/** A picture file as the photo album hands it back (its path, thumbnail and screen copy). */
	private static AlbumLabels picture(String name) throws Exception {
		// Writes a real 4×3 PNG into the cache directory (PNG ignores the quality of 100), so
		// later byte comparisons run against a real file; all three label paths point at this one
		// file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		AlbumLabels label = new AlbumLabels();
		label.path = label.thumbPath = label.screenPath = file.getPath();
		return label;
	}

	@Test
	public void publishSendsTextAndPictures() throws Exception {
		CommonMainActivity feed = openFeed();
		// The feed's right bar icon opens PublishActivity.
		feed.findViewById(R.id.app_common_bar_right_iv).performClick();
		PublishActivity publish = (PublishActivity) AppTests.follow(feed);
		((EditText) publish.findViewById(R.id.cycle_publish_et)).setText("my day");
		GridView grid = (GridView) publish.findViewById(R.id.gv);
		// Cell 0 of the picture grid starts the album; its started intent is kept so the result
		// can be delivered back as the album's answer.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.icon_iv).performClick();
		Intent album = shadowOf(publish).getNextStartedActivity();
		ArrayList<AlbumLabels> picked = new ArrayList<AlbumLabels>();
		picked.add(picture("a.png"));
		picked.add(picture("b.png"));
		// The two picked labels travel back under photo_album_choose_result with RESULT_OK.
		shadowOf(publish).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo_album_choose_result", picked));
		tapGuarded(publish.findViewById(R.id.app_common_bar_right_iv));
		AppTests.idle();
		CytanixMap post = AppTests.lastSent(2050);
		assertEquals("my day", post.getCytanixMap(-30456).getString(-32764));
		ArrayList<CytanixMap> pictures = post.getList_CytanixMap(-31736);
		assertEquals(2, pictures.size());
		// The second picture's bytes under -32761 must equal the file at its screenPath, so the
		// list under -31736 keeps the picking order.
		assertArrayEquals(Files.readAllBytes(new File(picked.get(1).screenPath).toPath()), pictures.get(1).getByteArray(-32761));
		// After a successful send the publish screen finishes itself.
		assertTrue(publish.isFinishing());
	}

	/**
	 * Hands on an engine answer the way the rank callbacks do (OutBoxCountCallback: kind 11,
	 * SendBoxCallback: kind 9). The stand-in answers a request with the request itself and keeps
	 * no send box, so what the engine holds comes from the test.
	 */
	private static void answer(int kind, CytanixMap msg) {
		Bundle bundle = new Bundle();
		// The kind goes under rank_broadcast and the map, as a Serializable, under rank_msg; the
		// two leading zero arguments are passed as they are.
		bundle.putInt("rank_broadcast", kind);
		bundle.putSerializable("rank_msg", msg);
		MsgRankConstants.sendCircleMsgBroadByCycle(0, 0, bundle);
	}

	@Test
	public void outboxListsTheUnsentPostAndResendsIt() throws Exception {
		final CommonMainActivity feed = openFeed();
		CytanixMap count = new CytanixMap();
		count.put(669, 1L);
		// One waiting post (669 = 1) is what makes the second right icon appear, so the wait is on
		// its visibility.
		answer(11, count);
		until(() -> feed.findViewById(R.id.app_common_bar_right_two_iv).getVisibility() == View.VISIBLE);
		feed.findViewById(R.id.app_common_bar_right_two_iv).performClick();
		OutboxActivity outbox = (OutboxActivity) AppTests.follow(feed);
		// Opening the outbox sends 2077 with 292 = 0.
		assertEquals(0, AppTests.lastSent(2077).getLong(292));

		// Each send-box entry has a head under 696 and a content under 738; the entry list sits
		// under 651 of a box that in turn sits under 651 of the answer.
		CytanixMap head = new CytanixMap();
		head.put(777, 1L);
		head.put(673, 77L);
		head.put(-32758, 555L);
		CytanixMap content = new CytanixMap();
		content.put(-32764, "my day");
		content.put(-32750, 12345L);
		CytanixMap entry = new CytanixMap();
		entry.put(696, head);
		entry.put(738, content);
		ArrayList<CytanixMap> entries = new ArrayList<CytanixMap>();
		entries.add(entry);
		CytanixMap box = new CytanixMap();
		box.putList_CytanixMap(651, entries);
		CytanixMap sendBox = new CytanixMap();
		sendBox.put(651, box);
		answer(9, sendBox);
		final ListView list = (ListView) outbox.findViewById(R.id.lv_cycle);
		until(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("my day", ((TextView) row.findViewById(R.id.cycle_publishcontent_tv)).getText().toString());

		// Tapping the row opens a list dialog, and item 1 of that menu triggers the 2063 resend.
		shadowOf(list).performItemClick(0);
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.cytanix_dialog_listview);
		shadowOf(menu).performItemClick(1);
		AppTests.idle();
		CytanixMap resend = AppTests.lastSent(2063);
		// The resend copies the content's -32750 (12345) into -30461 and the head's -32758 (555)
		// into 290, so each value is traced from a different part of the entry.
		assertEquals(12345L, resend.getLong(-30461));
		assertEquals(555L, resend.getLong(290));
	}

	/** A post as the engine sends it on its own (kind 2), with its time as its send id. */
	private static CytanixMap onePost(long rawTime, String text) {
		// Takes the lone post out of a postBatch message and also stores its time under -30462, so
		// the send id equals the time; the author is always 12345.
		CytanixMap post = postBatch(rawTime, 12345L, text).getCytanixMap(651).getList_CytanixMap(651).get(0);
		post.put(-30462, rawTime);
		return post;
	}

	/** Hands on an engine answer and waits until it is at the feed's (held) work thread. */
	private static void answerToHeldWork(Looper work, int kind, CytanixMap msg) throws Exception {
		// Counts the messages already waiting on the paused work queue before anything is sent.
		ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(work.getQueue());
		int waiting = queue.internalGetSize();
		answer(kind, msg);
		// Idles only the main looper, up to 500 rounds of 10 ms, until that count changes, that
		// is, until the answer has been handed to the work thread; if it never changes the loop
		// just ends without failing.
		for (int i = 0; i < 500 && queue.internalGetSize() == waiting; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void feedAppliesUpdatesThatCameTogetherInTheirOrder() throws Exception {
		// Loopers alive before the feed opens are remembered, so the feed's work looper is a new
		// one whose thread bears BaseRankManager's class name; if several match, the last one
		// wins.
		ArrayList<Looper> before = new ArrayList<Looper>(ShadowLooper.getAllLoopers());
		CommonMainActivity feed = openFeed();
		Looper work = null;
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (!before.contains(looper) && looper.getThread().getName().equals(BaseRankManager.class.getName())) {
				work = looper;
			}
		}
		// Everything left over from opening the feed is drained before the work looper is paused.
		AppTests.idleAll();
		// Three posts and the deletion of the third come while the first is at work.
		shadowOf(work).pause();
		// Each answer is waited for until it sits in the paused queue, so the four updates enter
		// that queue in exactly this order.
		answerToHeldWork(work, 2, onePost(1700000001L, "first"));
		answerToHeldWork(work, 2, onePost(1700000002L, "second"));
		answerToHeldWork(work, 2, onePost(1700000003L, "third"));
		CytanixMap delete = new CytanixMap();
		delete.put(-30453, 1L);
		// The delete names the third post by its time 1700000003, which onePost also stored as
		// that post's send id.
		delete.put(-30461, 1700000003L);
		answerToHeldWork(work, 10, delete);
		// The held messages run in queue order first; the looper is then unpaused so later
		// hand-offs run normally.
		shadowOf(work).idle();
		shadowOf(work).unPause();
		// Ten rounds give the chained hand-offs between threads time to reach the list.
		for (int i = 0; i < 10; i++) {
			AppTests.idleAll();
		}
		ListView list = (ListView) feed.findViewById(R.id.lv_cycle);
		// Header plus first and second makes 3; neither post row may show third, so the deletion
		// must take effect after the post it removes.
		assertEquals(3, list.getAdapter().getCount());
		assertFalse(texts(list.getAdapter().getView(1, null, list)).contains("third"));
		assertFalse(texts(list.getAdapter().getView(2, null, list)).contains("third"));
	}

	@Test
	public void detailShowsPostAndReplyAndOpensAuthorsTimeline() throws Exception {
		CommonMainActivity feed = openFeed();
		long rawTime = 1700000000L;
		// Starting the detail for bar 0 sends 2086 with the post time under -32750 and the author
		// under 17.
		DetailActivity.start(feed, rawTime, 12345L, 0);
		DetailActivity detail = (DetailActivity) AppTests.follow(feed);
		CytanixMap asked = AppTests.lastSent(2086);
		assertEquals(rawTime, asked.getLong(-32750));
		assertEquals(12345L, asked.getLong(17));

		updateDetail(detailMessage(rawTime, wellSaid()));
		final ListView list = (ListView) detail.findViewById(R.id.lv_cycle);
		// The adapter can be null until the first update lands, so the condition checks for it
		// before counting.
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("hello circle", ((ExpandableTextView) header.findViewById(R.id.cycle_showmore_tv)).getContent().toString());
		assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("well said"));

		// The author icon in the header opens that author's timeline, which sends 2072 with the
		// author under 290.
		header.findViewById(R.id.cycle_usericon_iv).performClick();
		AppTests.follow(detail);
		CytanixMap timeline = AppTests.lastSent(2072);
		assertEquals(12345L, timeline.getLong(290));
	}

	/**
	 * Collects the text of every TextView in the tree (EditText and Button included), depth first
	 * in child order, each followed by '|'; callers only use contains(), so the separator just
	 * keeps neighbouring texts apart.
	 */
	private static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	@Test
	public void urlShareFromTheWebMenuPostsTheLink() throws Exception {
		AppTests.login();
		Bundle info = new Bundle();
		info.putString("urlTitle", "A page");
		info.putByteArray("urlThumb", new byte[] { 1, 2, 3 });
		// The share screen is opened directly with the url as content, type 0, and an info bundle
		// holding the title and the thumbnail bytes.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlShareActivity.class);
		intent.putExtra("content", "https://example.org/a");
		intent.putExtra("type", 0);
		intent.putExtra("info", info);
		UrlShareActivity share = AppTests.open(UrlShareActivity.class, intent);
		((EditText) share.findViewById(R.id.share_input_et)).setText("read this");
		share.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		// The link post's -30456 map must carry the url under 266, the title under 696, the typed
		// text under -32764 and the thumbnail bytes under 264, each exactly as given.
		CytanixMap link = AppTests.lastSent(2050).getCytanixMap(-30456);
		assertEquals("https://example.org/a", link.getString(266));
		assertEquals("A page", link.getString(696));
		assertEquals("read this", link.getString(-32764));
		assertArrayEquals(new byte[] { 1, 2, 3 }, link.getByteArray(264));
	}

	@Test
	public void rideImageShareToWeChatAsksForTheTrackTokenOnceThePostIsIn() throws Exception {
		AppTests.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShareActivity.class);
		// Opening the image share with a ride's figures sends the post at once, without any tap.
		intent.putExtra("speed", 2.5f);
		intent.putExtra("distance", 1250L);
		intent.putExtra("duration", 3725L);
		intent.putExtra("CycleType", 0);
		intent.putExtra("ShareType", 2);
		intent.putExtra("path", picture("ride.png").path);
		final ImageShareActivity share = AppTests.open(ImageShareActivity.class, intent);
		CytanixMap post = AppTests.lastSent(2050);
		CytanixMap ride = post.getCytanixMap(-30456);
		// 1250 is expected as 1.3km, one decimal with 1.25 rounded up, and 3725 as 01:02:05, since
		// 3725 = 3600 + 120 + 5 seconds.
		assertEquals("1.3km", ride.getString(779));
		assertEquals("01:02:05", ride.getString(136));
		assertEquals(1, post.getList_CytanixMap(-31736).size());

		// The incoming kind-2 message matches the sent post by copying its -30462 and 290, and
		// brings a new value 4242 under -32750.
		CytanixMap in = new CytanixMap();
		in.put(-30460, 4096L);
		in.put(-30462, post.getLong(-30462));
		in.put(-32750, 4242L);
		in.put(290, post.getLong(290));
		Bundle bundle = new Bundle();
		bundle.putInt("rank_broadcast", 2);
		bundle.putSerializable("rank_msg", in);
		MsgRankConstants.sendCircleMsgBroadByCycle(0, 0, bundle);
		// The screen finishes once the post is in; the last 280 sent carries taskTrack under 281
		// and the 4242 from the incoming message.
		until(() -> share.isFinishing());
		CytanixMap token = AppTests.lastSent(280);
		assertEquals("taskTrack", token.getString(281));
		assertEquals(4242L, token.getLong(-32750));
	}

	/** Logs in and opens the hook circle the way the letter tab's menu does, with two @-messages. */
	private static CommonMainActivity openHook() {
		// The hook fragment starts with count 2 and code 12345 in its arguments; the count is what
		// the @ badge shows.
		AppTests.login();
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		Bundle args = new Bundle();
		args.putInt("count", 2);
		args.putLong("code", 12345L);
		CommonMainActivity.startFragment(main, CycleHookFragment.class, args);
		return (CommonMainActivity) AppTests.follow(main);
	}

	@Test
	public void hookCircleShowsAPostForMeAndConfirmsIt() throws Exception {
		CommonMainActivity hook = openHook();
		assertEquals("2", ((TextView) hook.findViewById(R.id.cycle_msg_at_count_tv)).getText().toString());
		// Opening the hook list sends 2072 with 292 = 5.
		assertEquals(5, AppTests.lastSent(2072).getLong(292));
		// A hook_messageCount broadcast with count 0 hides the badge.
		hook.sendBroadcast(new Intent("com.cytanix.app.hook_messageCount").putExtra("count", 0));
		AppTests.idle();
		assertEquals(View.GONE, hook.findViewById(R.id.cycle_msg_at_count_tv).getVisibility());

		CytanixMap push = postBatch(1700000000L, 12345L, "bring fish");
		CytanixMap batch = push.getCytanixMap(651);
		// Beyond a friends' post, the batch gets -31728 = 1 and the post -30447 = 1, while its 650
		// map gets weight 30 under 698, the receivers (the logged-in account and 777) under
		// -31729, and 4242 under 778.
		batch.put(-31728, 1L);
		CytanixMap post = batch.getList_CytanixMap(651).get(0);
		post.put(-30447, 1L);
		CytanixMap extend = post.getCytanixMap(650);
		extend.put(698, 30L);
		extend.put(-31729, new long[] { CytanixApp.getInstance().getAccountCode(), 777L });
		extend.put(778, 4242L);
		push(push);
		final ListView list = (ListView) hook.findViewById(R.id.lv_cycle);
		until(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		// The weight shows with a g suffix, so 30 becomes 30g.
		assertEquals("30g", ((TextView) row.findViewById(R.id.cycle_more_tv)).getText().toString());
		row.findViewById(R.id.category_confirm_iv).performClick();
		AppTests.idle();
		// Confirming sends 2061 with the post time under -32757 and the 778 value copied from the
		// post.
		CytanixMap confirm = AppTests.lastSent(2061);
		assertEquals(1700000000L, confirm.getLong(-32757));
		assertEquals(4242L, confirm.getLong(778));
	}

	@Test
	public void hookPublishSendsTextWeightAndReceivers() throws Exception {
		CommonMainActivity hook = openHook();
		hook.findViewById(R.id.app_common_bar_right_iv).performClick();
		Activity publish = AppTests.follow(hook);
		((EditText) publish.findViewById(R.id.cycle_publish_et)).setText("bring fish");
		((EditText) publish.findViewById(R.id.cate_count_et)).setText("20");
		// The select row opens a dialog whose friend choice starts a picker; its answer, result
		// code 100 with codelist, is delivered back by hand.
		publish.findViewById(R.id.cate_select_rly).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_friend).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivity();
		ArrayList<Long> codes = new ArrayList<Long>();
		codes.add(777L);
		shadowOf(publish).receiveResult(pick, 100, new Intent().putExtra("codelist", codes));
		tapGuarded(publish.findViewById(R.id.app_common_bar_right_iv));
		AppTests.idle();
		CytanixMap post = AppTests.lastSent(2050).getCytanixMap(-30456);
		assertEquals("bring fish", post.getString(-32764));
		// The weight typed as 20 leaves as a long under 698, and the picked codes as a long array
		// under -31729.
		assertEquals(20, post.getLong(698));
		assertArrayEquals(new long[] { 777L }, post.getLongArray(-31729));
	}

	/** Hook publish: the face panel's delete face takes one space after a face, and then the whole face. */
	@Test
	public void hookPublishDeleteFaceTakesTheSpaceAndThenTheFace() throws Exception {
		AppTests.login();
		Activity publish = AppTests.open(com.cytanix.app.circle.circlehook.publish.PublishActivity.class);
		EditText text = (EditText) publish.findViewById(R.id.cycle_publish_et);
		// The text ends in a bracketed face token and one space, and the cursor is set at the end
		// so the deletes act there.
		text.setText("bring fish[微笑] ");
		text.setSelection(text.length());
		text.performClick();
		publish.findViewById(R.id.cycle_faceswitch_iv).performClick();
		ViewGroup faces = (ViewGroup) publish.findViewById(R.id.cycle_face_llyt);
		// The faces load on worker threads, and the panel is laid out as the clock moves.
		for (int i = 0; i < 100 && grid(faces) == null; i++) {
			AppTests.idleAll();
			Thread.sleep(10);
		}
		// The delete face is the last face of the panel.
		GridView grid = grid(faces);
		// The first delete removes only the trailing space; the second removes the whole bracketed
		// token, not just its last character.
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		assertEquals("bring fish[微笑]", text.getText().toString());
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		assertEquals("bring fish", text.getText().toString());
	}

	/**
	 * Searches depth first and returns the first GridView in child order, the view itself if it is
	 * one, or null when the tree has none; a GridView's own children are never searched.
	 */
	private static GridView grid(View view) {
		if (view instanceof GridView) {
			return (GridView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				GridView grid = grid(((ViewGroup) view).getChildAt(i));
				if (grid != null) {
					return grid;
				}
			}
		}
		return null;
	}

	@Test
	public void hookPublishOpensACompanysAddressBook() throws Exception {
		AppTests.login();
		Activity publish = AppTests.open(com.cytanix.app.circle.circlehook.publish.PublishActivity.class);
		// Choosing a company starts the entity picker for a result, and that started intent is
		// used to open the picker directly.
		publish.findViewById(R.id.cate_select_rly).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_company).performClick();
		Activity companies = AppTests.open(CircleHookEntitySelectActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
		CytanixMap company = new CytanixMap();
		company.put(368, 88L);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(company);
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, list);
		// The picker gets one company with 368 = 88 through its callback; tapping row 0 starts the
		// address book for a result.
		AppTests.answer("com.cytanix.app.circle.circlework.entityselect.EntityListCallback", 0, answer, companies);
		shadowOf((ListView) companies.findViewById(R.id.listview)).performItemClick(0);
		Activity book = AppTests.open(CircleWorkAddressBookActivity.class, shadowOf(companies).getNextStartedActivityForResult().intent);
		// The address book asks with 4885, carrying the company's 88 under 368, and shows a right
		// title button.
		assertEquals(88L, AppTests.lastSent(4885).getLong(368));
		assertEquals("确定", ((TextView) book.findViewById(R.id.friend_titlebar_right_tv)).getText().toString());
	}

	/** A tide mark as the engine sends it (NestedCard bytes, little-endian, its card bound). */
	private static byte[] tideCard(long cardId) {
		// Fills the 72 bytes as 8+4+4+4+4+8+8 = 40 and then 8+4+4+8+8 = 32; the card id is written
		// at offset 0 and again at offset 40, and every other field is zero except the 2 at offset
		// 48.
		ByteBuffer b = ByteBuffer.allocate(72).order(ByteOrder.LITTLE_ENDIAN);
		b.putLong(cardId).putInt(0).putInt(0).putInt(0).putInt(0).putLong(0).putLong(0);
		b.putLong(cardId).putInt(2).putInt(0).putLong(0).putLong(0);
		return b.array();
	}

	/** A message as the engine sends it (MessageDetailReply bytes): head, then its content map. */
	private static byte[] tideMessage(long mainCode, int kind, int subKind, long sender, CytanixMap content) {
		byte[] signature = content.toByteArray();
		// The head takes 56 bytes: 8 for the main code, 4, four single bytes, then five longs of
		// 8; the serialised content follows from offset 56.
		ByteBuffer b = ByteBuffer.allocate(56 + signature.length).order(ByteOrder.LITTLE_ENDIAN);
		// kind and subKind are narrowed to one byte each, so only values up to 127 keep their
		// sign; the 29 and 60 used here fit, and 1 << 6 writes 64.
		b.putLong(mainCode).putInt(1 << 6).put((byte) 0).put((byte) 0).put((byte) kind).put((byte) subKind);
		b.putLong(0).putLong(sender).putLong(0).putLong(0).putLong(0).put(signature);
		return b.array();
	}

	@Test
	public void tideBoatOpensItsDetailAndChecksTheJoin() throws Exception {
		AppTests.login();
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		// The entertainment entry opens the tide list, which sends 2072 with 292 = 1.
		main.getOceanFragment().getView().findViewById(R.id.mine_main_entertainment_rlyt).performClick();
		CommonMainActivity tide = (CommonMainActivity) AppTests.follow(main);
		assertEquals(1, AppTests.lastSent(2072).getLong(292));

		long mainCode = 1700000000L;
		// The content map carries 8080 under 50 and 9090 under 821; the message comes from 12345
		// with kind 29 and sub-kind 60.
		CytanixMap boat = new CytanixMap();
		boat.put(50, 8080L);
		boat.put(821, 9090L);
		boat.put(-30460, 4096L);
		CytanixMap entry = new CytanixMap();
		entry.put(696, tideCard(mainCode));
		entry.put(697, tideMessage(mainCode, 29, 60, 12345L, boat));
		ArrayList<CytanixMap> entries = new ArrayList<CytanixMap>();
		entries.add(entry);
		CytanixMap history = new CytanixMap();
		// This history batch differs from a post batch by 660 = 2 and 292 = 1, and its entries
		// carry raw bytes under 696 and 697.
		history.put(660, 2L);
		history.put(292, 1L);
		history.putList_CytanixMap(651, entries);
		CytanixMap push = new CytanixMap();
		push.put(692, 54L);
		push.put(651, history);
		push(push);
		final ListView list = (ListView) tide.findViewById(R.id.lv_cycle);
		// Unlike the feed, this list has no leading row, so one entry gives a count of 1.
		until(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.cycle_tide_share_more_detail_tv).performClick();
		Activity detail = AppTests.follow(tide);
		ListView blocks = (ListView) detail.findViewById(R.id.cycle_tide_detail_lv);
		View game = null;
		// The detail's blocks differ in layout, so rows are built one by one until a row has the
		// game button; the loop stops at the first.
		for (int i = 0; game == null && i < blocks.getAdapter().getCount(); i++) {
			game = blocks.getAdapter().getView(i, null, blocks).findViewById(R.id.tide_share_boat_game_btn);
		}
		game.performClick();
		AppTests.idle();
		// The game button sends 6913 with the content's 8080 under 50, and 6920 with the main code
		// under 691 and the sender under 290.
		assertEquals(8080L, AppTests.lastSent(6913).getLong(50));
		CytanixMap join = AppTests.lastSent(6920);
		assertEquals(mainCode, join.getLong(691));
		assertEquals(12345L, join.getLong(290));
	}

	@Test
	public void publishRefusesAPostWithNeitherTextNorPictures() throws Exception {
		AppTests.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
		// Type 0, bar type 0 and a null image path open the screen with no text and no pictures.
		intent.putExtra("intent_cycle_type", 0);
		intent.putExtra("intent_msg_bar_type", 0);
		intent.putExtra("intent_image_path", (String) null);
		PublishActivity publish = AppTests.open(PublishActivity.class, intent);
		tapGuarded(publish.findViewById(R.id.app_common_bar_right_iv));
		AppTests.idle();
		assertEquals("不能发送空的消息", ShadowToast.getTextOfLatestToast());
		// The empty post is refused with a toast, and no 2050 is ever sent.
		assertTrue(AppTests.sent(2050).isEmpty());
	}

	@Test
	public void hookPublishRefusesTooLittleFishAndNoReceivers() throws Exception {
		AppTests.login();
		Activity publish = AppTests.open(com.cytanix.app.circle.circlehook.publish.PublishActivity.class);
		((EditText) publish.findViewById(R.id.cycle_publish_et)).setText("bring fish");
		EditText weight = (EditText) publish.findViewById(R.id.cate_count_et);
		View send = publish.findViewById(R.id.app_common_bar_right_iv);
		// 5 is refused with the minimum toast; 10 passes that check and is refused only for
		// lacking receivers, and neither attempt sends a 2050.
		weight.setText("5");
		tapGuarded(send);
		AppTests.idle();
		assertEquals("鱼数最少为10g/人", ShadowToast.getTextOfLatestToast());
		weight.setText("10");
		tapGuarded(send);
		AppTests.idle();
		assertEquals("请选择联系人！", ShadowToast.getTextOfLatestToast());
		assertTrue(AppTests.sent(2050).isEmpty());
	}

	@Test
	public void hookPublishRefusesAWeightTooLongForANumber() throws Exception {
		AppTests.login();
		Activity publish = AppTests.open(com.cytanix.app.circle.circlehook.publish.PublishActivity.class);
		((EditText) publish.findViewById(R.id.cycle_publish_et)).setText("bring fish");
		((EditText) publish.findViewById(R.id.cate_count_et)).setText("99999999999");
		tapGuarded(publish.findViewById(R.id.app_common_bar_right_iv));
		AppTests.idle();
		assertEquals("鱼数最多不超过10000g/人", ShadowToast.getTextOfLatestToast());
		assertTrue(AppTests.sent(2050).isEmpty());
	}

	/** Hands the detail screen a code-13 update carrying these messages (each a post and its replies). */
	private static void updateDetail(CytanixMap... messages) {
		// Sends for bar 0.
		updateDetail(0, messages);
	}

	/** The same for a detail of this bar (0 friends' circle, 1 hook circle). */
	private static void updateDetail(int bar, CytanixMap... messages) {
		// The messages go under 651, kind 13 under rank_broadcast, and the bar both under rank_bar
		// and as the first argument; with no messages the list is empty, which one test sends
		// first on purpose.
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, new ArrayList<CytanixMap>(java.util.Arrays.asList(messages)));
		Bundle bundle = new Bundle();
		bundle.putInt("rank_broadcast", 13);
		bundle.putSerializable("rank_msg", answer);
		bundle.putInt("rank_bar", bar);
		MsgRankConstants.sendCircleMsgBroadByCycle(bar, 0, bundle);
	}

	/** A post as the detail request answers it, with one reply under 737. */
	private static CytanixMap detailMessage(long rawTime, CytanixMap reply) {
		// A friends' post from 12345 with the text hello circle goes under 697, and a one-reply
		// list under 737, with the replies nested under its 651.
		CytanixMap post = postBatch(rawTime, 12345L, "hello circle").getCytanixMap(651).getList_CytanixMap(651).get(0);
		ArrayList<CytanixMap> replies = new ArrayList<CytanixMap>();
		replies.add(reply);
		CytanixMap replyList = new CytanixMap();
		replyList.putList_CytanixMap(651, replies);
		CytanixMap message = new CytanixMap();
		message.put(697, post);
		message.put(737, replyList);
		return message;
	}

	/** A text reply, "well said", from 999. */
	private static CytanixMap wellSaid() {
		CytanixMap reply = new CytanixMap();
		// The reply has -30453 = 3 where postBatch gives a post 1, plus an empty 650 map as a post
		// carries.
		reply.put(-30453, 3L);
		reply.put(-32764, "well said");
		reply.put(-32758, 999L);
		reply.put(650, new CytanixMap());
		return reply;
	}

	@Test
	public void detailShowsAPostThatCameWithALike() throws Exception {
		CommonMainActivity feed = openFeed();
		long rawTime = 1700000000L;
		DetailActivity.start(feed, rawTime, 12345L, 0);
		DetailActivity detail = (DetailActivity) AppTests.follow(feed);
		// This reply carries 691 = the post time and values under -30446 and -30445 instead of
		// text; only the header is asserted, and the count need only reach 1.
		CytanixMap like = new CytanixMap();
		like.put(-30453, 3L);
		like.put(-30446, 19L);
		like.put(-30445, 32L);
		like.put(691, rawTime);
		like.put(-32758, 999L);
		updateDetail(detailMessage(rawTime, like));
		final ListView list = (ListView) detail.findViewById(R.id.lv_cycle);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1);
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("hello circle", ((ExpandableTextView) header.findViewById(R.id.cycle_showmore_tv)).getContent().toString());
	}

	@Test
	public void detailShowsThePostWhenAnEmptyUpdateCameFirst() throws Exception {
		CommonMainActivity feed = openFeed();
		long rawTime = 1700000000L;
		DetailActivity.start(feed, rawTime, 12345L, 0);
		DetailActivity detail = (DetailActivity) AppTests.follow(feed);
		// An update with an empty list arrives first and is fully drained before the real one.
		updateDetail();
		AppTests.idleAll();
		updateDetail(detailMessage(rawTime, wellSaid()));
		final ListView list = (ListView) detail.findViewById(R.id.lv_cycle);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("well said"));
	}

	/** A 3 s voice clip as a post carries it (a size-2 lock record), its file playing for half a second. */
	private static CytanixMap voice(String name) throws Exception {
		// The file holds one byte so it exists; ShadowMediaPlayer is told that this data source
		// lasts 500 ms with no preparation delay.
		File file = new File(FilePath.getTempPath() + name);
		Files.write(file.toPath(), new byte[] { 1 });
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(500, 0));
		CytanixMap clip = new CytanixMap();
		// 32 zeroed bytes with a long 0 at offset 0 and the int 2<<6 | 3<<16 = 128 | 196608 =
		// 196736 at offset 8; the file name goes under -31217.
		clip.put(-31736, ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN).putLong(0).putInt(2 << 6 | 3 << 16).array());
		clip.put(-31217, name);
		return clip;
	}

	/** Opens the detail of a hook-circle post, as the message list does, with these voice clips; returns its voice area. */
	private static View hookDetailVoice(Activity from, long rawTime, CytanixMap... clips) throws Exception {
		// Starts the detail with 16, 5 and 1 after the author; the clips go under -31736 of the
		// post's 650 map, and the update is sent for bar 1.
		DetailActivity.start(from, rawTime, 12345L, 16, 5, 1);
		DetailActivity detail = (DetailActivity) AppTests.follow(from);
		CytanixMap message = detailMessage(rawTime, wellSaid());
		message.getCytanixMap(697).getCytanixMap(650).putList_CytanixMap(-31736, new ArrayList<CytanixMap>(Arrays.asList(clips)));
		updateDetail(1, message);
		final ListView list = (ListView) detail.findViewById(R.id.lv_cycle);
		// Waits only for an adapter; row 0, the header, holds the voice area that is returned.
		until(() -> list.getAdapter() != null);
		return list.getAdapter().getView(0, null, list).findViewById(R.id.cycle_item_audio);
	}

	@Test
	public void hookDetailVoiceShowsPlayAgainWhenItEndsAfterAnotherDetailOpened() throws Exception {
		CommonMainActivity feed = openFeed();
		// A second detail, without clips, is opened before the first one's voice is played.
		View voice = hookDetailVoice(feed, 1700000000L, voice("a.amr"));
		hookDetailVoice(feed, 1700000001L);
		voice.performClick();
		// Right after the click the playing view shows; once idled past the 500 ms clip, the
		// playing view must be gone and the stop view shown.
		assertEquals(View.VISIBLE, voice.findViewById(R.id.cycle_item_playing).getVisibility());
		AppTests.idle();
		assertEquals(View.GONE, voice.findViewById(R.id.cycle_item_playing).getVisibility());
		assertEquals(View.VISIBLE, voice.findViewById(R.id.cycle_item_stop).getVisibility());
	}

	@Test
	public void hookVoiceShowsPlayAgainWhenItEndsAfterADetailVoicePlayed() throws Exception {
		CommonMainActivity hook = openHook();
		CytanixMap push = postBatch(1700000000L, 12345L, "bring fish");
		push.getCytanixMap(651).put(-31728, 1L);
		CytanixMap post = push.getCytanixMap(651).getList_CytanixMap(651).get(0);
		post.put(-30447, 1L);
		// The hook post carries clip b.amr under -31736 of its 650 map, with the same -31728 and
		// -30447 flags as the earlier hook test.
		post.getCytanixMap(650).putList_CytanixMap(-31736, new ArrayList<CytanixMap>(Arrays.asList(voice("b.amr"))));
		push(push);
		final ListView list = (ListView) hook.findViewById(R.id.lv_cycle);
		until(() -> list.getAdapter().getCount() == 2);
		// A detail clip is played first, and only then is the list row's clip tapped.
		hookDetailVoice(hook, 1700000001L, voice("a.amr")).performClick();
		AppTests.idle();
		list.getAdapter().getView(1, null, list).findViewById(R.id.cycle_item_audio).performClick();
		AppTests.idle();
		// Each check builds row 1 anew and waits until its playing view is gone.
		until(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.cycle_item_playing).getVisibility() == View.GONE);
	}
}
