// Stand-in for the native engine anyfishengine and the server behind it: answers each engineCmd from the request itself.
package com.cytanix.anyfishapp.stand;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.CytanixJni;
import com.cytanix.anyfishapp.EngineCallback2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Called from the stand-in JNI library (stubs/jni). A command is answered at once, on the caller's
 * thread, with status 0 and the request's own map; the login commands add the keys their callbacks
 * go on with, computed from the request's values. The session (who is logged in, the accounts seen)
 * lives in memory and starts empty at each engineInit. Payments answer unpaid unless a test calls
 * setPaid(true).
 */
public final class EngineStandIn {

	/** The wallet callbacks read 3072 as "the payment system can't be reached". */
	static final int UNPAID = 3072;
	/** The vest link callback reads 1685 as "not enough fish to pay". */
	static final int VEST_UNPAID = 1685;

	private static boolean sPaid;
	private static long sCurrent;
	private static boolean sVisitor;
	private static long sLast;
	private static final ArrayList<CytanixMap> sAccounts = new ArrayList<CytanixMap>();
	private static final HashSet<Long> sSeen = new HashSet<Long>();
	/** The requests received since engineInit, as {command, map}, the newest 500 at most. */
	private static final ArrayList<Object[]> sLog = new ArrayList<Object[]>();

	private EngineStandIn() {
	}

	/** For tests only: lets the payment requests through as paid. */
	public static synchronized void setPaid(boolean paid) {
		sPaid = paid;
	}

	/** For tests: the request maps of one engine command received since engineInit, oldest first. */
	public static synchronized ArrayList<CytanixMap> received(int cmd) {
		ArrayList<CytanixMap> maps = new ArrayList<CytanixMap>();
		for (Object[] entry : sLog) {
			if ((Integer) entry[0] == cmd) {
				maps.add((CytanixMap) entry[1]);
			}
		}
		return maps;
	}

	static synchronized void init(int simulateAccounts) {
		sLog.clear();
		sPaid = false;
		sCurrent = 0;
		sVisitor = false;
		sLast = 0;
		sAccounts.clear();
		sSeen.clear();
	}

	static void cmd(Object callback, int cmd, long key, long longVal, int intVal, byte[] data, int len) {
		CytanixMap map = data != null && len > 0 ? new CytanixMap(data, 0, len) : new CytanixMap();
		synchronized (EngineStandIn.class) {
			sLog.add(new Object[] { cmd, data != null && len > 0 ? new CytanixMap(data, 0, len) : new CytanixMap() });
			if (sLog.size() > 500) {
				sLog.remove(0);
			}
		}
		int status = answer(cmd, map);
		if (callback == null) {
			return;
		}
		byte[] out = map.toByteArray();
		if (callback instanceof EngineCallback2) {
			((EngineCallback2) callback).engineCallBack(cmd, status, key, intVal, out, out.length);
		} else if (callback instanceof CytanixJni) {
			((CytanixJni) callback).engineCallBack(cmd, status, key, intVal, out, out.length);
		}
	}

	private static synchronized int answer(int cmd, CytanixMap map) {
		if (isPayment(cmd, map) && !sPaid) {
			return cmd == 790 ? VEST_UNPAID : UNPAID;
		}
		switch (cmd) {
		case 258: // register: 4 = area code + phone
			map.put(48, codeOf(map.getString(4)));
			break;
		case 259: // login: 5 = account
			login(map, codeOf(map.getString(5)), map.getString(5), false);
			break;
		case 266: // uuid query: 7 = device or visitor id
			map.put(48, codeOf(map.getString(7)));
			break;
		case 269: // visitor login: 7 = device id
			login(map, codeOf(map.getString(7)), null, true);
			break;
		case 271: // account entry
			map.put(48, sCurrent);
			map.put(660, sVisitor ? 1L : 0L);
			// fall through: the account list goes with it
		case 267: // account list
			map.putList_CytanixMap(5, new ArrayList<CytanixMap>(sAccounts));
			map.put(669, sLast);
			break;
		case 278: // account switch: 48 = the account to switch to
			if (map.getLong(48) != 0) {
				sCurrent = map.getLong(48);
			}
			break;
		case 790: // paid vest link: 3 = account name
			map.put(48, codeOf(map.getString(3)));
			break;
		default:
			break;
		}
		return 0;
	}

	/** Wallet group (4132..4153), the vest link, and the mall store's order token. */
	private static boolean isPayment(int cmd, CytanixMap map) {
		return (cmd >= 4132 && cmd <= 4153) || cmd == 790 || (cmd == 280 && "store".equals(map.getString(281)));
	}

	private static void login(CytanixMap map, long code, String account, boolean visitor) {
		map.put(48, code);
		map.put(660, visitor ? 1L : 0L);
		map.put(696, sSeen.add(code) ? 1L : 0L);
		sCurrent = code;
		sVisitor = visitor;
		sLast = code;
		if (account != null) {
			for (int i = sAccounts.size() - 1; i >= 0; i--) {
				if (sAccounts.get(i).getLong(48) == code) {
					sAccounts.remove(i);
				}
			}
			CytanixMap entry = new CytanixMap();
			entry.put(3, account);
			entry.put(48, code);
			entry.put(656, System.currentTimeMillis());
			sAccounts.add(0, entry);
		}
	}

	/** A player code (type 0, no sub number) hashed from the value; 0 when the value is absent. */
	static long codeOf(String value) {
		if (value == null) {
			return 0;
		}
		long h = 0xcbf29ce484222325L;
		for (byte b : value.getBytes(Charset.forName("UTF-8"))) {
			h = (h ^ (b & 0xff)) * 0x100000001b3L;
		}
		return CodeUtil.resetSubNumber(CodeUtil.setType(h & Long.MAX_VALUE, CodeUtil.Type_Player));
	}
}
