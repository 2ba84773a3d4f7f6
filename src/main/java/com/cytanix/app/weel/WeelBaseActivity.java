/*
 * Base activity holding request helpers. Each helper builds a CytanixMap of numbered fields, or
 * reuses one, and passes it to the inherited submit with a mode value, an InsWeel instruction and
 * the caller's EngineCallback. Subclasses call these helpers and handle the replies in their
 * callbacks.
 */
package com.cytanix.app.weel;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class WeelBaseActivity extends CytanixActivity {

	protected void submitSetting4(int stock, int yield, int cost, int price, EngineCallback callback) {
		CytanixMap amCond = new CytanixMap();
		amCond.put(659, stock);
		amCond.put(656, yield);
		amCond.put(647, cost);
		amCond.put(-30432, price);
		submit(2, InsWeel.WEEL_LOAD_GETSALT, amCond, callback);
	}

	public void submitAccountValue(int price, EngineCallback callback) {
		CytanixMap amCond = new CytanixMap();
		amCond.put(5, mApplication.getAccountCode());
		amCond.put(-30432, price);
		submit(2, InsWeel.WEEL_LOAD_PROP, amCond, callback);
	}

	protected void submitPair(long account, long pairCode, EngineCallback callback) {
		CytanixMap amCond = new CytanixMap();
		amCond.put(50, account);
		amCond.put(51, pairCode);
		submit(0, InsWeel.WEEL_GET_ENTITY_SALTAMOUNT, amCond, callback);
	}

	protected void submitAccountFlag(long account, EngineCallback callback) {
		CytanixMap amCond = new CytanixMap();
		amCond.put(5, account);
		amCond.put(739, 1L);
		submit(2, InsWeel.WEEL_UPLOAD_GETSEAL, amCond, callback);
	}

	protected void submitInit(EngineCallback callback) {
		CytanixMap amCond = new CytanixMap();
		amCond.put(700, 0L);
		amCond.put(680, 0L);
		amCond.put(48, 0L);
		amCond.put(647, 0L);
		amCond.put(659, 0L);
		amCond.put(672, 0L);
		amCond.put(739, 5L);
		submit(0, InsWeel.WEEL_GETFECORD, amCond, callback);
	}

	public void submitBatch(ArrayList<CytanixMap> datas, int count, EngineCallback callback) {
		// Only the first min(datas.size(), count) entries are examined: five entries with count 3
		// check three, and a count of 0 or less sends nothing.
		int size = datas.size() < count ? datas.size() : count;
		for (int i = 0; i < size; i++) {
			CytanixMap item = datas.get(i);
			// Null entries, entries whose key 336 equals 1, and entries whose key 4866 exceeds
			// 100000 are skipped without a request.
			if (item == null)
				continue;
			if (item.getLong(336) == 1)
				continue;
			if (item.getLong(4866) > 100000)
				continue;
			// The list entry itself is modified, so the caller's maps keep the added account code
			// and key 785 after the call.
			item.put(48, item.getLong(48));
			item.put(5, mApplication.getAccountCode());
			item.put(785, 1L);

			// Each kept entry gets its own submit, and all of them share the same callback object.
			submit(0, InsWeel.WEEL_HARVEST, item, callback);
		}
	}

	protected void submitTimed(long account, long pairCode, EngineCallback msgCallback) {
		CytanixMap amCond = new CytanixMap();
		// Milliseconds times 1000 gives microseconds, so 2,000 ms becomes 2,000,000.
		amCond.put(-31721, Calendar.getInstance().getTimeInMillis() * 1000L);
		amCond.put(50, account);
		amCond.put(739, 4L);
		amCond.put(124, pairCode);
		submit(2, InsWeel.WEEL_FISH_INS_SALTEX, amCond, msgCallback);
	}

	public void submitFlag(long code, EngineCallback callback) {
		CytanixMap amCond = new CytanixMap();
		amCond.put(5, mApplication.getAccountCode());
		amCond.put(48, code);
		// Uses the same instruction as submitBatch, but sets key 785 to 0 instead of 1 and sends a
		// single code under key 48.
		amCond.put(785, 0L);
		submit(2, InsWeel.WEEL_HARVEST, amCond, callback);
	}

}
