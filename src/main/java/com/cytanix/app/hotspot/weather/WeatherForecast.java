/*
 * Holds up to three days of parsed temperatures as raw strings and formats one day at a time for
 * display.
 */
package com.cytanix.app.hotspot.weather;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The forecast for today and the next two days, read from the weather service's reply: each day of
 * "f1" under "f" gives the day ("fc") and night ("fd") temperature.
 */
public class WeatherForecast {

	public final String[] dayTemps = new String[3];
	public final String[] nightTemps = new String[3];

	public void parse(String json) throws Exception {
		JSONArray days = new JSONObject(json).getJSONObject("f").getJSONArray("f1");
		// Both bounds apply: a reply with only two days leaves index 2 null, and any days past the
		// third are ignored.
		for (int i = 0; i < dayTemps.length && i < days.length(); i++) {
			JSONObject day = days.getJSONObject(i);
			dayTemps[i] = day.optString("fc");
			nightTemps[i] = day.optString("fd");
		}
	}

	/** "night~day℃", or the one given when the other is empty (the day part is gone at night). */
	public String getTempText(int day) {
		String high = dayTemps[day];
		String low = nightTemps[day];
		if (high == null || high.length() == 0) {
			return low == null ? "" : low + "℃";
		}
		if (low == null || low.length() == 0) {
			return high + "℃";
		}
		// Example: fc "25" and fd "18" give "18~25℃", while fc "" and fd "18" give "18℃".
		return low + "~" + high + "℃";
	}
}
