/*
 * Sends engine requests through the app's engine loader and checks the answers the EngineStandIn
 * gives back. Every request goes through submit. submit proves the answer is not delivered during
 * the call, then runs the main looper and checks that the callback ran on the main thread. The
 * login test checks that each login yields a new non-zero account code, and that ACCOUNT_ENTRY
 * then reports the latest code with two accounts listed. The payment test checks that the same
 * order is answered with status 3072 until EngineStandIn.setPaid(true) and with 0 afterwards.
 */
package com.cytanix.anyfishapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;
import cn.cytanix.nemo.util.transmit.ins.InsWallet;

import com.cytanix.anyfishapp.stand.EngineStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests go EngineLoader -> group router -> Transmiter.engineCmd -> the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EngineRequestTest {

	static class Reply extends EngineCallback {
		/**
		 * Starts at -1 so that a reply whose callback never ran cannot be mistaken for status 0.
		 */
		int status = -1;
		CytanixMap map;
		Thread thread;

		Reply() {
			super(true);
		}

		@Override
		public void callbackProcess(int code, CytanixMap map) {
			this.status = code;
			this.map = map;
			// Recording the thread lets submit assert that delivery happened on the main looper.
			this.thread = Thread.currentThread();
		}
	}

	private static Reply submit(int ins, CytanixMap args) {
		Reply reply = new Reply();
		BaseApp.getEngineLoader().submit(0, ins, args, reply);
		// Still null here, which proves the callback is posted rather than run inside submit.
		assertNull(reply.thread);
		// Idling the main looper delivers the posted callback; without it every field of reply
		// would stay at its initial value.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), reply.thread);
		return reply;
	}

	private static CytanixMap login(String account) {
		CytanixMap map = new CytanixMap();
		map.put(5, account);
		map.put(125, "secret");
		return map;
	}

	@Test
	public void loginAnswersOnTheMainThreadWithTheAccountCodeThatAccountEntryThenGives() {
		Reply first = submit(InsGeneral.LOGIN, login("8613800000001"));
		assertEquals(0, first.status);
		assertEquals("8613800000001", first.map.getString(5));
		// The answer echoes the account under key 5 and carries a new account code under key 48.
		assertNotEquals(0L, first.map.getLong(48));

		Reply second = submit(InsGeneral.LOGIN, login("8613800000002"));
		assertNotEquals(first.map.getLong(48), second.map.getLong(48));

		Reply entry = submit(InsGeneral.ACCOUNT_ENTRY, null);
		assertEquals(0, entry.status);
		assertEquals(second.map.getLong(48), entry.map.getLong(48));
		// Two logins came before this request, and the entry answer lists two maps under key 5.
		assertEquals(2, entry.map.getList_CytanixMap(5).size());
	}

	@Test
	public void buyingFishCoinsAnswersUnpaidUnlessTheTestSetsPaid() {
		CytanixMap order = new CytanixMap();
		order.put(693, 100L);
		assertEquals(3072, submit(InsWallet.WALLET_PAYMENT_CASH_SETORDER, order).status);

		EngineStandIn.setPaid(true);
		assertEquals(0, submit(InsWallet.WALLET_PAYMENT_CASH_SETORDER, order).status);
	}
}
