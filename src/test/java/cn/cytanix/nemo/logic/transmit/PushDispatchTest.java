/*
 * Each test hands a hand-built map to the application's Transmiter and watches what comes out. A
 * plain receiver appends the action of every broadcast it gets to a shared list, and `dispatch`
 * reads the first entry of that list. A further test does the same through a listener registered
 * with CytanixBroadCastManager. The helpers build the maps: a kind under key 692, a payload under
 * a tag, tag/value pairs, and fixed-size little-endian records. One test checks how SetArrayList
 * handles two entries with the same key.
 */
package cn.cytanix.nemo.logic.transmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Pushed messages given to Transmiter.dispatch come out as the broadcasts of their kind (key 692).
 */
@RunWith(RobolectricTestRunner.class)
public class PushDispatchTest {

	/**
	 * Written by the receiver and read by `dispatch`, which empties it before each case so that
	 * only that case's first broadcast is compared.
	 */
	private final List<String> received = new ArrayList<String>();

	private static CytanixMap push(int kind) {
		CytanixMap map = new CytanixMap();
		map.put(692, kind);
		return map;
	}

	/**
	 * A byte array is stored as bytes, and any other value is cast to CytanixMap, so passing
	 * another type throws ClassCastException.
	 */
	private static CytanixMap push(int kind, int tag, Object value) {
		CytanixMap map = push(kind);
		if (value instanceof byte[]) {
			map.put(tag, (byte[]) value);
		} else {
			map.put(tag, (CytanixMap) value);
		}
		return map;
	}

	/**
	 * Reads the arguments as tag/value pairs, with each tag narrowed to int; map(292, 0) gives one
	 * entry, 292 → 0L. An odd count throws on the last, unpaired tag.
	 */
	private static CytanixMap map(long... tagValues) {
		CytanixMap map = new CytanixMap();
		for (int i = 0; i < tagValues.length; i += 2) {
			map.put((int) tagValues[i], tagValues[i + 1]);
		}
		return map;
	}

	/** A struct record of the given size, zero but for one long at offset. */
	private static byte[] record(int size, int offset, long value) {
		// The absolute putLong leaves the position alone and needs offset + 8 ≤ size. record(80,
		// 32, 1) fills 80 bytes with the long 1 at bytes 32–39.
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).putLong(offset, value).array();
	}

	private String dispatch(CytanixMap map) {
		received.clear();
		BaseApp.getApplication().getTransmiter().dispatch(0, 0, map);
		// Idling the main looper delivers queued broadcasts, and the sleep lets worker threads
		// run; 500 rounds of 10 ms give roughly 5 s before giving up.
		for (int i = 0; i < 500 && received.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		// Null when nothing arrived, so the caller's assertEquals fails showing the expected
		// action.
		return received.isEmpty() ? null : received.get(0);
	}

	@Test
	public void eachKindOfPushReachesItsBroadcast() {
		BroadcastAction[] actions = { BroadCastConstants.gActionLetterUpdateMsg, BroadCastConstants.gActionChatUpdateCommand,
				BroadCastConstants.gActionYubangUpdateCommand, BroadCastConstants.gActionWorkCycleUpdateMsg,
				BroadCastConstants.gActionYuChaoUpdateMsg, BroadCastConstants.gActionRankListRank,
				BroadCastConstants.gActionCircleWork, BroadCastConstants.gActionSwipeResultMsg,
				BroadCastConstants.gActionPicCommand, BroadCastConstants.gActionPicYuBangCommand,
				BroadCastConstants.gActionBaseRedPoint };
		// One filter and one receiver serve every case, so each listed action must be one the
		// table expects.
		IntentFilter filter = new IntentFilter();
		for (BroadcastAction action : actions) {
			filter.addAction(action.getAction());
		}
		BaseApp.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add(intent.getAction());
			}
		}, filter, Context.RECEIVER_NOT_EXPORTED);

		byte[] letter = new byte[32];
		byte[] settings = new byte[64];
		CytanixMap rank52 = map(292, 0);
		rank52.put(651, settings);
		CytanixMap rank53 = map(292, 0);
		rank53.put(651, new byte[64]);
		// Kind 100 with 1 under -30453 and 0 under 662, plus key 707 and a nested map under
		// -30456; the table expects this one to reach the work cycle action.
		CytanixMap mediaDone = map(692, 100, -30453, 1, 662, 0, 707, 100);
		mediaDone.put(-30456, map(292, 2));

		// Each row pairs a push with the action it must produce. Several kinds share an action:
		// kinds 1, 21, 41, 40 and 70 all expect the letter update. The kind-100 rows differ only
		// in the values under -30453 and 662.
		Object[][] cases = {
				{ push(1, 651, letter), BroadCastConstants.gActionLetterUpdateMsg },
				{ push(21, 651, letter), BroadCastConstants.gActionLetterUpdateMsg },
				{ push(41, 651, letter), BroadCastConstants.gActionLetterUpdateMsg },
				{ push(40), BroadCastConstants.gActionLetterUpdateMsg },
				{ push(70), BroadCastConstants.gActionLetterUpdateMsg },
				{ push(50, 651, settings), BroadCastConstants.gActionChatUpdateCommand },
				{ push(51, 651, map(290, 0)), BroadCastConstants.gActionChatUpdateCommand },
				{ push(102, 651, map(-32750, 5)), BroadCastConstants.gActionChatUpdateCommand },
				{ push(52, 651, rank52), BroadCastConstants.gActionYubangUpdateCommand },
				{ push(53, 651, rank53), BroadCastConstants.gActionYubangUpdateCommand },
				{ push(54, 651, map(660, 0, 292, 2)), BroadCastConstants.gActionWorkCycleUpdateMsg },
				{ push(55), BroadCastConstants.gActionYuChaoUpdateMsg },
				{ push(56), BroadCastConstants.gActionRankListRank },
				{ push(57), BroadCastConstants.gActionCircleWork },
				{ push(58), BroadCastConstants.gActionSwipeResultMsg },
				{ push(60, 651, record(80, 32, 1)), BroadCastConstants.gActionYubangUpdateCommand },
				{ push(61, 651, record(72, 32, 1)), BroadCastConstants.gActionYuChaoUpdateMsg },
				{ map(692, 100, -30453, 0, 662, 0), BroadCastConstants.gActionChatUpdateCommand },
				{ map(692, 100, -30453, 0, 662, 1), BroadCastConstants.gActionPicCommand },
				{ map(692, 100, -30453, 1, 662, 1), BroadCastConstants.gActionPicYuBangCommand },
				{ mediaDone, BroadCastConstants.gActionWorkCycleUpdateMsg },
				{ push(104), BroadCastConstants.gActionBaseRedPoint } };
		for (Object[] c : cases) {
			CytanixMap pushMap = (CytanixMap) c[0];
			// The kind in the message identifies the failing row; the kind-100 rows all carry the
			// same label.
			assertEquals("kind " + pushMap.getLong(692), ((BroadcastAction) c[1]).getAction(), dispatch(pushMap));
		}
	}

	/**
	 * The lists pushed entries are merged into (here a rank entry's replies): a new entry looked up
	 * before it is added enters the list; an entry whose key is held already does not.
	 */
	@Test
	public void newEntryLookedUpBeforeItIsAddedEntersTheList() {
		SetArrayList<RankItem> replies = new SetArrayList<RankItem>();
		RankItem reply = new RankItem();
		reply.rawTime = 5L;
		// A distinct RankItem with the same rawTime counts as the same entry, so contains is true,
		// add returns false and the size stays 1.
		assertFalse(replies.contains(reply));
		assertTrue(replies.add(reply));

		RankItem again = new RankItem();
		again.rawTime = 5L;
		assertTrue(replies.contains(again));
		assertFalse(replies.add(again));
		assertEquals(1, replies.size());
	}

	/**
	 * The way screens listen: a listener registered with CytanixBroadCastManager gets the red point
	 * push's bundle on the main thread.
	 */
	@Test
	public void pushReachesRegisteredListenerOnMainThread() {
		// Slot 0 holds the delivered object and slot 1 the thread it arrived on; an array lets the
		// anonymous callback write them.
		final Object[] got = new Object[2];
		// Key 7L ties this registration to the unregister call at the end.
		CytanixBroadCastManager.getInstance().registerBroadManager(BaseApp.getApplication(), 7L, new IBroadcastCallback() {
			@Override
			public void broadcastCallback(BroadcastAction action, Object object) {
				got[0] = object;
				got[1] = Thread.currentThread();
			}
		}).registerBroad(BroadCastConstants.gActionBaseRedPoint);
		CytanixMap data = push(104);
		data.put(48, 99L);

		BaseApp.getApplication().getTransmiter().dispatch(0, 0, data);
		// The same bounded wait as `dispatch`, but ending once the listener has been called.
		for (int i = 0; i < 500 && got[0] == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}

		assertTrue(got[0] instanceof Bundle);
		// The push map travels in the bundle under "data", and the extra entry 48 → 99 must
		// survive the trip.
		CytanixMap sent = (CytanixMap) ((Bundle) got[0]).getSerializable("data");
		assertNotNull(sent);
		assertEquals(99L, sent.getLong(48));
		assertEquals(Looper.getMainLooper().getThread(), got[1]);
		CytanixBroadCastManager.getInstance().unregisterBroadManager(BaseApp.getApplication(), 7L);
	}
}
