package com.cytanix.app.circle.circlerank.data;

import android.text.TextUtils;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Summary record parsed from a protocol map.
 */
public class RankSummary {

	public int type;
	public long sendId;
	public long rawTime;
	public long timeMillis;
	public long mainCode;
	public long createCode;
	public String content;
	public int status;
	public int cycle;

	public RankSummary() {
	}

	/** Parses the summary fields; a missing content becomes an empty string. */
	public void load(int tag, CytanixMap map) {
		sendId = map.getLong(-32757);
		rawTime = map.getLong(48);
		createCode = map.getLong(-32758);
		type = (int) map.getLong(662);
		status = (int) map.getLong(669);
		mainCode = map.getLong(-30462);
		// low 32 bits: seconds, bits 32..51: sub-second part
		timeMillis = rawTime & 0xFFFFFFFFL;
		long millis = ((rawTime >> 32) & 0xFFFFFL);
		// Worked example: with low bits 10 and sub-second bits 5, the result is 10 * 1000000 + 5 =
		// 10000005, so the value is not plain milliseconds.
		timeMillis = timeMillis * 1000L * 1000L + millis;
		cycle = (int) map.getLong(682);
		String string = map.getString(256);

		// Null and "" both become "", so content is never null after load.
		if (!TextUtils.isEmpty(string)) {
			content = string;
		} else {
			content = "";
		}
	}

}
