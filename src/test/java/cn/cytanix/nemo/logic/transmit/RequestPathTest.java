/*
 * Tests the request path that screens use: EngineLoader.submit, then the router for the
 * instruction's group, then the engine, then the EngineCallback. Reply records the command the
 * engine ran, the answer's code and map, and the thread the answer arrived on; each field keeps -1
 * or null until it is called. The tests cover one instruction per group, instructions that have no
 * router or no case, parsing a record from the answer's bytes, and a request refused because no
 * account is logged in.
 */
package cn.cytanix.nemo.logic.transmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Requests sent the way screens send them, through EngineLoader.submit, to the engine stand-in.
 * The engine answers with the command it ran as the reply's request type.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

	/**
	 * The -1 defaults mark a callback that was never called; the error test relies on this.
	 */
	static class Reply extends EngineCallback {
		int engineCmd = -1;
		int code = -1;
		CytanixMap map;
		Thread thread;

		Reply() {
			super(true);
		}

		@Override
		public void callbackStart(int reqType, int code) {
			engineCmd = reqType;
			// The command is recorded before delegating, so the parent's own handling still runs.
			super.callbackStart(reqType, code);
		}

		@Override
		public void callbackProcess(int code, CytanixMap map) {
			this.code = code;
			this.map = map;
			this.thread = Thread.currentThread();
		}
	}

	/**
	 * Idles the main looper once after submitting, so the reply has been delivered by the time
	 * this returns.
	 */
	private static Reply submit(int ins, CytanixMap args) {
		Reply reply = new Reply();
		BaseApp.getEngineLoader().submit(0, ins, args, reply);
		shadowOf(Looper.getMainLooper()).idle();
		return reply;
	}

	@Test
	public void requestFromAWorkerReachesTheEngineAndItsReplyComesBackOnTheMainThread() throws Exception {
		final CytanixMap args = new CytanixMap();
		args.put(7, "uuid");
		final Reply reply = new Reply();
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				BaseApp.getEngineLoader().submit(0, 65537, args, reply);
			}
		});
		worker.start();
		// Joining makes sure submit has returned on the worker before the main looper is idled, so
		// the reply is already posted to it.
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(257, reply.engineCmd);
		assertEquals(0, reply.code);
		assertEquals(Looper.getMainLooper().getThread(), reply.thread);
		// The request's arguments come back in the reply map unchanged.
		assertEquals("uuid", reply.map.getString(7));
	}

	/**
	 * One instruction of each group and the engine command its router sends for it.
	 */
	@Test
	public void eachGroupReachesItsRouter() {
		int[][] routes = { { 65537, 257 }, { 131083, 779 }, { 196609, 3842 }, { 262160, 2567 }, { 458755, 2060 },
				{ 589825, 1035 }, { 1048581, 4103 }, { 1114113, 5121 }, { 1179649, 5895 }, { 1245210, 1296 },
				{ 1310723, 338 }, { 1376257, 5633 }, { 1507329, 280 }, { 1572865, 435 }, { 1638402, 2070 },
				{ 2097153, 4 }, { 2228226, 4865 }, { 2293764, 4110 }, { 2359297, 1033 }, { 2424834, 6142 },
				{ 2490369, 413 }, { 2555907, 807 }, { 2621441, 5927 }, { 2686978, 773 }, { 3145735, 819 },
				{ 3211268, 1091 }, { 3276801, 6913 }, { 3342337, 4132 } };
		// Each instruction is sent with an empty map, so these checks cover only the routing, not
		// the arguments.
		for (int[] route : routes) {
			Reply reply = submit(route[0], new CytanixMap());
			assertEquals("group of " + route[0], route[1], reply.engineCmd);
		}
	}

	/**
	 * 65639: no router for the group; 65640: a router without the instruction (groups 5 and 6 have
	 * none, and group 8 shares the router of group 0x19).
	 */
	@Test
	public void instructionsWithoutRouterOrCaseAnswerErrors() {
		// Written in hex, the group is the upper half: 0x50001 is group 5, with 0x0001 in the
		// lower half.
		int[][] answers = { { 0x160001, 65639 }, { 0x210001, 65639 }, { 0x340001, 65639 }, { 0x50001, 65640 },
				{ 0x60001, 65640 }, { 0x80001, 65640 } };
		for (int[] answer : answers) {
			Reply reply = submit(answer[0], new CytanixMap());
			assertEquals(Integer.toHexString(answer[0]), answer[1], reply.code);
			assertEquals(Integer.toHexString(answer[0]), -1, reply.engineCmd);
			// An instruction that fails routing never reaches the engine, so only the error code
			// is set.
			assertNull(reply.map);
		}
	}

	/**
	 * The surname lookup registers QueryRecord for key 651: the record's bytes (code, then the text)
	 * reach the screen as a map with the text under 18 and the code under 647, the bytes gone.
	 */
	@Test
	public void replyRecordIsParsedForTheScreen() {
		byte[] text = "Lin".getBytes();
		// The record is a four-byte little-endian code, the text, and one NUL byte at the end.
		ByteBuffer record = ByteBuffer.allocate(4 + text.length + 1).order(ByteOrder.LITTLE_ENDIAN);
		record.putInt(3).put(text).put((byte) 0);
		CytanixMap args = new CytanixMap();
		args.put(651, record.array());
		Reply reply = submit(131092, args);

		assertEquals(7, reply.engineCmd);
		// The raw bytes under 651 are replaced by the parsed map.
		assertNull(reply.map.getByteArray(651));
		CytanixMap surname = reply.map.getCytanixMap(651);
		assertNotNull(surname);
		assertEquals("Lin", surname.getString(18));
		assertEquals(3, surname.getLong(647));
	}

	/** A record whose text runs to the end of the bytes, with no NUL after it, keeps its last letter. */
	@Test
	public void replyRecordTextWithoutAnEndingNulIsWhole() {
		byte[] text = "Lin".getBytes();
		// Without the ending NUL byte, the text runs to the end of the buffer.
		ByteBuffer record = ByteBuffer.allocate(4 + text.length).order(ByteOrder.LITTLE_ENDIAN);
		record.putInt(3).put(text);
		CytanixMap args = new CytanixMap();
		args.put(651, record.array());
		Reply reply = submit(131092, args);

		assertEquals("Lin", reply.map.getCytanixMap(651).getString(18));
	}

	/** With no account logged in, the skill list sends nothing and answers the error 65640. */
	@Test
	public void skillListWithoutAnAccountAnswersAnError() {
		// The account code is checked first, so the test cannot pass only because some account
		// happened to be logged in.
		assertEquals(0, BaseApp.getApplication().getAccountCode());
		Reply reply = submit(131117, new CytanixMap());

		assertEquals(65640, reply.code);
		assertEquals(-1, reply.engineCmd);
	}
}
